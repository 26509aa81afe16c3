package transformation;

import n3.a_2;

@Deprecated
public final class LegacyTransformationBehavior extends a_2 {}
