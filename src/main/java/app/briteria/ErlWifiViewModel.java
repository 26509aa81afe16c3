/*
 * Holds the user's Wi-Fi choices as live data. applyCredentials resolves them into one network
 * name and one password and writes both onto the BLE view model.
 */
package app.briteria;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.ble.ErlBleDevice;

/** Wi-Fi network and password that the user picks for the ERL. */
public final class ErlWifiViewModel extends ViewModel {
    public final MutableLiveData<Object> wifiNetwork = new MutableLiveData<>();
    public MutableLiveData<Boolean> ssidHidden = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<String> hiddenSsid = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hiddenInitial = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<String> password = new MutableLiveData<>("");

    /**
     * Both values are checked before either is written, so a failing call leaves erlBleModel
     * untouched. Example: hidden on, hiddenSsid Home and password null give
     * EmptyPasswordException, and no fields are set.
     */
    public final void applyCredentials(ErlBleViewModel erlBleModel) {
        String ssid;
        // Boolean.TRUE.equals treats a null flag as not hidden.
        if (Boolean.TRUE.equals(ssidHidden.getValue())) {
            ssid = hiddenSsid.getValue();
            if (ssid == null) {
                ssid = "";
            }
        } else {
            Object network = wifiNetwork.getValue();
            // Any value other than a ScanEntry, including null, falls back to a placeholder entry
            // built with an empty name and zero.
            ErlBleDevice.ScanEntry entry = network instanceof ErlBleDevice.ScanEntry ? (ErlBleDevice.ScanEntry) network : null;
            ssid = (entry == null ? new ErlBleDevice.ScanEntry("", 0) : entry).getSsid();
        }
        String pwd = password.getValue();
        if (pwd == null) {
            pwd = "";
        }
        if (ssid.isEmpty()) throw new EmptySsidException();
        if (pwd.isEmpty()) throw new EmptyPasswordException();

        erlBleModel.wifiSsid = ssid;
        erlBleModel.wifiPassword = pwd;
    }
}
