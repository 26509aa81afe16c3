package app.databinding;

/**
 * Abstract base binding for a layout without bound variables.
 */
public abstract class DrawerNavigationBindingBase extends ViewDataBinding {

    public DrawerNavigationBindingBase(android.view.View root, Object bindingComponent) {
        // Zero observed fields: this layout binds no live data.
        super(0, root, bindingComponent);
    }

}
