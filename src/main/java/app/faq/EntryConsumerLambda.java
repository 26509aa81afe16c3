package app.faq;

import com.github.mikephil.charting.data.Entry;


/**
 * This adapts an Entry handler into a one-argument function. It casts the argument to Entry and
 * returns the unit value.
 */
public final class EntryConsumerLambda extends r6.g_2 implements q6.l_2 {
  public final kotlin.jvm.functions.Function1<Entry, kotlin.Unit> $tmp0;

  public EntryConsumerLambda(kotlin.jvm.functions.Function1<Entry, kotlin.Unit> handler) {
    super(1);
    this.$tmp0 = handler;
  }

  @Override
  public final Object f(Object p0) {
    this.$tmp0.invoke((Entry) p0);
    return kotlin.Unit.INSTANCE;
  }
}
