package app.faq;

import app.chart.FloatValueHandler;

public final class FloatConsumerLambda extends r6.g_2 implements q6.l_2 {
  public final q6.l_2<Float, h6.j_2> $tmp0;

  public FloatConsumerLambda(FloatValueHandler handler) {
    super(1);
    this.$tmp0 = handler;
  }

  @Override
  public final Object f(Object p0) {
    // Any Number is accepted and narrowed to float, so a Double loses precision here.
    this.$tmp0.f(((Number) p0).floatValue());
    return h6.j_2.a;
  }
}
