/*
 * Animator listener bound to one BottomAppBar that resets the bar's T field to null once the
 * animation ends, including after a cancel, and does nothing else on start.
 */
package bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class AnimationEndResetListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    @Override
    public void onAnimationStart(Animator animation) {
        bar.getClass();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        bar.getClass();
        bar.getClass();
        bar.T = null;
    }

    public AnimationEndResetListener(BottomAppBar bar) {
        this.bar = bar;
    }
}
