/*
 * Abstract binding for the user-service fragment, holding a consent state, UI defaults, a
 * UIUserService and a VMAPI view model as public fields. Subclasses implement the three setters
 * and releaseViews. Callers get an instance through inflate, which has DataBindingUtil inflate the
 * fragment_user_service layout.
 */
package app.databinding;

import android.view.View;


import fr.midazo.str.ui.userSpace.UIUserService;
import app.util.ServiceUiDefaults;
import userspace.ConsentState;
import z5.VMAPI;

public abstract class AbstractUserServiceBinding extends ViewDataBinding {
    public ConsentState statusModel;
    public ServiceUiDefaults detailModel;
    public UIUserService userService;
    public VMAPI viewModel;

    public abstract void setViewModel(VMAPI vm);

    public abstract void setStatusModel(ConsentState model);

    public abstract void setUserService(UIUserService userService);

    public abstract void releaseViews();

    public AbstractUserServiceBinding(View root, Object data) {
        super(1, root, data);
    }

    public static final int EMPTY_INDEX = 0;

    /**
     * attachToRoot is passed through unchanged, so with false the caller must add the returned
     * root view itself.
     */
    public static AbstractUserServiceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, fr.midazo.str.edf.R.layout.fragment_user_service, root, attachToRoot);
    }
}
