/*
 * Abstract binding for the UIWaitErlCharged screen. A subclass passes in a Lottie animation view,
 * two buttons and two texts, which are kept as final fields, and implements setters for the
 * UIWaitErlCharged variable and the ProcessType erlInfo.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.lottie.LottieAnimationView;

import fr.midazo.str.ui.erlinstallation.UIWaitErlCharged;
import app.tracking.ProcessType;

public abstract class WaitErlChargedBinding extends ViewDataBinding {

    public static final int layoutId = 0;

    // data binding
    public UIWaitErlCharged waitErlCharged;
    public ProcessType erlInfo;

    // views
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final TextView messageText;
    public final TextView titleText;
    public final LottieAnimationView animationView;

    /**
     * Views arrive as animation, primary, secondary, title, then message. The two buttons and the
     * two texts share types, so swapped arguments would compile but land on the wrong field.
     */
    public WaitErlChargedBinding(Object component, View root, LottieAnimationView animationView,
                                    AppCompatButton primaryButton, AppCompatButton secondaryButton,
                                    TextView titleText, TextView messageText) {
        super(0, root, component);
        this.animationView = animationView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    abstract public void setWaitErlCharged(UIWaitErlCharged value);

    abstract public void setErlInfo(ProcessType value);
}
