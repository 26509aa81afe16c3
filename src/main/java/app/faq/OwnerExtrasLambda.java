package app.faq;

public final class OwnerExtrasLambda extends r6.g_2 implements q6.a_2 {
  public final h6.b_2 owner;

  public OwnerExtrasLambda(h6.b_2 owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public final Object b() {
    // Prefer the owner's default creation extras. When the owner supplies none, or is not that
    // type, use the shared empty default.
    androidx.lifecycle.o0_2 storeOwner = q2.a_2.e(this.owner);
    androidx.lifecycle.g_2 factoryOwner = storeOwner instanceof androidx.lifecycle.g_2 ? (androidx.lifecycle.g_2) storeOwner : null;
    b1.a_2 extras;
    if (factoryOwner != null) {
      extras = factoryOwner.n();
      if (extras != null) {
        return extras;
      }
    }

    extras = b1.a_2.a_3.b;
    return extras;
  }
}
