package transformation;

import m3.c_2;

@Deprecated
public final class LegacyFabTransformationBehavior extends c_2 {}
