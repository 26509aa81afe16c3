/*
 * Animator listener that sets the behavior's b field to null when an animation ends. Android also
 * calls onAnimationEnd after a cancel, so both outcomes reset it.
 */
package transformation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

public final class TransformationEndListener extends AnimatorListenerAdapter {
    public final ExpandableTransformationBehavior behavior;

    @Override
    public void onAnimationEnd(Animator animation) {
        behavior.b = null;
    }

    public TransformationEndListener(ExpandableTransformationBehavior behavior) {
        this.behavior = behavior;
    }
}
