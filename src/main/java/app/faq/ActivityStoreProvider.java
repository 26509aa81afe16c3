/*
 * No-argument supplier that returns n() of the held fragment's V(), evaluated anew on every b()
 * call.
 */
package app.faq;

public final class ActivityStoreProvider extends r6.g_2 implements q6.a_2 {

    public final androidx.fragment.app.q_2 fragment;

    public ActivityStoreProvider(androidx.fragment.app.q_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object b() {
        return fragment.V().n();
    }
}
