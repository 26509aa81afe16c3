package app.faq;


public final class FloatConsumerLambda extends r6.g_2 implements q6.l_2 {
  public final kotlin.jvm.functions.Function1<Float, kotlin.Unit> $tmp0;

  public FloatConsumerLambda(kotlin.jvm.functions.Function1<Float, kotlin.Unit> handler) {
    super(1);
    this.$tmp0 = handler;
  }

  @Override
  public final Object f(Object p0) {
    // Any Number is accepted and narrowed to float, so a Double loses precision here.
    this.$tmp0.invoke(((Number) p0).floatValue());
    return kotlin.Unit.INSTANCE;
  }
}
