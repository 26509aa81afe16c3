/*
 * Checked exception whose message names the runtime class of a BleEvent, for example unknown
 * event=class app.ble.StopEvent.
 */
package app.ble;

import jvm.Intrinsics;

public class BleScanException extends Exception {

    public BleScanException(BleEvent event) {
        super("unknown event="+event.getClass());
        Intrinsics.checkNotNullParameter(event, "event");
    }
}
