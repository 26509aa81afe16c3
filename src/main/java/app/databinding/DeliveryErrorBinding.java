package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.callback.AuthState;
import fr.midazo.str.ui.authentication.UIDeliveryError;

/**
 * Error screen binding with four buttons or texts. The leading 4 in the super call is passed up as
 * the local field count.
 */
public abstract class DeliveryErrorBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * These bound values are assigned by the setters of concrete subclasses.
     */
    public UIDeliveryError mDeliveryError;
    public AuthState mViewModel;
    public String mText;
    public final TextView titleView;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final AppCompatButton tertiaryButton;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    static {
        DEFAULT_VALUE = 0;
    }

    public DeliveryErrorBinding(Object obj, View view, TextView titleView, AppCompatButton primaryButton, AppCompatButton secondaryButton, AppCompatButton tertiaryButton, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        super(4, view, obj);
        this.titleView = titleView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    public abstract void setViewModel(AuthState authState);

    public abstract void refreshViews();

    public abstract void setDeliveryError(UIDeliveryError uiDeliveryError);
}
