/*
 * Shifts a typeface's weight by the system font weight adjustment. It returns null when nothing
 * changes: before API 31, when the adjustment is undefined, or when it is zero.
 */
package app.typography;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

import androidx.core.math.MathUtils;

public final class FontWeightHelper {
    public static Typeface applyFontWeightAdjustment(final Configuration conf,
                                                     final Typeface typeface) {
        if (Build.VERSION.SDK_INT < 31) {
            return null;
        }
        final int adj = conf.fontWeightAdjustment;
        if (adj != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED
                && adj != 0) {
            // The new weight is clamped to 1..1000. Weight 400 with adjustment 300 gives 700, and
            // weight 900 with adjustment 300 gives 1000.
            return Typeface.create(typeface,
                            MathUtils.clamp(typeface.getWeight() + conf.fontWeightAdjustment, 1, 1000),
                            typeface.isItalic());
        }
        return null;

    }
}
