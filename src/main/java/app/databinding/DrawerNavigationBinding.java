/*
 * Binds a drawer layout and its bottom navigation to a navigation model. setNavigationModel stores
 * the model and sets bit 2. The model's visibleLive LiveData is registered under local id 0, so
 * its changes set bit 1 through onFieldChange. d0 turns any of these bits, or the full-rebind bit
 * 8 from j0, into one visibility update; resetNavigation does nothing.
 */
package app.databinding;

import fr.midazo.str.edf.R;

/**
 * Binding for the drawer layout and its bottom navigation.
 *
 * <p>The bottom navigation's visibility follows the navigation model's {@code visibleLive} flag.
 */
public final class DrawerNavigationBinding extends MainScaffoldBinding {

    public long dirtyFlags = -1L;

    public DrawerNavigationBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Two views, with no includes and no id-located views: slot 1 is the bottom navigation and
        // slot 0 the drawer layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private DrawerNavigationBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, ((com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1])
            , ((androidx.drawerlayout.widget.DrawerLayout) bindings[0])
            );
        this.bottomNavigation.setTag(null);
        this.drawerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j0();
    }

    @Override
    public void d0() {
        final long dirtyFlags;
        userspace.ChartSelection currentViewModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisibleLive = null;
        boolean bottomNavigationVisible = false;

        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        currentViewModel = this.mNavigationModel;
        // 11 is 8|2|1. Example: if visibleLive posts false, only bit 1 is set, the value is
        // re-read and false is passed for the bottom navigation. With a null model the
        // registration gets null and the flag unboxes to false.
        if ((dirtyFlags & 11) != 0) {

                if (currentViewModel != null) {
                    viewModelVisibleLive = currentViewModel.visibleLive;
                }
                updateLiveDataRegistration(0, viewModelVisibleLive);

                bottomNavigationVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleLive != null ? viewModelVisibleLive.getValue() : null);
        }

        // Same mask as above, so the view is updated exactly when the value was recomputed.
        if ((dirtyFlags & 11) != 0) {

            androidx.activity.n_2.X(this.bottomNavigation, bottomNavigationVisible);
        }
    }

    @Override
    public boolean h0() {

        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void j0() {
        synchronized(this) {
            // 8 alone satisfies the mask in d0, so the first pass after construction reads the
            // model, even if it is still null.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeVisibleLive((androidx.lifecycle.LiveData<?>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    private boolean onChangeVisibleLive(androidx.lifecycle.LiveData<?> viewModelVisibleLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 23 is accepted; any other id returns false and leaves the model unchanged.
        if (23 == variableId) {
            setNavigationModel((userspace.ChartSelection) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setNavigationModel(userspace.ChartSelection NavigationModel) {
        this.mNavigationModel = NavigationModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void resetNavigation() {
    }
}
