/*
 * Store producer for siteViewModel. Each invoke passes the captured fragment and the text
 * "requireActivity().viewModelStore" to e_2.d and returns the result unchanged.
 */
package fr.midazo.str.ui.authentication;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
