/*
 * Deprecated alias that adds nothing to FabTransformationSheetBehavior beyond a separate class
 * name.
 */
package transformation;

import com.google.android.material.transformation.FabTransformationSheetBehavior;

@Deprecated
public final class LegacyFabTransformationBehavior extends FabTransformationSheetBehavior {}
