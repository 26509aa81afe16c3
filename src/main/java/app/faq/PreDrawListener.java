/*
 * Pre-draw listener that always returns false, so every draw it sees is dropped while attached.
 */
package app.faq;

import android.view.ViewTreeObserver;

import fr.midazo.str.ui.UIMain;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    // Cancels the current drawing pass.
    @Override
    public final boolean onPreDraw() {
        int defaultIndex = UIMain.DEFAULT_INDEX;
        return false;
    }
}
