/*
 * Callback bound to a BottomAppBar and an index. When invoked with a floating action button, it
 * shifts the button horizontally by the translation the bar returns for that index. It then hands
 * the button a further callback, with true as the second argument.
 */
package bottomappbar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabTranslationListener extends FloatingActionButton.a_2 {
    public final BottomAppBar bar;
    public final int index;

    @Override
    public void a(FloatingActionButton button) {
        button.setTranslationX(bar.w(index));
        button.k(new FloatingActionButton.a_2() {
            @Override
            public void b() {
                BottomAppBar bar = FabTranslationListener.this.bar;
                int i = BottomAppBar.d0;
                bar.getClass();
            }
        }, true);
    }

    public FabTranslationListener(BottomAppBar bar, int index) {
        this.bar = bar;
        this.index = index;
    }
}
