/*
 * EdgeTreatment subclass that only adds four public float edge coordinates and no behavior.
 */
package bottomappbar;

import com.google.android.material.shape.EdgeTreatment;

public final class MotionValues extends EdgeTreatment implements Cloneable {

    public float leftEdge;
    public float topEdge;
    public float rightEdge;
    public float bottomEdge;
}
