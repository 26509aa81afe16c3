package app.faq;

public final class StepViewModel extends androidx.lifecycle.ViewModel {

    public enum Step {
        /**
         * A new instance starts at ONE.
         */
        ONE, TWO, THREE, C1C2
    }

    public final androidx.lifecycle.MutableLiveData<Step> stepState = new androidx.lifecycle.MutableLiveData<>(Step.ONE);

}
