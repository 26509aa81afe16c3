/*
 * Wraps a TextAppearanceFontCallback so that a font arriving later is first applied to a TextPaint
 * through its TextAppearance and then forwarded. A failure is only forwarded, which leaves the
 * paint with whatever typeface it already had.
 */
package app.typography;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class PaintFontCallback
        extends TextAppearanceFontCallback {
    public final TextAppearance textAppearance;
    public final Context context;
    public final TextPaint paint;
    public final TextAppearanceFontCallback callback;

    public PaintFontCallback(final TextAppearance textAppearance,
                             final Context context,
                             final TextPaint paint,
                             final TextAppearanceFontCallback callback) {
        this.textAppearance = textAppearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrieved(final Typeface typeface, final boolean fontResolvedSynchronously) {
        // Applying before forwarding means the wrapped callback sees the paint already updated
        // with the new typeface.
        textAppearance.applyTypeface(context, paint, typeface);
        callback.onFontRetrieved(typeface, fontResolvedSynchronously);
    }

    @Override
    public final void onFontRetrievalFailed(final int reason) {
        callback.onFontRetrievalFailed(reason);
    }
}
