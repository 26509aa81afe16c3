/*
 * Returns the lazily resolved owner's default view-model creation extras, or the empty extras when
 * the owner lacks a default factory or yields null.
 */
package app.faq;

public final class OwnerExtrasLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final kotlin.Lazy owner;

  public OwnerExtrasLambda(kotlin.Lazy owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    androidx.lifecycle.ViewModelStoreOwner storeOwner = (androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue();
    androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner : null;
    androidx.lifecycle.viewmodel.CreationExtras extras;
    // Both fall-through cases, no factory owner and null extras, reach the same Empty return
    // below.
    if (factoryOwner != null) {
      extras = factoryOwner.getDefaultViewModelCreationExtras();
      if (extras != null) {
        return extras;
      }
    }

    extras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
    return extras;
  }
}
