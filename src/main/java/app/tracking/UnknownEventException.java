/*
 * Checked exception naming the runtime class of an unhandled BleEvent; the no-argument form
 * reports "closed".
 */
package app.tracking;

import app.ble.BleEvent;

public final class UnknownEventException extends Exception
{
    public UnknownEventException (BleEvent event)
    {
        super("unknown event=" + event.getClass());
    }

    public UnknownEventException ()
    {
        super("closed");
    }

}
