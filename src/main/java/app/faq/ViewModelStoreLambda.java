package app.faq;

public final class ViewModelStoreLambda extends r6.g_2 implements q6.a_2 {
  public final h6.b_2 $owner;

  public ViewModelStoreLambda(h6.b_2 owner) {
    super(0);
    this.$owner = owner;
  }

  @Override
  public final Object b() {
    // This reads the owner's view model store, and the store must be non-null.
    return androidx.fragment.app.o_2.c(this.$owner, "owner.viewModelStore");
  }
}
