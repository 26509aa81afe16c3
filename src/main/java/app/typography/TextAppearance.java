/*
 * Reads a text appearance style into fields and applies it to a TextPaint. The font is loaded
 * either synchronously from the ResourcesCompat cache or asynchronously with a callback.
 * fontResolved guards loading, so loadTypeface resolves at most once and fetchFont answers
 * synchronously once the flag is set. updateDrawState calls updateMeasureState, which sets
 * typeface, fake style, size and letter spacing through applyTypeface, and then adds text and
 * shadow colors. Until an asynchronous font arrives the paint uses a fallback chosen from the
 * family name or family type, and PaintFontCallback reapplies the real font when it lands.
 */
package app.typography;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;
import com.google.android.material.resources.TextAppearanceFontCallback;
import fr.midazo.str.edf.R;

public final class TextAppearance {
    public final int fontResId;
    /**
     * Set once a font load has finished or cannot happen. While it is true, loadTypeface and
     * fetchFont do no further loading.
     */
    public boolean fontResolved = false;
    public final int fontFamilyType;

    public final String fontFamilyName;

    public final float letterSpacing;
    public final boolean hasLetterSpacing;
    public final int textStyle;
    public ColorStateList textColor;
    public float textSize;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    /**
     * Starts null and is filled by loadTypeface, updateTypeface or the asynchronous callback; each
     * of these paths applies textStyle.
     */
    public Typeface font;

    public TextAppearance(final Context context, final int id) {
        final TypedArray a =
                context.obtainStyledAttributes(
                        id,
                        R.styleable.TextAppearance);
        // Indices follow R.styleable.TextAppearance: index 0 feeds textSize and index 3 feeds
        // textColor.
        textSize = (float) a.getDimension(0, 0f);
        textColor = AttrResolver.resolveColorStateList(
                        context,
                        a,
                        3);
        AttrResolver.resolveColorStateList(
                        context,
                        a,
                        4);
        AttrResolver.resolveColorStateList(
                        context,
                        a,
                        5);

        textStyle = a.getInt(2, 0);
        fontFamilyType = a.getInt(1, 1);
        // Index 12 takes precedence over index 10 when set. The chosen index supplies both the
        // font resource id and the family name, so an inline family string gives a name with
        // fontResId 0.
        int fontFamilyRes =
                a.hasValue(12)
                        ? 12
                        : 10;
        fontResId = a.getResourceId(fontFamilyRes, 0);
        fontFamilyName = a.getString(fontFamilyRes);
        a.getBoolean(14, false);

        shadowColor = AttrResolver
                .resolveColorStateList(context, a, 6);
        shadowDx = (float) a.getFloat(7, 0.0f);
        shadowDy = (float) a.getFloat(8, 0.0f);
        shadowRadius = (float) a.getFloat(9, 0.0f);
        a.recycle();
        final TypedArray lineAttr =
                context.obtainStyledAttributes(
                        id,
                        R.styleable.MaterialTextAppearance);
        // hasLetterSpacing tells an explicit 0 apart from an absent value, so applyTypeface
        // overrides the paint's spacing only when the style sets one.
        hasLetterSpacing = lineAttr.hasValue(0);
        letterSpacing = (float) lineAttr.getFloat(0, 0.0f);
        lineAttr.recycle();
    }

    /**
     * Update {@link #font} on a best-effort basis.
     */
    public final void updateTypeface() {
        // A named family is tried first; the type switch below runs only if font is still null.
        if (font == null && fontFamilyName != null) {
            font = Typeface.create(fontFamilyName, textStyle);
        }
        if (font == null) {
            // Type 1 maps to sans serif, 2 to serif and 3 to monospace, and any other value to the
            // default typeface. The constructor defaults the type to 1.
            switch (fontFamilyType) {
                case 1:
                    font = Typeface.SANS_SERIF;
                    break;
                case 2:
                    font = Typeface.SERIF;
                    break;
                case 3:
                    font = Typeface.MONOSPACE;
                    break;
                default:
                    font = Typeface.DEFAULT;
            }
            font = Typeface.create(font, textStyle);
        }
    }

    public final Typeface loadTypeface(final Context context) {
        // Runs at most once per instance; later calls return the stored font without touching
        // resources.
        if (!fontResolved) {
            if (!context.isRestricted())
                try {
                    // Load failures are swallowed so the fallback from updateTypeface can take
                    // over; unexpected exceptions are also logged.
                    font = ResourcesCompat.getFont(context, fontResId);
                    if (font != null) {
                        font = Typeface.create(font, textStyle);
                    }
                } catch (UnsupportedOperationException | Resources.NotFoundException ignored) {
                } catch (Exception e) {
                    Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
                }
            updateTypeface();
            fontResolved = true;

        }
        return font;
    }

