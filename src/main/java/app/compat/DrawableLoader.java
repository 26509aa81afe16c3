/*
 * Static access, by resource id, to colour state lists and drawables through AppCompatResources,
 * which also inflates vector and themed resources on older platform versions.
 */
package app.compat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** The app's resource loader: colour state lists and drawables through AppCompatResources. */
public final class DrawableLoader {

    /**
     * There are no instances; only the static methods are called.
     */
    private DrawableLoader() {
    }

    public static ColorStateList loadColorStateList(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }

    public static Drawable loadDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
