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

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import z5.VMAPI;
import app.databinding.InfoButtonBindingBase;
import fr.midazo.str.edf.R;
import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import r6.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.tracking.AudioChannel;
import app.tracking.TrackingEvent;
import util.AnalyticsTracker;
import androidx.databinding.DataBinderMapperImpl;

public final class FeedbackScreen extends BottomSheetDialogFragment {
    public static final int DEFAULT_CODE;
    public InfoButtonBindingBase binding;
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
    public final Lazy<VMAPI> sealedViewModel;
    public final Lazy infoViewModel;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.e(inflater, "inflater");
        int defaultValue = InfoButtonBindingBase.DEFAULT_STATE;
        InfoButtonBindingBase inflated = DataBindingUtil.inflate(inflater,
                R.layout.fragment_info_sealed, container, false);
        Intrinsics.d(inflated, "inflate(inflater, container, false)");
        this.binding = inflated;
        inflated.setLifecycleOwner(this.getViewLifecycleOwner());
        // Each access re-reads the field and throws if it is null, so no setter ever runs on a
        // missing binding.
        InfoButtonBindingBase binding = this.binding;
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
        // This getValue is the first access in this class, so the BooleanStateViewModel is
        // created, or fetched from this fragment's store, at this point.
        binding.setProfileModel((BooleanStateViewModel) this.infoViewModel.getValue());
        binding = this.binding;
        if (binding == null) {
            Intrinsics.k("binding");
            throw null;
        }
        binding.setFeature(this.argsHolder);
        // Runs on every view creation, so a recreated view logs the display event again.
        AnalyticsTracker.track(this.requireContext(), TrackingEvent.SEALED_DISPLAY);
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
    public final int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    /** The fragment manager's form, after a recreation: the caller's continuation is gone, so onCreate closes the sheet. */
    public FeedbackScreen() {
        this(null, null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.resultCallback == null) {
            this.dismissAllowingStateLoss();
        }
    }

    public FeedbackScreen(Continuation<Boolean> resultCallback, AudioChannel argsHolder) {
        super();
        this.resultCallback = resultCallback;
        this.argsHolder = argsHolder;
        // Scoped by the two provider objects built from this fragment, with its factory obtained
        // from requireActivity(); unlike infoViewModel, its store does not come from
        // lazyOwner.
        this.sealedViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VMAPI.class), new FragmentViewModelStoreProvider(this),
                new ActivityStoreProvider(this), new Function0() {
            @Override
            public final Object invoke() {
                return FeedbackScreen.this.requireActivity().getDefaultViewModelProviderFactory();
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
        final Lazy lazyOwner = kotlin.LazyKt.lazy(new Function0<Object>() {
            @Override
            public final Object invoke() {
                return (ViewModelStoreOwner) ownerLambda.invoke();
            }
        });
        this.infoViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BooleanStateViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public final ViewModelStore invoke() {
                return ((ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
            }
        }, new Function0() {
            @Override
            public final Object invoke() {
                // Missing creation extras fall back to CreationExtras.Empty, so the value passed
                // on is never null.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazyOwner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                        ? (HasDefaultViewModelProviderFactory) owner : null;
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
