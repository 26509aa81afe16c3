package app.theme;

import android.content.Context;
import android.util.TypedValue;

import fr.midazo.str.edf.R;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import androidx.activity.n_2;

public final class ElevationOverlayConfig {
  /**
   * This rounds 5.1 to 5.
   */
  public static final int DEFAULT_ELEVATION = (int) Math.round(5.1000000000000005);

  /** Whether or not to apply an overlay color on elevated surfaces. */
  public final boolean elevationOverlayEnabled;

  /** The overlay color to apply on elevated surfaces. */
  public final int elevationOverlayColor;

  /** The overlay accent color to use alongside the overlay color. */
  public final int elevationOverlayAccentColor;

  /** The base surface color on which an overlay will be applied. */
  public final int colorSurface;

  /** The device's display metrics' density factor. */
  public final float density;

  public ElevationOverlayConfig(Context context) {
    // This is enabled only when the attribute resolves to a boolean whose data is non-zero. A
    // missing attribute or one of another type counts as disabled.
    TypedValue enabled = MaterialAttributes.resolve(context, R.attr.elevationOverlayEnabled);
    this.elevationOverlayEnabled = enabled != null && enabled.type == TypedValue.TYPE_INT_BOOLEAN && enabled.data != 0;
    // Each color falls back to 0 when the theme attribute cannot be read.
    this.elevationOverlayColor = n_2.t(context, R.attr.elevationOverlayColor, 0);
    this.elevationOverlayAccentColor = n_2.t(context, R.attr.elevationOverlayAccentColor, 0);
    this.colorSurface = n_2.t(context, R.attr.colorSurface, 0);
    // The density is read once at construction, so a later configuration change is not reflected
    // here.
    this.density = context.getResources().getDisplayMetrics().density;
  }
}
