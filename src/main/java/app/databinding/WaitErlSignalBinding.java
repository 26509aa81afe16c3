/*
 * Holds the view references of the wait-signal layout and a public screen field, leaving the
 * setter to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.lottie.LottieAnimationView;

import fr.midazo.str.ui.erlinstallation.UIWaitErlSignal;

/**
 * Base binding of fragment_wait_erl_signal: an animation, two buttons and two texts, bound to the
 * screen (no observed fields).
 */
public abstract class WaitErlSignalBinding extends ViewDataBinding {

    public static final int FLAGS = 0;

    /**
     * Public and mutable: writing it directly does not go through setWaitSignal.
     */
    public UIWaitErlSignal waitSignal;

    public final LottieAnimationView animationView;
    public final AppCompatButton retryButton;
    public final AppCompatButton cancelButton;
    public final TextView titleView;
    public final TextView messageView;

    public WaitErlSignalBinding(Object bindingComponent, View root, LottieAnimationView animationView,
                                AppCompatButton retryButton, AppCompatButton cancelButton,
                                TextView titleView, TextView messageView) {
        // A local field count of zero: this base registers no observable.
        super(0, root, bindingComponent);
        this.animationView = animationView;
        this.retryButton = retryButton;
        this.cancelButton = cancelButton;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    /**
     * The subclass decides how the value is stored and whether a rebind is requested.
     */
    public abstract void setWaitSignal(UIWaitErlSignal waitSignal);
}
