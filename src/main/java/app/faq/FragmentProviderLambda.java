/*
 * Zero-argument function that returns the fragment captured at construction, so the fragment can
 * be passed wherever an owner provider is expected.
 */
package app.faq;

public final class FragmentProviderLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final androidx.fragment.app.Fragment $fragment;

  public FragmentProviderLambda(androidx.fragment.app.Fragment fragment) {
    super(0);
    this.$fragment = fragment;
  }

  @Override
  public final Object invoke() {
    return this.$fragment;
  }
}
