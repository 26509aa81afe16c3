package app.faq;

public final class BooleanStateViewModel extends androidx.lifecycle.ViewModel {
    /**
     * A new instance starts disabled.
     */
    public final androidx.lifecycle.MutableLiveData<Boolean> isEnabled = new androidx.lifecycle.MutableLiveData<>(Boolean.FALSE);
}
