/*
 * Bottom sheet that inflates the sealed info layout and binds three things to it: itself, a
 * BooleanStateViewModel and the AudioChannel given at construction. It then logs a SEALED_DISPLAY
 * event. The constructor declares two lazily created view models: infoViewModel is scoped to this
 * fragment through a lazily resolved owner, while sealedViewModel uses the provider objects passed
 * to it. Because creation happens on first getValue, infoViewModel comes into being in
 * onCreateView. The Boolean continuation is kept in resultCallback alongside the arguments.
 */
package app.faq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import z5.VMAPI;
import databinding.FragmentInfoSealedBinding;
import fr.midazo.str.edf.R;
import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.tracking.AudioChannel;
import app.tracking.TrackingEvent;
import util.AnalyticsTracker;

public final class FeedbackScreen extends BottomSheetDialogFragment {
    public static final int DEFAULT_CODE;
    public FragmentInfoSealedBinding binding;
    /**
     * Bound into the layout as its feature on every view creation, and fixed for the life of this
     * instance.
     */
    public final AudioChannel argsHolder;
    /**
     * Holds the caller's continuation for a Boolean answer; a SafeContinuation may be resumed only
     * once.
     */
    public final Continuation<Boolean> resultCallback;
    public final ViewModelLazy sealedViewModel;
    public final ViewModelLazy infoViewModel;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.e(inflater, "inflater");
        int defaultValue = FragmentInfoSealedBinding.DEFAULT_VALUE;
        DataBinderMapperImpl mapper = DataBindingUtil.a;
        FragmentInfoSealedBinding inflated = (FragmentInfoSealedBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_info_sealed, container, false, null);
        Intrinsics.d(inflated, "inflate(inflater, container, false)");
        this.binding = inflated;
        inflated.q0(this.u());
        // Each access re-reads the field and throws if it is null, so no setter ever runs on a
        // missing binding.
        FragmentInfoSealedBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.k("binding");
            throw null;
        }
        binding.setFeedbackContext(this);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.k("binding");
            throw null;
        }
        // This getValue is the first access in this class, so the BooleanStateViewModel is
        // created, or fetched from this fragment's store, at this point.
        binding.setFeedbackItem((BooleanStateViewModel) this.infoViewModel.getValue());
        binding = this.binding;
        if (binding == null) {
            Intrinsics.k("binding");
            throw null;
        }
        binding.setFeature(this.argsHolder);
        // Runs on every view creation, so a recreated view logs the display event again.
        AnalyticsTracker.trackDisplay(this.W(), TrackingEvent.SEALED_DISPLAY);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.k("binding");
            throw null;
        }
        View root = binding.j;
        Intrinsics.d(root, "binding.root");
        return root;
    }

    @Override
    public final int e0() {
        return R.style.BottomSheetDialogTheme;
    }

    public FeedbackScreen(SafeContinuation<Boolean> resultCallback, AudioChannel argsHolder) {
        super();
        this.resultCallback = resultCallback;
        this.argsHolder = argsHolder;
        // Scoped by the two provider objects built from this fragment, with its factory obtained
        // through androidx.activity.f_2; unlike infoViewModel, its store does not come from
        // lazyOwner.
        this.sealedViewModel = q2.a_2.m(this, Reflection.a(VMAPI.class), new FragmentViewModelStoreProvider(this),
                new ActivityStoreProvider(this), new Function0<Object>() {
            @Override
            public final Object invoke() {
                return androidx.activity.f_2.a(FeedbackScreen.this, "requireActivity().defaultViewModelProviderFactory");
            }
        });
        final Fragment fragmentOwner = this;
        // Resolves to this fragment, so infoViewModel uses this fragment's store and defaults.
        final Function0<Object> ownerLambda = new Function0<Object>() {
            @Override
            public final Object invoke() {
                return fragmentOwner;
            }
        };
        final Lazy lazyOwner = d8.c_2.b(new Function0<Object>() {
            @Override
            public final Object invoke() {
                return (ViewModelStoreOwner) ownerLambda.invoke();
            }
        });
        this.infoViewModel = q2.a_2.m(this, Reflection.a(BooleanStateViewModel.class), new Function0<Object>() {
            @Override
            public final Object invoke() {
                return androidx.fragment.app.o_2.c(lazyOwner, "owner.viewModelStore");
            }
        }, new Function0<Object>() {
            @Override
            public final Object invoke() {
                // Missing creation extras fall back to CreationExtras.Empty, so the value passed
                // on is never null.
                ViewModelStoreOwner owner = q2.a_2.e(lazyOwner);
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                        ? (HasDefaultViewModelProviderFactory) owner : null;
                CreationExtras extras = null;
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                return extras == null ? CreationExtras.Empty.b : extras;
            }
        }, new Function0<Object>() {
            @Override
            public final Object invoke() {
                ViewModelStoreOwner owner = q2.a_2.e(lazyOwner);
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                        ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory;
                // Falls back to this sheet's own default factory when the owner offers none.
                if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                    factory = FeedbackScreen.this.getDefaultViewModelProviderFactory();
                }

                Intrinsics.d(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return factory;
            }
        });
    }
}
