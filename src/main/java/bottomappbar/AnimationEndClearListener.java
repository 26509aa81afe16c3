/*
 * Animator listener bound to one BottomAppBar that sets the bar's S field back to null when the
 * animation ends, which Android also reports after a cancel.
 */
package bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class AnimationEndClearListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    @Override
    public void onAnimationStart(Animator animation) {
        bar.getClass();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        bar.getClass();
        bar.S = null;
    }

    public AnimationEndClearListener(BottomAppBar bar) {
        this.bar = bar;
    }
}
