/*
 * Supplies a view-model factory: the lazily resolved owner's default factory when it has one, else
 * the fragment's own default factory.
 */
package app.faq;

public final class DefaultFactoryLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final androidx.fragment.app.Fragment $fragment;
  public final kotlin.Lazy $owner;

  public DefaultFactoryLambda(androidx.fragment.app.Fragment fragment, kotlin.Lazy owner) {
    super(0);
    this.$fragment = fragment;
    this.$owner = owner;
  }

  @Override
  public final Object invoke() {
    // The lazy owner is resolved only when the factory is first requested, not when this lambda is
    // built.
    androidx.lifecycle.ViewModelStoreOwner storeOwner = (androidx.lifecycle.ViewModelStoreOwner) this.$owner.getValue();
    androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner : null;
    androidx.lifecycle.ViewModelProvider.Factory factory = null;
    if (factoryOwner != null) {
      factory = factoryOwner.getDefaultViewModelProviderFactory();
    }

    // Covers both an owner without a default factory and a factory lookup that yielded null, so
    // the fragment fallback applies in either case.
    if (factory == null) {
      factory = this.$fragment.getDefaultViewModelProviderFactory();
    }
    r6.f_2.d(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
    return factory;
  }
}
