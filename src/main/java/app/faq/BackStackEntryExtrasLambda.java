package app.faq;

public final class BackStackEntryExtrasLambda extends r6.g_2 implements q6.a_2 {
  public final h6.b_2 owner;

  public BackStackEntryExtrasLambda(h6.b_2 owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public final Object b() {
    androidx.lifecycle.o0_2 storeOwner = q2.a_2.e(this.owner);
    androidx.lifecycle.g_2 factoryOwner = storeOwner instanceof androidx.lifecycle.g_2 ? (androidx.lifecycle.g_2) storeOwner : null;
    b1.a_2 extras = null;
    if (factoryOwner != null) {
      extras = factoryOwner.n();
    }
    // With no owner extras, the shared empty default is returned, so this never returns null.
    return extras == null ? b1.a_2.a_3.b : extras;
  }
}
