/*
 * Inflates the feedback item layout and binds both this fragment and a FeatureViewModel to it. It
 * then copies the feedbackFeature and trackingFeature strings from the fragment's bundle into that
 * view model. The view model is created lazily through a ViewModelLazy whose store, creation
 * extras and factory all come from this fragment, so every getViewModel call shares one instance
 * tied to this fragment's store. The constructor sets up that lazy holder, which onCreateView
 * relies on.
 */
package app.faq;

import androidx.fragment.app.q_2;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.databinding.ProfileHeaderBinding;
import fr.midazo.str.edf.R;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import r6.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.databinding.DataBinderMapperImpl;

public final class FeedbackContext extends q_2 {
    /**
     * Set at the start of onCreateView and re-read before each use there; a null value ends in a
     * throw rather than a setter call on null.
     */
    public ProfileHeaderBinding binding;
    public final Lazy viewModelHolder;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.e(inflater, "inflater");
        int defaultValue = ProfileHeaderBinding.DEFAULT_VALUE;
        ProfileHeaderBinding inflated = DataBindingUtil.inflate(inflater,
                R.layout.fragment_feedback_item, container, false);
        Intrinsics.d(inflated, "inflate(inflater, container, false)");
        this.binding = inflated;
        inflated.setLifecycleOwner(this.getViewLifecycleOwner());
        ProfileHeaderBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.k("binding");
            throw null;
        }
        binding.setSummaryModel(this);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.k("binding");
            throw null;
        }
        binding.setProfileModel(this.getViewModel());
        FeatureViewModel viewModel = this.getViewModel();
        // When there is no arguments bundle, both features are set to null; the keys are read again
        // on every view creation, overwriting earlier values.
        BaseBundle arguments = this.getArguments();
        viewModel.cachedUrl = arguments != null ? arguments.getString("feedbackFeature") : null;
        viewModel = this.getViewModel();
        arguments = this.getArguments();
        viewModel.cachedLabel = arguments != null ? arguments.getString("trackingFeature") : null;
        binding = this.binding;
        if (binding == null) {
            Intrinsics.k("binding");
            throw null;
        }
        View root = binding.j;
        Intrinsics.d(root, "binding.root");
        return root;
    }

    public final FeatureViewModel getViewModel() {
        // The first call creates FeatureViewModel through the producers built in the constructor,
        // and later calls return that same instance.
        return (FeatureViewModel) this.viewModelHolder.getValue();
    }

    public FeedbackContext() {
        final Fragment fragmentOwner = this;
        // Returns this fragment, making it the owner whose store and defaults back the view model.
        final Function0<Object> ownerLambda = new Function0<Object>() {
            @Override
            public final Object invoke() {
                return fragmentOwner;
            }
        };
        final Lazy lazyOwner = kotlin.LazyKt.lazy(new Function0<Object>() {
            @Override
            public final Object invoke() {
                return (ViewModelStoreOwner) ownerLambda.invoke();
            }
        });
        this.viewModelHolder = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FeatureViewModel.class), new Function0() {
            @Override
            public final Object invoke() {
                // The store comes from the lazily resolved owner, which is this fragment.
                return ((ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
            }
        }, new Function0() {
            @Override
            public final Object invoke() {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazyOwner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                        ? (HasDefaultViewModelProviderFactory) owner : null;
                // Owners that are not HasDefaultViewModelProviderFactory, or that return no
                // extras, yield CreationExtras.Empty, so the provider always gets a value.
                CreationExtras extras = null;
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
        }, new Function0() {
            @Override
            public final Object invoke() {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazyOwner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                        ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory;
                // If the owner offers no default factory, this fragment's own default factory is
                // used instead.
                if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                    factory = FeedbackContext.this.getDefaultViewModelProviderFactory();
                }

                Intrinsics.d(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return factory;
            }
        });
    }
}
