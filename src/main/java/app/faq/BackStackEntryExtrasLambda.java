/*
 * Supplies view-model creation extras from a lazily resolved owner: the owner's default extras
 * when it offers a default factory, otherwise the empty extras instance.
 */
package app.faq;

public final class BackStackEntryExtrasLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final kotlin.Lazy owner;

  public BackStackEntryExtrasLambda(kotlin.Lazy owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    // Reading the lazy here resolves the owner on first invocation rather than at construction.
    androidx.lifecycle.ViewModelStoreOwner storeOwner = (androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue();
    androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner : null;
    androidx.lifecycle.viewmodel.CreationExtras extras = null;
    if (factoryOwner != null) {
      extras = factoryOwner.getDefaultViewModelCreationExtras();
    }
    // A null from the owner also maps to Empty, so callers never receive null.
    return extras == null ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : extras;
  }
}
