package app.faq;

public final class FragmentProviderLambda extends r6.g_2 implements q6.a_2 {
  public final androidx.fragment.app.Fragment $fragment;

  public FragmentProviderLambda(androidx.fragment.app.Fragment fragment) {
    super(0);
    this.$fragment = fragment;
  }

  @Override
  public final Object b() {
    // This returns the captured fragment itself every time.
    return this.$fragment;
  }
}
