/*
 * Returns from b() the result of e_2.d for the held fragment, labelled as the activity's
 * view-model store; UIUserCookies passes it first.
 */
package fr.midazo.str.ui.userSpace;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import q6.a_2;
import r6.g_2;

final class ViewModelStoreSupplier extends g_2 implements a_2 {
    private final Fragment fragment;

    @Override
    public final Object b() {
        return this.fragment.requireActivity().getViewModelStore();
    }

    ViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
