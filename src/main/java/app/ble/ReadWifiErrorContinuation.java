/*
 * Resumption state for ErlBleDevice.readWifiError. invokeSuspend saves the resumed value in
 * result, ORs Integer.MIN_VALUE into label and calls readWifiError again with this object,
 * returning whatever that call returns.
 */
package app.ble;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "fr.midazo.str.model.ble.ERL",
        f = "ERL.kt",
        l = 178,
        m = "readWifiConnexionError"
)
public final class ReadWifiErrorContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final ErlBleDevice this$0;

    public ReadWifiErrorContinuation(ErlBleDevice erlBleDevice, Continuation<? super ReadWifiErrorContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = erlBleDevice;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With label 0 this yields Integer.MIN_VALUE, which is -2147483648.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readWifiError(this);
    }
}
