/*
 * Lets the user expand or collapse the audience and necessary cookie sections. The view is bound
 * to this fragment and to a CookiesViewModel, and each toggle method flips that view model's
 * isSeen or isExpanded flag after recording a tap. The constructor builds the CookiesViewModel
 * lazy from an owner reached through FragmentSupplier and OwnerSupplier, so its store, creation
 * extras and factory are all taken from that one owner.
 */
package fr.midazo.str.ui.userSpace;

import androidx.fragment.app.q_2;
import android.animation.LayoutTransition;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import kotlin.Lazy;

import analytics.AnalyticsTracker;

import app.databinding.CookiesBinding;


import app.tracking.TrackingEvent;

import userspace.CookiesViewModel;
import userspace.UserSpacePresenter;

/**
 * This Screen permits to the user to manage his cookies
 *
 * @see userspace.CookiesViewModel
 */
public final class UIUserCookies extends q_2 {
    public CookiesBinding binding;
    public final ViewModelLazy viewModel;

    public UIUserCookies() {
        super();
        final Lazy owner;
        FragmentViewModelLazyKt.createViewModelLazy(
                this,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UserSpacePresenter.class),
                new ViewModelStoreSupplier(this),
                new ViewModelOwnerStoreSupplier(this),
                new ViewModelFactorySupplier(this)
        );
        final FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // The owner chain ends at FragmentSupplier, which returns this fragment;
        // OwnerStoreSupplier, CreationExtrasSupplier and OwnerFactorySupplier all read the same
        // owner value.
        owner = kotlin.LazyKt.lazy(new OwnerSupplier(fragmentSupplier));
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
                this,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(userspace.CookiesViewModel.class),
                new OwnerStoreSupplier(owner),
                new CreationExtrasSupplier(owner),
                new OwnerFactorySupplier(this, owner)
        );
    }

    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        this.binding = CookiesBinding.inflate(inflater, container, false);
        this.binding.setLifecycleOwner(this.getViewLifecycleOwner());
        this.binding.setCookies(this);
        // Calling getCookiesViewModel here forces the lazy, so its suppliers first run while the
        // fragment is attached.
        this.binding.setCookieSettings(this.getCookiesViewModel());

        AnalyticsTracker.trackDisplay(
                this.requireContext(),
                TrackingEvent.COOKIES_DISPLAY
        );
        return this.binding.getRoot();
    }

    public final void toggleAudienceCookies() {
        final TrackingEvent tracking;
        // The event reflects the state before the flip: a true isSeen logs a collapse, while false
        // or null logs an expand.
        tracking = Boolean.TRUE.equals(this.getCookiesViewModel().isSeen.getValue())
                ? TrackingEvent.COOKIES_COLLAPSE_AUDIENCE
                : TrackingEvent.COOKIES_EXPAND_AUDIENCE;
        AnalyticsTracker.trackTap(
                this.requireContext(),
                tracking
        );
        // Enables CHANGING transitions so the container animates its resize when a section opens
        // or closes; getLayoutTransition() is dereferenced unchecked, so optionsContainer must
        // have a LayoutTransition.
        this.binding.optionsContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        final CookiesViewModel cookiesSettings = this.getCookiesViewModel();
        final MutableLiveData<Boolean> isSeen;
        Boolean value = (isSeen = cookiesSettings.isSeen).getValue();
        // A null value counts as false, so the first toggle sets isSeen to true, which matches the
        // expand event logged above.
        value = value != null ? value : false;
        isSeen.setValue(!value);
    }

    public final void toggleNecessaryCookies() {
        final TrackingEvent tracking;
        // Same rule as the audience toggle: a true isExpanded logs a collapse, while false or null
        // logs an expand.
        tracking = Boolean.TRUE.equals(this.getCookiesViewModel().isExpanded.getValue())
                ? TrackingEvent.COOKIES_COLLAPSE_NECESSARY
                : TrackingEvent.COOKIES_EXPAND_NECESSARY;
        AnalyticsTracker.trackTap(
                this.requireContext(),
                tracking
        );
        this.binding.optionsContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        final CookiesViewModel cookiesSettings = this.getCookiesViewModel();
        final MutableLiveData<Boolean> isExpanded;
        Boolean value = (isExpanded = cookiesSettings.isExpanded).getValue();
        // A null value counts as false, so the first call sets isExpanded to true.
        value = value != null ? value : false;
        isExpanded.setValue(!value);
    }

    /**
     * Forces the lazy on the first call; later calls get the same cached instance from
     * ViewModelLazy.
     */
    public final CookiesViewModel getCookiesViewModel() {
        return (CookiesViewModel) this.viewModel.getValue();
    }
}
