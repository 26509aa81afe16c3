package app.faq;

public final class ViewModelStoreLambda extends r6.g_2 implements q6.a_2 {
  public final kotlin.Lazy $owner;

  public ViewModelStoreLambda(kotlin.Lazy owner) {
    super(0);
    this.$owner = owner;
  }

  @Override
  public final Object b() {
    // This reads the owner's view model store, and the store must be non-null.
    return ((androidx.lifecycle.ViewModelStoreOwner) this.$owner.getValue()).getViewModelStore();
  }
}
