/*
 * Resolves the lazy owner and returns its view-model store; the owner is created the first time
 * this is invoked.
 */
package app.faq;

public final class ViewModelStoreLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final kotlin.Lazy $owner;

  public ViewModelStoreLambda(kotlin.Lazy owner) {
    super(0);
    this.$owner = owner;
  }

  @Override
  public final Object invoke() {
    return ((androidx.lifecycle.ViewModelStoreOwner) this.$owner.getValue()).getViewModelStore();
  }
}
