package androidx.lifecycle;

/**
 * The app's live data under the name and getter (d) that its code uses.
 */
public class s_2<T> extends MediatorLiveData<T> {
    public s_2() {
    }

    public s_2(T value) {
        super(value);
    }

    public T d() {
        return getValue();
    }
}
