/*
 * Resumption state for the suspending BleGatt.readCharacteristic. When the coroutine resumes,
 * invokeSuspend stores the delivered value in result, flags label and calls readCharacteristic
 * again with this object as its continuation, returning whatever that call returns.
 */
package app.ble;

import java.util.UUID;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "fr.midazo.str.model.ble.BleDevice",
        f = "Device.kt",
        l = 146,
        m = "readCharacteristic"
)
public final class ReadCharacteristicContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BleGatt this$0;

    public ReadCharacteristicContinuation(BleGatt BleGatt, Continuation<? super ReadCharacteristicContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = BleGatt;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the other bits, so label 2 becomes 0x80000002, which is
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readCharacteristic((UUID) null, (UUID) null, 0L, this);
    }
}
