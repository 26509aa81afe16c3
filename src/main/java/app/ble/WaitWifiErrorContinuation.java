/*
 * Resumption state for a suspending ErlBleDevice method. invokeSuspend stores the resumed value,
 * sets the high bit of label and calls checkConnection with null arguments and this object as its
 * continuation. The three L$ slots, one typed as Set, are public fields of this object, so
 * whatever is put in them lasts from one resumption to the next.
 */
package app.ble;

import java.util.Set;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "fr.midazo.str.model.ble.ERL",
        f = "ERL.kt",
        l = {250, 251, 252, 256, 256},
        m = "waitWifiError"
)
public final class WaitWifiErrorContinuation extends ContinuationImpl {
    public Object L$0;
    public Set L$1;
    public Object L$2;
    public Object result;
    public int label;

    public final ErlBleDevice this$0;

    public WaitWifiErrorContinuation(ErlBleDevice erlBleDevice, Continuation<? super WaitWifiErrorContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = erlBleDevice;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkConnection(null, null, null, this);
    }
}
