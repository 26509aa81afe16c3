/*
 * Holds the views of the cookie-settings layout and the two objects bound to it, and leaves
 * storing those objects to a subclass through the abstract setters. The constructor keeps each
 * view under two field names, so code written against either set of names reaches the same view
 * object. inflate is the entry point that builds the concrete binding from the
 * fragment_user_cookies layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import fr.midazo.str.ui.userSpace.UIUserCookies;
import userspace.CookiesViewModel;

public abstract class CookiesBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Public and written by no code in this class; a subclass's setCookies and setCookieSettings
     * are where these get assigned.
     */
    public UIUserCookies userCookies;
    public CookiesViewModel cookieSettings;

    static {
        DEFAULT_VALUE = 0;
    }

    public CookiesBinding(Object bindingComponent, View view, TextView titleView, SwitchCompat cookieSwitch, TextView descriptionView, LinearLayout optionsContainer, TextView learnMoreText, TextView acceptText, TextView refuseText, AppCompatImageView firstIcon, AppCompatImageView secondIcon) {
        super(4, view, bindingComponent);
        this.titleView = titleView;
        this.cookieSwitch = cookieSwitch;
        this.descriptionView = descriptionView;
        this.optionsContainer = optionsContainer;
        this.learnMoreText = learnMoreText;
        this.acceptText = acceptText;
        this.refuseText = refuseText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        // Each alias receives the same object as its counterpart above, so a change made through
        // audienceSwitch is a change to cookieSwitch; optionsContainer is the only view with no
        // alias.
        this.audienceDetailsText = titleView;
        this.audienceSwitch = cookieSwitch;
        this.audienceTitle = descriptionView;
        this.detailsText = learnMoreText;
        this.necessaryDetailsText = acceptText;
        this.necessaryTitle = refuseText;
        this.audienceArrow = firstIcon;
        this.necessaryArrow = secondIcon;
    }

    public abstract void setCookies(UIUserCookies userCookies);
    public abstract void setCookieSettings(CookiesViewModel cookieModel);

    public final TextView titleView;
    public final SwitchCompat cookieSwitch;
    public final TextView descriptionView;
    public final LinearLayout optionsContainer;
    public final TextView learnMoreText;
    public final TextView acceptText;
    public final TextView refuseText;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;

    // The same views under the names the binding implementation uses.
    public final TextView audienceDetailsText;
    public final SwitchCompat audienceSwitch;
    public final TextView audienceTitle;
    public final TextView detailsText;
    public final TextView necessaryDetailsText;
    public final TextView necessaryTitle;
    public final AppCompatImageView audienceArrow;
    public final AppCompatImageView necessaryArrow;

    /**
     * The generic return type makes the DataBindingUtil result a CookiesBinding, so
     * fragment_user_cookies must map to a subclass of this class or the return throws
     * ClassCastException.
     */
    public static CookiesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, fr.midazo.str.edf.R.layout.fragment_user_cookies, root, attachToRoot);
    }
}
