/*
 * Store producer for statusViewModel, with the same behaviour as ViewModelStoreOwnerProvider:
 * invoke returns what e_2.d gives for the captured fragment and the
 * "requireActivity().viewModelStore" text.
 */
package fr.midazo.str.ui.authentication;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
