package androidx.databinding;

/**
 * The binding component under the name that the app's binding constructors take.
 */
public interface c_2 extends DataBindingComponent {
}
