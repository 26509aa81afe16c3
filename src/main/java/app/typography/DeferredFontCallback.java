/*
 * Delivers an asynchronously loaded typeface to the CollapsingText held by a TypefaceApplier. A
 * retrieved font is passed on as it is. A failed retrieval passes the fallback typeface given at
 * construction. Setting cancelled stops both paths.
 */
package app.typography;

import android.graphics.Typeface;

import app.collapsing.CollapsingText;
import app.collapsing.TypefaceApplier;
import app.text.TextOptions;

/**
 * Applies the retrieved font, or the fallback typeface when retrieval fails,
 * unless the callback has been cancelled.
 */
public final class DeferredFontCallback extends TextOptions {
    /**
     * Fallback typeface that onFontRetrievalFailed hands to the target.
     */
    public final Typeface typeface;
    public boolean cancelled;
    public final Holder holder;

    public DeferredFontCallback(final TypefaceApplier holder_, final Typeface typeface) {
        this.typeface = typeface;
        holder = holder_;
    }

    @Override
    public final void onFontRetrieved(final Typeface typeface, final boolean fromCache) {
        if (!cancelled) {
            // holder must be a TypefaceApplier, otherwise the cast throws.
            CollapsingText target = ((TypefaceApplier) holder).helper;
            // recalculate(false) runs only when updateTypeface returns true.
            if (target.updateTypeface(typeface)) {
                target.recalculate(false);
            }
        }
    }

    @Override
    public final void onFontRetrievalFailed(final int reason) {
        Typeface typeface = this.typeface;

        if (!this.cancelled) {
            CollapsingText target = ((TypefaceApplier) holder).helper;
            if (target.updateTypeface(typeface)) {
                target.recalculate(false);
            }
        }
    }

    public interface Holder {
    }
}
