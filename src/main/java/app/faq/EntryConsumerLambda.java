package app.faq;

import com.github.mikephil.charting.data.Entry;


/**
 * This adapts an Entry handler into a one-argument function. It casts the argument to Entry and
 * returns the unit value.
 */
public final class EntryConsumerLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final kotlin.jvm.functions.Function1<Entry, kotlin.Unit> $tmp0;

  public EntryConsumerLambda(kotlin.jvm.functions.Function1<Entry, kotlin.Unit> handler) {
    super(1);
    this.$tmp0 = handler;
  }

  @Override
  public final Object invoke(Object p0) {
    this.$tmp0.invoke((Entry) p0);
    return kotlin.Unit.INSTANCE;
  }
}
