package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding with no bound variables of its own.
 */
public abstract class BaseBinding extends ViewDataBinding {
    public BaseBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }
}
