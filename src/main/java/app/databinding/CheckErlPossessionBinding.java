/*
 * An abstract binding that holds the six views of the ERL-possession layout as final fields fixed
 * at construction, plus two variables that a subclass sets through setErlState and setPossession.
 * The root view and the binding component go to ViewDataBinding's constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.setup.preinstall.CheckErlPossessionViewModel;
import fr.midazo.str.ui.preinstallation.UICheckERLPossession;

/**
 * Base binding of fragment_check_erl_possession, with the views and variables its implementation
 * CheckErlPossessionBinding2 binds.
 */
public abstract class CheckErlPossessionBinding extends ViewDataBinding {
    public final AppCompatButton yesButton;
    public final AppCompatButton noButton;
    public final AppCompatButton infoButton;
    public final LinearLayout containerLayout;
    public final TextView messageView;
    public final TextView titleView;
    /**
     * These fields are public and not final, so they stay null until a setter or a caller assigns
     * them.
     */
    public CheckErlPossessionViewModel erlState;
    public UICheckERLPossession possession;

    public CheckErlPossessionBinding(Object bindingComponent, View root, AppCompatButton yesButton,
            AppCompatButton noButton, AppCompatButton infoButton, LinearLayout containerLayout,
            TextView messageView, TextView titleView) {
        // The view fields are assigned only after the superclass constructor returns, so any code
        // run from that constructor sees them as null.
        super(4, root, bindingComponent);
        this.yesButton = yesButton;
        this.noButton = noButton;
        this.infoButton = infoButton;
        this.containerLayout = containerLayout;
        this.messageView = messageView;
        this.titleView = titleView;
    }

    public abstract void setErlState(CheckErlPossessionViewModel erlState);

    public abstract void setPossession(UICheckERLPossession possession);
}
