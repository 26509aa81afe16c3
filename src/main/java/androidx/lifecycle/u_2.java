package androidx.lifecycle;

/**
 * The app's mutable live data under the name and setter (j) that its code uses.
 */
public class u_2<T> extends s_2<T> {
    public u_2() {
    }

    public u_2(T value) {
        super(value);
    }

    public void j(T value) {
        setValue(value);
    }
}
