/*
 * Adapts a Float handler to an untyped one-argument function: the argument is unboxed through
 * Number.floatValue, so any numeric box is accepted, and Unit is returned.
 */
package app.faq;


public final class FloatConsumerLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final kotlin.jvm.functions.Function1<Float, kotlin.Unit> $tmp0;

  public FloatConsumerLambda(kotlin.jvm.functions.Function1<Float, kotlin.Unit> handler) {
    super(1);
    this.$tmp0 = handler;
  }

  @Override
  public final Object invoke(Object p0) {
    this.$tmp0.invoke(((Number) p0).floatValue());
    return kotlin.Unit.INSTANCE;
  }
}
