/*
 * Deprecated alias that adds nothing to FabTransformationScrimBehavior beyond a separate class
 * name.
 */
package transformation;

import com.google.android.material.transformation.FabTransformationScrimBehavior;

@Deprecated
public final class LegacyTransformationBehavior extends FabTransformationScrimBehavior {}