    public final void fetchFont(final Context context,
                                final TextAppearanceFontCallback callback) {
        // With a cached font this resolves synchronously through loadTypeface. Otherwise only a
        // fallback is set, and fontResolved stays false unless there is no resource id.
        if (isFontResourceAvailable(context)) {
            loadTypeface(context);
        } else {
            updateTypeface();
        }
        // Without a font resource there is nothing left to load.
        if (fontResId == 0) {
            fontResolved = true;
        }
        // Synchronous path: the callback gets the current font with true as its second argument,
        // and no request is made.
        if (fontResolved) {
            callback.onFontRetrieved(font, true);
            return;
        }

        /**
         * Attempt to retrieve the font from the resources
         * table with a callback.
         */
        try {
            final ResourcesCompat.FontCallback fontCallback =
                    new ResourcesCompat.FontCallback() {
                        void markDone() {
                            // Marking done before notifying means a callback that calls fetchFont
                            // again takes the synchronous path.
                            fontResolved = true;
                        }

                        @Override
                        public final void onFontRetrievalFailed(final int reason) {
                            markDone();
                            callback.onFontRetrievalFailed(reason);
                        }

                        @Override
                        public final void onFontRetrieved(final Typeface tf) {
                            // textStyle is applied to the delivered font before it is stored and
                            // forwarded with false as the second argument.
                            font =
                                    Typeface.create(
                                            tf,
                                            textStyle);
                            markDone();
                            callback.onFontRetrieved(font, false /* fontResolvedSynchronously */);
                        }
                    };
            // A restricted context cannot load resources, so failure reason -4 is reported through
            // the callback instead.
            if (context.isRestricted()) {
                fontCallback.callbackFailAsync(-4, null);
            } else {
                ResourcesCompat.getFont(context,
                                fontResId,
                                fontCallback,
                                null);
            }
        } catch (Resources.NotFoundException e) {
            /**
             * A font with this resource ID could not be
             * retrieved.
             */
            fontResolved = true;
            // After a missing resource (code 1) or any other error (code -3, logged), fontResolved
            // stays set, so later calls report synchronously instead of retrying.
            callback.onFontRetrievalFailed(1);
        } catch (Exception e) {
            Log.d("TextAppearance",
                    "Error loading font " + fontFamilyName, e);
            fontResolved = true;
            callback.onFontRetrievalFailed(-3);
        }
    }

    /**
     * Checks the ResourcesCompat cache only, without loading anything. It returns true only with a
     * non-zero fontResId, an unrestricted context and an already cached font.
     */
    public final boolean isFontResourceAvailable(final Context context) {
        Typeface font = null;
        if (fontResId != 0) {
            if (!context.isRestricted()) {
                font =
                        ResourcesCompat.getCachedFont(context,
                                fontResId);
            }
        }
        return font != null;
    }

    public final void updateDrawState(final Context context,
                                      final TextPaint tp,
                                      final TextAppearanceFontCallback callback) {
        updateMeasureState(context, tp, callback);
        final ColorStateList color = textColor;
        // The color matches the paint's drawableState, falling back to the list's default color,
        // and to black when no text color is set.
        tp.setColor(
                color != null
                        ? color.getColorForState(
                        tp.drawableState, color.getDefaultColor())
                        : Color.BLACK);
        // A missing shadow color gives a transparent shadow, so the shadow layer is always set.
        tp.setShadowLayer(
                shadowRadius,
                shadowDx,
                shadowDy,
                shadowColor != null
                        ? shadowColor.getColorForState(
                        tp.drawableState,
                        shadowColor.getDefaultColor())
                        : Color.TRANSPARENT);
    }

    public final void updateMeasureState(final Context context,
                                         final TextPaint tp,
                                         TextAppearanceFontCallback callback) {
        // A cached font is applied at once. Otherwise the fallback is applied now and fetchFont is
        // asked for the real font. PaintFontCallback reapplies it to tp when it arrives, or
        // immediately when fetchFont answers synchronously.
        if (isFontResourceAvailable(context)) {
            applyTypeface(context, tp, loadTypeface(context));
        } else {
            updateTypeface();
            applyTypeface(context, tp, font);
            fetchFont(
                    context,
                    new PaintFontCallback(
                            this,
                            context,
                            tp,
                            callback));
        }
    }

    public final void applyTypeface(final Context context,
                                    final TextPaint tp,
                                    Typeface typeface) {
        final Configuration conf =
                context.getResources().getConfiguration();

        /**
         * Modify the Typeface to adjust the font weight
         */
                final Typeface modifiedTypeface =
                        FontWeightHelper
                                .applyFontWeightAdjustment(conf, typeface);
                if (modifiedTypeface != null) {
                    typeface = modifiedTypeface;
                }
            tp.setTypeface(typeface);
        // Style bits that textStyle asks for but the typeface lacks are simulated. With textStyle
        // BOLD|ITALIC (3) and a bold typeface (style 1), fake is 2, giving a -0.25 skew and no
        // fake bold. typeface must be non-null here.
        final int fake = textStyle & ~typeface.getStyle();
        tp.setFakeBoldText((fake & Typeface.BOLD) != 0);
        tp.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0);
        tp.setTextSize(textSize);
        if (hasLetterSpacing) {
            tp.setLetterSpacing(letterSpacing);
        }
    }
}
