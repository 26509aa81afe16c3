/*
 * Abstract binding with no views or variables; it forwards root and component upward and leaves
 * onRefresh to subclasses.
 */
package app.databinding;

import android.view.View;


public abstract class EmptyBindingBase extends ViewDataBinding {
    public EmptyBindingBase(View _root, Object _bindingComponent) {
        super(0, _root, _bindingComponent);
    }
    public abstract void onRefresh();

    public static final int DEFAULT_VALUE = 0x0;
}
