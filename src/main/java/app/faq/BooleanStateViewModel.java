/*
 * View model holding one observable boolean flag that starts as false.
 */
package app.faq;

public final class BooleanStateViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.u_2<Boolean> isEnabled = new androidx.lifecycle.u_2<>(Boolean.FALSE);
}
