/*
 * Abstract binding for the delivery-error screen. It exposes four text views and three buttons,
 * holds the deliveryError, viewModel, versionName and lastCtr variables, and leaves setViewModel,
 * setDeliveryError and refreshViews to a subclass. inflate creates it from the
 * fragment_delivery_error layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.callback.AuthState;
import fr.midazo.str.ui.authentication.UIDeliveryError;

public abstract class DeliveryErrorBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public UIDeliveryError deliveryError;
    public AuthState viewModel;
    public String versionName;
    public final TextView description;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final AppCompatButton thirdButton;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView title;
    public final TextView version;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Views are stored by position, not by parameter name: titleView becomes description,
     * firstText becomes secondText, secondText becomes thirdText, thirdText becomes title and
     * fourthText becomes version, so callers must pass them in that order. The first super
     * argument is 4 here, where BaseBinding passes 0.
     */
    public DeliveryErrorBinding(Object obj, View view, TextView titleView, AppCompatButton primaryButton, AppCompatButton secondaryButton, AppCompatButton tertiaryButton, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        super(4, view, obj);
        this.description = titleView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.thirdButton = tertiaryButton;
        this.secondText = firstText;
        this.thirdText = secondText;
        this.title = thirdText;
        this.version = fourthText;
    }

    public abstract void setViewModel(AuthState authState);

    public abstract void refreshViews();

    public abstract void setDeliveryError(UIDeliveryError uiDeliveryError);

    /** Variable holding the lastCtr data (no expression of the layout reads it). */
    public String mLastCtr;

    public String getLastCtr() {
        return mLastCtr;
    }

    /**
     * Only stores the value; it sets no dirty bit and requests no rebind.
     */
    public void setLastCtr(String lastCtr) {
        this.mLastCtr = lastCtr;
    }

    public static DeliveryErrorBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, fr.midazo.str.edf.R.layout.fragment_delivery_error, root, attachToRoot);
    }
}
