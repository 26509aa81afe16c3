/*
 * Animator listener bound to one BottomAppBar that reacts only to the start of an animation,
 * leaving end, cancel and repeat to the adapter's empty defaults.
 */
package bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class AnimationStartStub extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    @Override
    public void onAnimationStart(Animator animation) {
        bar.getClass();
        throw null;
    }

    public AnimationStartStub(BottomAppBar bar) {
        this.bar = bar;
    }

}
