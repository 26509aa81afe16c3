package app.databinding;

import android.view.View;


import fr.midazo.str.ui.userSpace.UIUserConditions;

/**
 * Base binding of fragment_user_conditions: the screen and the tracking feature flag it shows.
 * Getter/setter pairs so that Kotlin's `binding.userConditions = x` goes through the setter.
 */
public abstract class UserConditionsBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    protected UIUserConditions mUserConditions;
    protected Boolean mTrackingAccepted;

    public UserConditionsBinding(Object bindingComponent, View root) {
        super(0, root, bindingComponent);
    }

    public UIUserConditions getUserConditions() {
        return mUserConditions;
    }

    public abstract void setUserConditions(UIUserConditions userConditions);

    public Boolean getTrackingAccepted() {
        return mTrackingAccepted;
    }

    public abstract void setTrackingAccepted(Boolean trackingAccepted);

    public abstract void refresh();

    public abstract void resetState();

    public static UserConditionsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, fr.midazo.str.edf.R.layout.fragment_user_conditions, root, attachToRoot);
    }
}
