/*
 * Abstract binding that hands its root and component to ViewDataBinding, passing 0 first.
 */
package app.databinding;

import android.view.View;


public abstract class BaseBinding extends ViewDataBinding {
    public BaseBinding(View _root, Object _bindingComponent) {
        super(0, _root, _bindingComponent);
    }
}
