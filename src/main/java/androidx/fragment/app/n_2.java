/*
 * A dialog base class that exposes three FragmentNamesKt lookups as final methods and routes
 * onCreateView through F. A subclass builds its view by overriding F, and without an override F
 * returns DialogFragment's default view.
 */
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

/**
 * DialogFragment under the member names that the app's Java dialogs use (see q_2).
 */
public class n_2 extends DialogFragment {

    public final FragmentActivity V() {
        return FragmentNamesKt.V(this);
    }

    public final Context W() {
        return FragmentNamesKt.W(this);
    }

    public final LifecycleOwner u() {
        return FragmentNamesKt.u(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A subclass that overrides onCreateView itself bypasses F.
        return F(inflater, container, savedInstanceState);
    }

    public View F(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
