/*
 * Calls the wrapped provider and casts its result to ViewModelStoreOwner, so a provider returning
 * anything else throws ClassCastException.
 */
package app.faq;

public final class FragmentOwnerLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final kotlin.jvm.functions.Function0 $fragmentProvider;

  public FragmentOwnerLambda(FragmentProviderLambda fragmentProvider) {
    super(0);
    this.$fragmentProvider = fragmentProvider;
  }

  @Override
  public final Object invoke() {
    return (androidx.lifecycle.ViewModelStoreOwner) this.$fragmentProvider.invoke();
  }
}
