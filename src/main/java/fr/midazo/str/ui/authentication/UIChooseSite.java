/*
 * Builds the site-selection screen: it inflates fragment_choose_site into an ItemListBinding,
 * records CHOOSE_SITE_DISPLAY, and fills the itemList RecyclerView with a SiteAdapter over the
 * current offers of the VMAPI view model. Both view models are created lazily through
 * FragmentViewModelLazies. Each one gets its store, creation extras and factory from three small
 * provider lambdas in this package that work on the hosting activity. The binding field is written
 * first in onCreateView and read again by every later step.
 */
package fr.midazo.str.ui.authentication;

import androidx.fragment.app.q_2;
import utils.CoroutineUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.SiteAdapter;
import app.databinding.ItemListBinding;
import app.faq.MainViewModel;
import app.tracking.TrackingEvent;

import kotlin.collections.EmptyList;

import java.util.List;

import runtime.Intrinsics;
import kotlin.jvm.JvmClassMappingKt;


import analytics.AnalyticsTracker;

import z5.VMAPI;

public final class UIChooseSite extends q_2 {
    /**
     * Lazy holder for the VMAPI view model. The first getValue() call, in onCreateView, runs the
     * providers, and they call requireActivity(), so it must not be read before the fragment is
     * attached.
     */
    public final ViewModelLazy siteViewModel;
    /**
     * Lazy holder for MainViewModel. It is wired like siteViewModel but through the second set of
     * provider classes.
     */
    public final ViewModelLazy statusViewModel;
    /**
     * Stays null until onCreateView assigns it. Every read below checks for null and throws an
     * uninitialized-property error instead of continuing.
     */
    public ItemListBinding binding;

    public UIChooseSite() {
        siteViewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(VMAPI.class), new ViewModelStoreOwnerProvider(this), new DefaultFactoryProvider(this), new ViewModelFactoryProvider(this));
        statusViewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(MainViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this), new FactoryProvider(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The false argument leaves the view unattached, because the fragment framework adds the
        // returned root to the container itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, fr.midazo.str.edf.R.layout.fragment_choose_site, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        ItemListBinding itemListBinding = (ItemListBinding) inflate;
        this.binding = itemListBinding;
        // The view lifecycle is used, not the fragment's, so bound observers stop when the view is
        // destroyed even if the fragment stays alive.
        itemListBinding.setLifecycleOwner(getViewLifecycleOwner());
        ItemListBinding itemListBinding2 = this.binding;
        if (itemListBinding2 != null) {
            itemListBinding2.refreshItems();
            CoroutineUtils.setWindowFlag(requireActivity(), true);
            AnalyticsTracker.track(requireContext(), TrackingEvent.CHOOSE_SITE_DISPLAY);
            ItemListBinding itemListBinding3 = this.binding;
            if (itemListBinding3 != null) {
                RecyclerView recyclerView = itemListBinding3.itemList;
                requireContext();
                recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));
                ItemListBinding itemListBinding4 = this.binding;
                if (itemListBinding4 != null) {
                    RecyclerView recyclerView2 = itemListBinding4.itemList;
                    // Takes a one-time snapshot of offers. A null value, for example before offers
                    // has been set, is turned into EmptyList, so SiteAdapter always receives a
                    // list.
                    List list = ((VMAPI) this.siteViewModel.getValue()).getOffers().getValue();
                    if (list == null) {
                        list = EmptyList.INSTANCE;
                    }
                    // The adapter is given this fragment along with the list.
                    recyclerView2.setAdapter(new SiteAdapter(this, list));
                    // The screen's button disconnects (CHOOSE_SITE_TAP_DISCONNECT).
                    itemListBinding4.actionButton.setOnClickListener(v -> {
                        AnalyticsTracker.track(requireContext(), TrackingEvent.CHOOSE_SITE_TAP_DISCONNECT);
                        ((fr.midazo.str.ui.UIMain) requireActivity()).disconnect();
                    });
                    ItemListBinding itemListBinding5 = this.binding;
                    if (itemListBinding5 != null) {
                        View view = itemListBinding5.getRoot();
                        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                        return view;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

}
