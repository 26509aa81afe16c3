/*
 * Mutable start and end pair that ValueAnimation.evaluate fills before it calls getValue.
 */
package keyframes;

public final class KeyframeValues<T> {
    public T startValue;
    public T endValue;
}
