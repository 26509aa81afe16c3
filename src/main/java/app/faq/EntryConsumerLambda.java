package app.faq;

import com.github.mikephil.charting.data.Entry;

import app.chart.EntryHandler;

/**
 * This adapts an EntryHandler into a one-argument function. It casts the argument to Entry and
 * returns the unit value.
 */
public final class EntryConsumerLambda extends r6.g_2 implements q6.l_2 {
  public final q6.l_2<Entry, h6.j_2> $tmp0;

  public EntryConsumerLambda(EntryHandler handler) {
    super(1);
    this.$tmp0 = handler;
  }

  @Override
  public final Object f(Object p0) {
    this.$tmp0.f((Entry) p0);
    return h6.j_2.a;
  }
}
