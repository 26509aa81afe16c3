/*
 * Choice between HUMAN and SOLAR, with ordinals 0 and 1.
 */
package app.tracking;

public enum ColorScale
{
    HUMAN,
    SOLAR;
}
