/*
 * Abstract binding for the fragment_faq_item layout. It holds one message TextView and three bound
 * variables (a Boolean flag, a SettingsViewModel and a FaqFragment), whose setters a subclass
 * implements. The getters only return the fields, and inflate builds the binding through
 * DataBindingUtil for that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;


import app.faq.FaqFragment;
import app.faq.SettingsViewModel;

public abstract class ActionBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;
    public Boolean mFlag;
    public SettingsViewModel mDeviceStatus;
    public FaqFragment mErlStep;
    public final TextView messageText;

    static {
        DEFAULT_ID = 0;
    }

    public ActionBinding(Object bindingComponent, View root
        , TextView messageText
    ) {
        // The count 1 matches the single LiveData slot (id 0) that the HelpButtonBinding subclass
        // registers and dispatches in m0.
        super(1, root, bindingComponent);
        this.messageText = messageText;
    }
    /**
     * The setters are abstract so each subclass can mark its own dirty bit and request a rebind
     * after storing the value.
     */
    public abstract void setFlag(Boolean Flag);
    public abstract void setDeviceStatus(SettingsViewModel DeviceStatus);
    public abstract void setErlStep(FaqFragment ErlStep);

    public Boolean getFlag() {
        return mFlag;
    }

    public SettingsViewModel getDeviceStatus() {
        return mDeviceStatus;
    }

    public FaqFragment getErlStep() {
        return mErlStep;
    }

    public static ActionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, fr.midazo.str.edf.R.layout.fragment_faq_item, root, attachToRoot);
    }
}
