package bottomappbar;

import z3.e_2;

/**
 * Four edge values on top of e_2; each starts at 0.
 */
public final class MotionValues extends e_2 implements Cloneable {

    public float leftEdge;
    public float topEdge;
    public float rightEdge;
    public float bottomEdge;
}
