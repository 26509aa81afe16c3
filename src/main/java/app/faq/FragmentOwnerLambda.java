package app.faq;

public final class FragmentOwnerLambda extends r6.g_2 implements q6.a_2 {
  public final q6.a_2 $fragmentProvider;

  public FragmentOwnerLambda(FragmentProviderLambda fragmentProvider) {
    super(0);
    this.$fragmentProvider = fragmentProvider;
  }

  @Override
  public final Object b() {
    // The provided object is cast to the store-owner type, so the provider must return one.
    return (androidx.lifecycle.ViewModelStoreOwner) this.$fragmentProvider.invoke();
  }
}
