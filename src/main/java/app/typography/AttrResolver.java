/*
 * Resolves styled attributes into color state lists and drawables. Each resolver first loads the
 * referenced resource through DrawableLoader. It falls back to the typed array's own getter when
 * the attribute is missing, holds no resource id, or the loader returns null. It also tells
 * whether the configured font scale counts as large.
 */
package app.typography;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.TintTypedArray;

import app.compat.DrawableLoader;

public final class AttrResolver {
    /**
     * Returns the loader's result only when the attribute at index holds a non-zero resource id
     * and DrawableLoader yields a list. In every other case, such as a raw color value, the typed
     * array converts the value itself.
     */
    public static ColorStateList resolveColorStateList(
            final Context context, final TypedArray ta, final int index) {
        if (ta.hasValue(index)) {
            final int resId = ta.getResourceId(index, Resources.ID_NULL);
            if (resId != Resources.ID_NULL) {
                final ColorStateList csl =
                        DrawableLoader.loadColorStateList(context, resId);
                if (csl != null) {
                    return csl;
                }
            }
        }
        return ta.getColorStateList(index);
    }

    /**
     * Same steps as resolveColorStateList, applied to the AppCompat TintTypedArray wrapper.
     */
    public static ColorStateList resolveCompatColorStateList(
            final Context context, final TintTypedArray ta, final int index) {
        if (ta.hasValue(index)) {
            final int resId = ta.getResourceId(index, Resources.ID_NULL);
            if (resId != Resources.ID_NULL) {
                final ColorStateList csl =
                        DrawableLoader.loadColorStateList(context, resId);
                if (csl != null) {
                    return csl;
                }
            }
        }
        return ta.getColorStateList(index);
    }

    /**
     * Drawable counterpart of resolveColorStateList: a resource id goes through DrawableLoader
     * first, and anything else goes to getDrawable.
     */
    public static Drawable resolveDrawable(final Context context, final TypedArray ta, final int index) {
        if (ta.hasValue(index)) {
            final int resId = ta.getResourceId(index, Resources.ID_NULL);
            if (resId != Resources.ID_NULL) {
                final Drawable dr =
                        DrawableLoader.loadDrawable(context, resId);
                if (dr != null) {
                    return dr;
                }
            }
        }
        return ta.getDrawable(index);
    }

    /**
     * Large means a font scale of at least 1.3, so 1.3 counts and 1.15 does not.
     */
    public static boolean isLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }
}
