/*
 * Declares the abstract binding for the user space toolbar. It has no views of its own, only a
 * UserSpacePresenter and a UIUserSpaceToolbar that subclasses store through setPresenter and
 * setToolbar.
 */
package app.databinding;

import android.view.View;


import fr.midazo.str.ui.userSpace.UIUserSpaceToolbar;
import userspace.UserSpacePresenter;

public abstract class UserSpaceToolbarBinding extends ViewDataBinding
{
    public static final int NO_ID = 0;

    /* Type is userspace.UserSpacePresenter */
    public UserSpacePresenter presenter;

    /* Type is fr.midazo.str.ui.userSpace.UIUserSpaceToolbar */
    public UIUserSpaceToolbar toolbar;
    public UserSpaceToolbarBinding(View root, Object object)
    {
        super(5, root, (Object) object);
    }

    public abstract void setPresenter(UserSpacePresenter presenter);

    public abstract void setToolbar(UIUserSpaceToolbar toolbar);
}
