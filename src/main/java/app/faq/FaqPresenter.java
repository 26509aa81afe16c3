/*
 * Bottom sheet that walks through yes/no steps held in StepViewModel.stepState and reports the
 * outcome through a continuation carrying a pair of Booleans. onYesAnswer and onNoAnswer read the
 * current step and then either move stepState on, or resume the continuation and dismiss. Either
 * way, they then log a tap event for that step. onCreateView binds this sheet, the AudioChannel
 * and the step view model to the layout, and hands a new FaqFragment to a fragment transaction.
 * The view model is created lazily and scoped to this fragment's store.
 */
package app.faq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.StatusBinding;
import fr.midazo.str.edf.R;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import r6.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.tracking.AudioChannel;
import app.tracking.TrackingEvent;
import util.AnalyticsTracker;
import androidx.databinding.DataBinderMapperImpl;

public final class FaqPresenter extends BottomSheetDialogFragment {
    public static final int DEFAULT_CODE;
    public StatusBinding binding;
    public final AudioChannel argsHolder;
    /**
     * Resumed at most once, by whichever answer ends the flow. The first Boolean is the yes or no
     * answer; the second is true only for a yes at the step with ordinal 3.
     */
    public final Continuation<Pair<Boolean, Boolean>> resultCallback;
    public final Lazy ticViewModel;

    static {
        DEFAULT_CODE = 0;
    }

    public final StepViewModel getViewModel() {
        return (StepViewModel) this.ticViewModel.getValue();
    }

    /**
     * Branches on the step's mapped index. A null step yields -1 and, like ordinal 0, takes the
     * default branch, which moves to TWO. Ordinal 1 moves to C1C2, ordinal 2 finishes with (true,
     * false) and ordinal 3 finishes with (true, true). Example: from a null or ordinal-0 step, one
     * yes writes TWO and logs TIC_INFO_FIRST_TAP_YES.
     */
    public final void onYesAnswer() {
        StepViewModel.Step step = this.getViewModel().stepState.d();
        int index;
        if (step == null) {
            index = -1;
        } else {
            index = WhenMappings.$EnumSwitchMapping$0[step.ordinal()];
        }

        TrackingEvent event;
        switch (index) {
            case 1:
                this.getViewModel().stepState.j(StepViewModel.Step.C1C2);
                event = TrackingEvent.TIC_INFO_SECOND_TAP_YES;
                break;
            case 2:
                this.resultCallback.resumeWith(new Pair<>(Boolean.TRUE, Boolean.FALSE));
                this.dismiss();
                event = TrackingEvent.TIC_INFO_THIRD_TAP_YES;
                break;
            case 3:
                this.resultCallback.resumeWith(new Pair<>(Boolean.TRUE, Boolean.TRUE));
                this.dismiss();
                event = TrackingEvent.C1C2_TAP_CONFIRM;
                break;
            default:
                this.getViewModel().stepState.j(StepViewModel.Step.TWO);
                event = TrackingEvent.TIC_INFO_FIRST_TAP_YES;
        }

        // Logged after the state change or the resume, for every branch including the finishing
        // ones.
        AnalyticsTracker.track(this.requireContext(), event);
    }

    /**
     * Ordinal 1 moves to THREE. Ordinal 2 and every other step, including null, ordinal 0 and
     * ordinal 3, finish with (false, false) and dismiss. A no at the ordinal-3 step therefore logs
     * TIC_INFO_FIRST_TAP_NO, since it shares the default branch.
     */
    public final void onNoAnswer() {
        StepViewModel.Step step = this.getViewModel().stepState.d();
        int index;
        if (step == null) {
            index = -1;
        } else {
            index = WhenMappings.$EnumSwitchMapping$0[step.ordinal()];
        }

        TrackingEvent event;
        switch (index) {
            case 1:
                this.getViewModel().stepState.j(StepViewModel.Step.THREE);
                event = TrackingEvent.TIC_INFO_SECOND_TAP_NO;
                break;
            case 2:
                this.resultCallback.resumeWith(new Pair<>(Boolean.FALSE, Boolean.FALSE));
                this.dismiss();
                event = TrackingEvent.TIC_INFO_THIRD_TAP_NO;
                break;
            default:
                this.resultCallback.resumeWith(new Pair<>(Boolean.FALSE, Boolean.FALSE));
                this.dismiss();
                event = TrackingEvent.TIC_INFO_FIRST_TAP_NO;
        }

        AnalyticsTracker.track(this.requireContext(), event);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.e(inflater, "inflater");
        int defaultValue = StatusBinding.DEFAULT_VALUE;
        StatusBinding inflated = DataBindingUtil.inflate(inflater,
                R.layout.fragment_info_tic, container, false);
        Intrinsics.d(inflated, "inflate(inflater, container, false)");
        this.binding = inflated;
        inflated.setLifecycleOwner(this.getViewLifecycleOwner());
        // Every read of the binding field is null-checked and ends in a throw, so setters never
        // run on a missing binding.
        StatusBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.k("binding");
            throw null;
        }
        binding.setViewModel(this);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.k("binding");
            throw null;
        }
        binding.setMode(this.argsHolder);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.k("binding");
            throw null;
        }
        // First getViewModel call in view setup, which creates the StepViewModel or fetches it
        // from this fragment's store.
        binding.setState(this.getViewModel());
        // Builds a transaction on the child FragmentManager that puts into R.id.btn_faq a new
        // FaqFragment carrying C1C2_TAP_NEED_HELP, then commits it.
        FragmentManager fragmentManager = this.getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.btn_faq,
                FaqFragment.Factory.newInstance(TrackingEvent.C1C2_TAP_NEED_HELP, false, null, 14));
        transaction.commit();
        // Logged on each view creation, so a recreated view logs the display again.
        AnalyticsTracker.track(this.requireContext(), TrackingEvent.TIC_INFO_DISPLAY);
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
    public FaqPresenter() {
        this(null, null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.resultCallback == null) {
            this.dismissAllowingStateLoss();
        }
    }

    public FaqPresenter(Continuation<Pair<Boolean, Boolean>> resultCallback, AudioChannel argsHolder) {
        super();
        this.resultCallback = resultCallback;
        this.argsHolder = argsHolder;
        final Fragment fragmentOwner = this;
        // Resolves to this sheet, making it the ViewModelStoreOwner for StepViewModel.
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
        this.ticViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StepViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public final ViewModelStore invoke() {
                return ((ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
            }
        }, new Function0() {
            @Override
            public final Object invoke() {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazyOwner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                        ? (HasDefaultViewModelProviderFactory) owner : null;
                // Absent extras become CreationExtras.Empty, so the provider always gets a value.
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
                // Falls back to this sheet's own default factory when the owner gives none.
                if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                    factory = FaqPresenter.this.getDefaultViewModelProviderFactory();
                }

                Intrinsics.d(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return factory;
            }
        });
    }

    // Maps step ordinals to the branches of onYesAnswer and onNoAnswer.
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Sized to the enum so any ordinal indexes safely; ordinal 0 and any ordinal above 3
            // keep 0 and take the default branches.
            int[] mapping = new int[StepViewModel.Step.values().length];
            mapping[1] = 1;
            mapping[2] = 2;
            mapping[3] = 3;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
