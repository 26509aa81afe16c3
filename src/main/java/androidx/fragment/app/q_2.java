/*
 * A fragment base class that exposes FragmentNamesKt's lookups as final methods and turns three
 * lifecycle callbacks into hooks. onCreateView returns F's view, onStart calls P after the
 * superclass, and onViewCreated calls R with the created view after the superclass. Subclasses
 * override F, P or R. F falls back to Fragment's default view, while P and R do nothing by
 * default.
 */
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Fragment under the member names that the app's Java fragments use (FragmentNames.kt holds them
 * for Kotlin callers). The lifecycle pairs hand on both ways: a fragment overrides either name.
 */
public class q_2 extends Fragment {

    public final FragmentActivity V() {
        return FragmentNamesKt.V(this);
    }

    public final Context W() {
        return FragmentNamesKt.W(this);
    }

    public final Fragment X() {
        return FragmentNamesKt.X(this);
    }

    public final LifecycleOwner u() {
        return FragmentNamesKt.u(this);
    }

    public final FragmentManager l() {
        return FragmentNamesKt.l(this);
    }

    /**
     * This is nullable, unlike V, which throws when the fragment is detached.
     */
    public final FragmentActivity k() {
        return FragmentNamesKt.k(this);
    }

    public final ViewModelProvider.Factory m() {
        return FragmentNamesKt.m(this);
    }

    public final CreationExtras n() {
        return FragmentNamesKt.n(this);
    }

    public final void a0(Bundle args) {
        FragmentNamesKt.a0(this, args);
    }

    public final void b0(Intent intent) {
        FragmentNamesKt.b0(this, intent);
    }

    public final String r(int id) {
        return FragmentNamesKt.r(this, id);
    }

    public final CharSequence s(int id) {
        return FragmentNamesKt.s(this, id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return F(inflater, container, savedInstanceState);
    }

    public View F(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        // super.onStart runs first, so P sees an already started fragment; a subclass that
        // overrides onStart without calling super skips P.
        super.onStart();
        P();
    }

    public void P() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // R receives the view that onCreateView returned, after the superclass has handled it.
        super.onViewCreated(view, savedInstanceState);
        R(view);
    }

    public void R(View view) {
    }
}
