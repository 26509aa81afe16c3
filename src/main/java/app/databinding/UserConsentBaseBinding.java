/*
 * Declares the bindable state for the user consent screen: two variables, the userConsent screen
 * object and a consent view model, and two text views, a title and a body, that a subclass
 * receives in its constructor and updates through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;


import fr.midazo.str.ui.preinstallation.UIUserConsent;
import app.setup.preinstall.UserConsentViewModel;

public abstract class UserConsentBaseBinding extends ViewDataBinding {

    public static final int NO_VARIABLE = 0;

    /** Variable holding the userConsent data. */
    public UIUserConsent userConsent;
    /** Variable holding the consentModel data. */
    public UserConsentViewModel consentModel;

    public final TextView titleText;
    public final TextView bodyText;

    public UserConsentBaseBinding(Object bindingComponent, View root, TextView titleText,
        TextView bodyText) {
        super(1, root, bindingComponent);
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    /** Sets the variable consentModel. */
    public abstract void setConsentModel(UserConsentViewModel consentModel);

    /** Sets the variable userConsent. */
    public abstract void setUserConsent(UIUserConsent userConsent);
}
