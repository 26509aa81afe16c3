/*
 * Declares the bindable state for the TIC possession check screen: a single uiFragment variable
 * and five views (three buttons, a title and a body text) that a concrete subclass receives
 * through its constructor and fills through setUiFragment.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import fr.midazo.str.ui.preinstallation.UICheckTicPossession;

public abstract class CheckTicPossessionBaseBinding extends ViewDataBinding {

    public static final int NO_VARIABLE = 0;

    /** Variable holding the uiFragment data. */
    public UICheckTicPossession uiFragment;

    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final AppCompatButton tertiaryButton;
    public final TextView titleText;
    public final TextView bodyText;

    /**
     * The views arrive already resolved; the constructor only stores them and forwards root and
     * component to the superclass.
     */
    public CheckTicPossessionBaseBinding(Object bindingComponent, View root, AppCompatButton primaryButton,
        AppCompatButton secondaryButton, AppCompatButton tertiaryButton, TextView titleText, TextView bodyText) {
        super(0, root, bindingComponent);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    /** Sets the variable uiFragment. */
    public abstract void setUiFragment(UICheckTicPossession uiFragment);
}
