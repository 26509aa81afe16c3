/*
 * Predicate over BleEvent, usable wherever a one-argument Kotlin function is expected, that
 * accepts a CharacteristicChangedEvent only when both its service UUID and characteristic UUID
 * equal the pair given at construction. It also accepts every HciStatusEvent, whatever it holds,
 * and rejects all other event types.
 */
package app.ble;

import java.util.UUID;

import kotlin.jvm.functions.Function1;

import jvm.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CharacteristicEventFilter extends Lambda<Boolean> implements Function1<BleEvent, Boolean> {
    public final UUID serviceUuid;
    public final UUID characteristicUuid;

    public CharacteristicEventFilter(final UUID serviceUuid, final UUID characteristicUuid) {
        // Arity 1 for the Kotlin Lambda base, matching the single argument of Function1.
        super(1);
        this.serviceUuid = serviceUuid;
        this.characteristicUuid = characteristicUuid;
    }

    @Override
    public Boolean invoke(final BleEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        boolean b;
        if (e instanceof CharacteristicChangedEvent) {
            // Both UUIDs must match, so a characteristic with the right UUID under a different
            // service is rejected.
            b = (Intrinsics.areEqual(((CharacteristicChangedEvent)e).characteristic.getService().getUuid(), this.serviceUuid) && Intrinsics.areEqual(((CharacteristicChangedEvent)e).characteristic.getUuid(), this.characteristicUuid));
        }
        else {
            b = (e instanceof HciStatusEvent);
        }
        return b;
    }
}
