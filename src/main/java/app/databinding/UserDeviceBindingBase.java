/*
 * Abstract base for a device-screen binding: it holds a ChartSelection, a UserDeviceViewModel, the
 * UIUserDevice screen and one label view. It passes 2 rather than 0 as the first argument upward,
 * and subclasses implement the three setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;


import fr.midazo.str.ui.userSpace.UIUserDevice;
import userspace.ChartSelection;
import userspace.UserDeviceViewModel;

public abstract class UserDeviceBindingBase extends ViewDataBinding {
    public ChartSelection deviceInfo;
    public UserDeviceViewModel deviceStatus;
    public UIUserDevice userDevice;
    public final TextView label;

    public UserDeviceBindingBase(Object _bindingComponent, View _root,
        TextView label) {
        super(2, _root, _bindingComponent);
        this.label = label;
    }
    public abstract void setDeviceStatus(UserDeviceViewModel deviceStatus);
    public abstract void setDeviceInfo(ChartSelection deviceInfo);
    public abstract void setUserDevice(UIUserDevice userDevice);

    public static final int DEFAULT_VALUE = 0x0;

    /**
     * Inflates the fragment_user_device layout through DataBindingUtil and returns its binding as
     * this type.
     */
    public static UserDeviceBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, fr.midazo.str.edf.R.layout.fragment_user_device, root, attachToRoot);
    }
}
