/*
 * Declares the binding for the Wi-Fi setup form: three buttons, a UIPassField with its input
 * layout, an SSID EditText with its layout, a status text and securitySpinner. It also holds three
 * variables, the setup fragment and two view models. A subclass implements the setters. The
 * getters offer second names for five of the views, and inflate builds the concrete binding from
 * fragment_wifi_setup.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputLayout;

import app.briteria.ErlBleViewModel;
import app.briteria.ErlWifiViewModel;
import fr.midazo.str.ui.UIPassField;
import fr.midazo.str.ui.erlinstallation.UIWifiSetup;

public abstract class WifiSetupBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Written by no code here; the abstract setters leave storing these values to a subclass.
     */
    public UIWifiSetup wifiSetup;
    public ErlWifiViewModel passModel;
    public ErlBleViewModel configModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public WifiSetupBinding(Object bindingComponent, View view, AppCompatButton primaryButton, AppCompatButton secondaryButton, AppCompatButton tertiaryButton, UIPassField passwordField, TextInputLayout passwordLayout, EditText ssidInput, TextInputLayout ssidLayout, TextView statusText, Spinner securitySpinner) {
        super(4, view, bindingComponent);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.passwordField = passwordField;
        this.passwordLayout = passwordLayout;
        this.ssidInput = ssidInput;
        this.ssidLayout = ssidLayout;
        this.statusText = statusText;
        this.securitySpinner = securitySpinner;
    }

    public abstract void setWifiSetup(UIWifiSetup wifiInstallation);
    public abstract void setPassModel(ErlWifiViewModel wifiPassModel);
    public abstract void setConfigModel(ErlBleViewModel configViewModel);

    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final AppCompatButton tertiaryButton;
    public final UIPassField passwordField;
    public final TextInputLayout passwordLayout;
    public final EditText ssidInput;
    public final TextInputLayout ssidLayout;
    public final TextView statusText;
    public final Spinner securitySpinner;

    /** The names the binding implementation uses for its views. */
    public final UIPassField getPassField() {
        return passwordField;
    }

    public final Spinner getNetworkSpinner() {
        return securitySpinner;
    }

    /**
     * getFinishButton, getVisibleNetworksButton and getHiddenNetworkButton return the primary,
     * secondary and tertiary buttons in that order, the same objects as the public fields.
     */
    public final AppCompatButton getFinishButton() {
        return primaryButton;
    }

    public final AppCompatButton getVisibleNetworksButton() {
        return secondaryButton;
    }

    public final AppCompatButton getHiddenNetworkButton() {
        return tertiaryButton;
    }

    /**
     * The generic result is typed as WifiSetupBinding, so fragment_wifi_setup has to map to a
     * subclass of this class or the return throws ClassCastException.
     */
    public static WifiSetupBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, fr.midazo.str.edf.R.layout.fragment_wifi_setup, root, attachToRoot);
    }
}
