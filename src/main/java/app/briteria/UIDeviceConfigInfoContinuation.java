package app.briteria;

import fr.midazo.str.ui.erlinstallation.UIDeviceConfig;

/** Continuation state of the suspending getInfo of UIDeviceConfig. */
@m6.e_2(c = "fr.midazo.str.ui.erlinstallation.UIDeviceConfig", f = "UIDeviceConfig.kt", l = {155, 156}, m = "getInfo")
public final class UIDeviceConfigInfoContinuation extends m6.c_2 {
    // Holds the UIDeviceConfig across suspension points, with label recording where getInfo
    // resumes.
    public UIDeviceConfig spilledConfig;
    public Object result;
    public int label;
    public final UIDeviceConfig owner;

    public UIDeviceConfigInfoContinuation(UIDeviceConfig owner, k6.d_2<? super UIDeviceConfigInfoContinuation> continuation) {
        super((k6.d_2) continuation);
        this.owner = owner;
    }

    // Stores the resumed result and sets the top bit of label so getInfo knows it is resuming with
    // this continuation, not starting fresh.
    @Override
    public final Object l(Object result) throws VmErlBleException {
        this.result = result;
        label |= 0x80000000;
        return UIDeviceConfig.getInfo(owner, this);
    }
}
