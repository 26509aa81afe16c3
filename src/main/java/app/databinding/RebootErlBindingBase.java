/*
 * Abstract base for the reboot-step binding: it holds the bound screen and five views from the
 * layout, forwards root and component upward with a zero first argument, and leaves setRebootErl
 * to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.lottie.LottieAnimationView;

import fr.midazo.str.ui.erlinstallation.UIRebootErl;

public abstract class RebootErlBindingBase extends ViewDataBinding {
    /**
     * Set through setRebootErl and read in onClick; the view fields below are fixed at
     * construction.
     */
    public UIRebootErl rebootErl;
    public final LottieAnimationView animationView;
    public final AppCompatButton nextButton;
    public final AppCompatButton previousButton;
    public final TextView descriptionView;
    public final TextView titleView;

    public RebootErlBindingBase(Object _bindingComponent, View _root,
        LottieAnimationView animationView,
        AppCompatButton nextButton,
        AppCompatButton previousButton,
        TextView descriptionView,
        TextView titleView) {
        super(0, _root, _bindingComponent);
        this.animationView = animationView;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }
    public abstract void setRebootErl(UIRebootErl rebootErl);

    public static final int DEFAULT_VALUE = 0x0;
}
