/*
 * Checked connection failure whose int constructor turns kind 1 into the wifi message and any
 * other value into "timeout".
 */
package app.tracking;

public final class DeviceConnectException extends Exception
{
    public DeviceConnectException (int kind)
    {
        super((kind == 1) ? "wifi connect failed" : "timeout");
    }

    public DeviceConnectException (String msg)
    {
        super(msg);
    }

}
