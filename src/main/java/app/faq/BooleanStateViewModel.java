package app.faq;

public final class BooleanStateViewModel extends androidx.lifecycle.i0_2 {
    /**
     * A new instance starts disabled.
     */
    public final androidx.lifecycle.u_2<Boolean> isEnabled = new androidx.lifecycle.u_2<>(Boolean.FALSE);
}
