/*
 * Animator listener that completes a bottom app bar menu change after an animation. A cancel marks
 * the listener, so the end callback that Android still sends does nothing. Otherwise a nonzero a0
 * on the bar is zeroed, the menu is emptied and that value is passed to l. After that the stored
 * menu view, gravity and flag go to y.
 */
package bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class MenuRestoreListener extends AnimatorListenerAdapter {
    public boolean cancelled;
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int gravity;
    public final boolean showMenu;

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            BottomAppBar bar = this.bar;
            int i = bar.a0;
            // Read before a0 is zeroed, so it records whether a value was pending.
            boolean restoring = i != 0;
            if (i != 0) {
                bar.a0 = 0;
                bar.getMenu().clear();
                bar.l(i);
            }
            this.bar.y(menuView, gravity, showMenu, restoring);
        }
    }

    public MenuRestoreListener(BottomAppBar bar, ActionMenuView menuView, int gravity, boolean showMenu) {
        this.bar = bar;
        this.menuView = menuView;
        this.gravity = gravity;
        this.showMenu = showMenu;
    }
}
