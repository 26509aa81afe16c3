/*
 * Mutable x and y scale factors, 1 by default; toString prints, for example, 2.0x0.5.
 */
package keyframes;

public final class ScaleXY {
    public float scaleX;
    public float scaleY;

    public ScaleXY(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public ScaleXY() {
        this(1f, 1f);
    }

    @Override
    public String toString() {
        return scaleX + "x" + scaleY;
    }
}
