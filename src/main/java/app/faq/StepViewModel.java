/*
 * View model tracking the current step as an observable value starting at ONE.
 */
package app.faq;

public final class StepViewModel extends androidx.lifecycle.ViewModel {

    public enum Step {
        ONE, TWO, THREE, C1C2
    }

    public final androidx.lifecycle.u_2<Step> stepState = new androidx.lifecycle.u_2<>(Step.ONE);

}
