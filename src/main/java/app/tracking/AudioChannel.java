/*
 * Choice between MONO and TRI, with ordinals 0 and 1.
 */
package app.tracking;

public enum AudioChannel
{
    MONO,
    TRI;
}
