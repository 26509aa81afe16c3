package app.faq;

public final class DefaultFactoryLambda extends r6.g_2 implements q6.a_2 {
  public final androidx.fragment.app.q_2 $fragment;
  public final h6.b_2 $owner;

  public DefaultFactoryLambda(androidx.fragment.app.q_2 fragment, h6.b_2 owner) {
    super(0);
    this.$fragment = fragment;
    this.$owner = owner;
  }

  @Override
  public final Object b() {
    // The owner's default factory wins. Otherwise the fragment's factory is used, and the result
    // is checked non-null before returning.
    androidx.lifecycle.o0_2 storeOwner = q2.a_2.e(this.$owner);
    androidx.lifecycle.g_2 factoryOwner = storeOwner instanceof androidx.lifecycle.g_2 ? (androidx.lifecycle.g_2) storeOwner : null;
    androidx.lifecycle.l0_2.b_2 factory = null;
    if (factoryOwner != null) {
      factory = factoryOwner.m();
    }

    if (factory == null) {
      factory = this.$fragment.m();
    }
    r6.f_2.d(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
    return factory;
  }
}
