package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding with no bound variables of its own.
 */
public abstract class BaseBinding extends DataBindingBase {
    public BaseBinding(View _root, Object _bindingComponent) {
        super(0, _root, _bindingComponent);
    }
}
