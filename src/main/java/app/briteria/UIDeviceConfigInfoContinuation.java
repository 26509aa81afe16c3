/*
 * Holds the suspended state of a UIDeviceConfig coroutine: a spilled reference, the last
 * resumption result and the resume label. On resumption, invokeSuspend records the result, sets
 * the top bit of label, and re-enters owner.configureWifi with this same continuation.
 */
package app.briteria;

import fr.midazo.str.ui.erlinstallation.UIDeviceConfig;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/** Continuation state of the suspending getInfo of UIDeviceConfig. */
@DebugMetadata(c = "fr.midazo.str.ui.erlinstallation.UIDeviceConfig", f = "UIDeviceConfig.kt", l = {155, 156}, m = "getInfo")
public final class UIDeviceConfigInfoContinuation extends ContinuationImpl {
    public UIDeviceConfig spilledConfig;
    public Object result;
    public int label;
    public final UIDeviceConfig owner;

    public UIDeviceConfigInfoContinuation(UIDeviceConfig owner, Continuation<? super UIDeviceConfigInfoContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.configureWifi(this);
    }
}
