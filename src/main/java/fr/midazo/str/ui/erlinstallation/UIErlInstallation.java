/*
 * Hosts the ERL installation screen as a fragment: it inflates a data-bound layout, links it to
 * lazily created view models and places a FeedbackContext child fragment in the R.id.btn_feedback
 * container. ErlInstallationViewModel and ErlBleViewModel are resolved against this fragment's own
 * ViewModelStore. VMAPI is resolved against the activity's store, so its instance is shared with
 * other code using that store. No view model is built until its lazy is first read, which
 * onCreateView does for the ERL and VMAPI models. Between onStart and onStop a NavScreenListener
 * follows destination changes of the NavController found under R.id.nav_erl_install_fragment.
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.fragment.app.q_2;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.callback.UiCallbackDispatcher;
import app.databinding.ErlInstallationBaseBinding;
import app.briteria.ErlBleViewModel;
import app.briteria.ErlInstallationViewModel;
import app.briteria.NavScreenListener;
import app.faq.FeedbackContext;
import app.tracking.FeatureType;
import app.tracking.TrackingEvent;
import z5.VMAPI;

import fr.midazo.str.edf.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class UIErlInstallation extends q_2 {
    /**
     * Assigned 0 in the static initializer rather than at the declaration, so it is not a
     * compile-time constant and reads go through the field instead of being inlined into callers.
     */
    public static final int INITIAL_STATE;
    /**
     * Null until onCreateView runs; each view creation replaces it with a fresh binding.
     */
    public ErlInstallationBaseBinding binding;
    /**
     * Scoped to this fragment: its store, extras and factory all come from the owner produced by
     * FragmentOwnerHolder, which is this fragment.
     */
    public final ViewModelLazy erlViewModel;
    /**
     * Also resolved against this fragment itself through FragmentOwner, so it lives and is cleared
     * with this fragment's ViewModelStore, not the activity's.
     */
    public final ViewModelLazy connectionViewModel;
    /**
     * Resolved through requireActivity(), so reading it before the fragment is attached throws
     * IllegalStateException, and any code asking the same activity store for VMAPI gets this
     * instance.
     */
    public final ViewModelLazy feedbackViewModel;
    private NavController.OnDestinationChangedListener navScreenListener;

    public UIErlInstallation() {
        // The owner sits in a lazy so the store, extras and factory producers below resolve one
        // shared owner once; LazyKt.lazy uses synchronized initialization by default.
        final Lazy vmOwnerSupplier = LazyKt.lazy(new HolderStoreProvider(new FragmentOwnerHolder(this)));
        // createViewModelLazy takes, in order, the store producer, the extras producer and the
        // factory producer; none of them runs until getValue is first called.
        this.erlViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ErlInstallationViewModel.class), new OwnerViewModelStore(vmOwnerSupplier), new OwnerCreationExtras(vmOwnerSupplier), new FragmentOwnerViewModelFactory(this, vmOwnerSupplier));

        final Lazy connectionVMOwnerSupplier = LazyKt.lazy(new FragmentOwnerStoreProvider(new FragmentOwner(this)));
        this.connectionViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ErlBleViewModel.class), new SecondaryViewModelStore(connectionVMOwnerSupplier), new SecondaryCreationExtras(connectionVMOwnerSupplier), new ActivityOwnerViewModelFactory(this, connectionVMOwnerSupplier));

        // Same argument order: ActivityViewModelStore gives the store, FragmentViewModelStore
        // gives the activity's creation extras, and ActivityViewModelFactory gives the activity's
        // default factory.
        this.feedbackViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VMAPI.class), new ActivityViewModelStore(this), new FragmentViewModelStore(this), new ActivityViewModelFactory(this));
    }
    @Override
    public final void onStart() {
        super.onStart();

        // Throws IllegalStateException if the activity has no view with this id or that view has
        // no NavController, so the host layout must be in place by onStart.
        final NavController navController = Navigation.findNavController(this.requireActivity(), R.id.nav_erl_install_fragment);
        // A new listener is added on every onStart and removed again in onStop.
        this.navScreenListener = new NavScreenListener(0, this);
        navController.addOnDestinationChangedListener(this.navScreenListener);
    }

    @Override
    public final void onStop() {
        // The null check makes onStop do nothing when no listener is registered, and clearing the
        // field after removal keeps a second onStop from removing again.
        if (this.navScreenListener != null) {
            // Looked up again by the same id as in onStart, so the listener is removed from the
            // controller it was added to as long as the host view is unchanged.
            Navigation.findNavController(this.requireActivity(), R.id.nav_erl_install_fragment).removeOnDestinationChangedListener(this.navScreenListener);
            this.navScreenListener = null;
        }
        // super.onStop runs only after the listener has been removed.
        super.onStop();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        this.binding = ErlInstallationBaseBinding.inflate(inflater, container, false);
        // Using the view lifecycle owner rather than the fragment lets LiveData in the layout stop
        // updating when the view is destroyed while the fragment stays alive.
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        this.binding.updateState();
        // This read of erlViewModel creates the fragment-scoped view model at this point if
        // nothing has read it before.
        this.binding.setViewModel(this.getErlViewModel());
        // The progress is read once from the current report type's priority when the view is
        // created; a later change of that value is not pushed through this line.
        this.binding.setProgress(((VMAPI) this.feedbackViewModel.getValue()).getTicReportType().priority);
        FragmentManager manager = this.getChildFragmentManager();
        // Uses the child fragment manager, so this FeedbackContext belongs to this fragment and is
        // added only when none is already held for the container.
        if (manager.findFragmentById(R.id.btn_feedback) == null) {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.add(R.id.btn_feedback, new FeedbackContext());
            fragmentTransaction.commit();
        }

        ((VMAPI) this.feedbackViewModel.getValue()).getCurrentOffer().observe(this.getViewLifecycleOwner(), new UiCallbackDispatcher(1, this));
        return this.binding.getRoot();
    }

    /**
     * Swaps whatever fragment occupies R.id.btn_feedback for a new FeedbackContext that carries
     * the two features as arguments.
     */
    public final void showFeedback(FeatureType feedbackFeature, TrackingEvent trackingFeature) {
        // Like onCreateView, this goes through the child fragment manager, so
        // R.id.btn_feedback must exist in this fragment's view when the transaction runs.
        FragmentManager fragmentManager = this.getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = new FeedbackContext();
        Bundle args = new Bundle();
        // Enum values are stored by name(), so the receiving fragment must map them back with the
        // same enum types, and renaming a constant changes the stored string; a null argument
        // throws NullPointerException here.
        args.putString("feedbackFeature", feedbackFeature.name());
        args.putString("trackingFeature", trackingFeature.name());
        fragment.setArguments(args);
        // replace, unlike the add in onCreateView, removes any fragment already in the container,
        // so repeated calls leave one FeedbackContext there.
        fragmentTransaction.replace(R.id.btn_feedback, fragment);
        // commit is asynchronous, so the new fragment is not present as soon as this returns, and
        // committing after the fragment's state is saved throws IllegalStateException.
        fragmentTransaction.commit();
    }



    /**
     * The first call creates the view model, which needs the fragment to be attached so its
     * ViewModelStore is available; later calls return that same instance.
     */
    public final ErlInstallationViewModel getErlViewModel() {
        return (ErlInstallationViewModel)this.erlViewModel.getValue();
    }

    /**
     * Chooses the factory for ErlBleViewModel from the lazily resolved owner, falling back to the
     * fragment's own default factory.
     */
    private static final class ActivityOwnerViewModelFactory extends Lambda implements Function0
    {
        private final Fragment fragment;
        private final Lazy owner;

        @Override
        public Object invoke() {
            // Reading the shared lazy here is what first invokes FragmentOwnerStoreProvider,
            // unless the store or extras producer did so already.
            ViewModelStoreOwner resolvedOwner = (ViewModelStoreOwner) this.owner.getValue();
            HasDefaultViewModelProviderFactory factoryOwner;
            // An owner without a default factory goes straight to the fragment's factory; with
            // this fragment as owner the first branch is taken, since Fragment implements
            // HasDefaultViewModelProviderFactory.
            if (resolvedOwner instanceof HasDefaultViewModelProviderFactory) {
                ViewModelStoreOwner candidate = resolvedOwner;
                factoryOwner = (HasDefaultViewModelProviderFactory) candidate;
            } else {
                factoryOwner =  null;
            }

            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = factoryOwner;
            ViewModelProvider.Factory selectedFactory;
            if (hasDefaultViewModelProviderFactory != null) {
                HasDefaultViewModelProviderFactory it = hasDefaultViewModelProviderFactory;

                ViewModelProvider.Factory ownerFactory = it.getDefaultViewModelProviderFactory();
                if (ownerFactory != null) {
                    selectedFactory = ownerFactory;
                } else {
                    selectedFactory = this.fragment.getDefaultViewModelProviderFactory();
                }
            } else {
                selectedFactory = this.fragment.getDefaultViewModelProviderFactory();
            }

            ViewModelProvider.Factory factory = selectedFactory;
            // Throws NullPointerException with this message if neither source yields a factory.
            Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
            return factory;
        }

        ActivityOwnerViewModelFactory(Fragment fragment, Lazy owner) {
            // Arity 0 matches Function0, as in each of the nested producers.
            super(0);
            this.fragment = fragment;
            this.owner = owner;
        }
    }

    /**
     * Supplies the activity's default factory for VMAPI; requireActivity throws
     * IllegalStateException if the fragment is not attached.
     */
    private static final class ActivityViewModelFactory extends Lambda implements Function0
    {
        private final Fragment fragment;

        @Override
        public Object invoke() {
            ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            return factory;
        }

        ActivityViewModelFactory(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Supplies creation extras taken from the activity, matching the activity store that
     * ActivityViewModelStore returns.
     */
    private static final class FragmentViewModelStore extends Lambda implements Function0
    {
        private final Fragment fragment;

        @Override
        public Object invoke() {
            return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        }

        FragmentViewModelStore(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Returns the activity's ViewModelStore, so the VMAPI instance outlives this fragment and is
     * cleared only with the activity's store.
     */
    private static final class ActivityViewModelStore extends Lambda implements Function0
    {
        private final Fragment fragment;

        @Override
        public Object invoke() {
            ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
            return store;
        }

        ActivityViewModelStore(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Produces the creation extras for ErlBleViewModel from the same owner lazy as its store and
     * factory.
     */
    private static final class SecondaryCreationExtras extends Lambda implements Function0
    {
        private final Lazy owner;

        @Override
        public Object invoke() {
            ViewModelStoreOwner resolvedOwner = (ViewModelStoreOwner) this.owner.getValue();
            HasDefaultViewModelProviderFactory factoryOwner;
            if (resolvedOwner instanceof HasDefaultViewModelProviderFactory) {
                ViewModelStoreOwner candidate = resolvedOwner;
                factoryOwner = (HasDefaultViewModelProviderFactory) candidate;
            } else {
                factoryOwner =  null;
            }

            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = factoryOwner;
            CreationExtras extras;
            if (hasDefaultViewModelProviderFactory != null) {
                HasDefaultViewModelProviderFactory it = hasDefaultViewModelProviderFactory;
                CreationExtras ownerExtras = it.getDefaultViewModelCreationExtras();
                // An owner that reports no extras, or one that is not a
                // HasDefaultViewModelProviderFactory, gets CreationExtras.Empty, so the factory
                // never receives null extras.
                if (ownerExtras != null) {
                    extras = ownerExtras;
                } else {
                    extras = CreationExtras.Empty.INSTANCE;
                }
            } else {
                extras = CreationExtras.Empty.INSTANCE;
            }

            return extras;
        }

        SecondaryCreationExtras(Lazy owner) {
            super(0);
            this.owner = owner;
        }
    }

    /**
     * Returns the resolved owner's own store; with FragmentOwner as the source that is this
     * fragment's store, which requires the fragment to be attached.
     */
    private static final class SecondaryViewModelStore extends Lambda implements Function0
    {
        private final Lazy owner;

        @Override
        public Object invoke() {
            ViewModelStore store = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            return store;
        }


        SecondaryViewModelStore(Lazy owner) {
            super(0);
            this.owner = owner;
        }
    }

    /**
     * Invokes the wrapped function and casts its result, so a function returning something other
     * than a ViewModelStoreOwner fails with ClassCastException when the lazy is first read.
     */
    private static final class HolderStoreProvider extends Lambda implements Function0
    {
        private final Function0 owner;

        @Override
        public Object invoke() {
            return (ViewModelStoreOwner)this.owner.invoke();
        }


        HolderStoreProvider(Function0 owner) {
            super(0);
            this.owner = owner;
        }
    }

    /**
     * Returns the fragment it was given, making this fragment the owner of
     * ErlInstallationViewModel.
     */
    private static final class FragmentOwnerHolder extends Lambda implements Function0
    {
        private final Fragment fragment;

        @Override
        public Object invoke() {
            return this.fragment;
        }


        FragmentOwnerHolder(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Same factory selection as ActivityOwnerViewModelFactory, applied to the owner lazy used for
     * ErlInstallationViewModel.
     */
    private static final class FragmentOwnerViewModelFactory extends Lambda implements Function0
    {
        private final Fragment fragment;
        private final Lazy owner;

        @Override
        public Object invoke() {
            ViewModelStoreOwner resolvedOwner = (ViewModelStoreOwner) this.owner.getValue();
            HasDefaultViewModelProviderFactory factoryOwner;
            if (resolvedOwner instanceof HasDefaultViewModelProviderFactory) {
                ViewModelStoreOwner candidate = resolvedOwner;
                factoryOwner = (HasDefaultViewModelProviderFactory) candidate;
            } else {
                factoryOwner =  null;
            }

            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = factoryOwner;
            ViewModelProvider.Factory selectedFactory;
            if (hasDefaultViewModelProviderFactory != null) {
                HasDefaultViewModelProviderFactory it = hasDefaultViewModelProviderFactory;

                ViewModelProvider.Factory ownerFactory = it.getDefaultViewModelProviderFactory();
                if (ownerFactory != null) {
                    selectedFactory = ownerFactory;
                } else {
                    selectedFactory = this.fragment.getDefaultViewModelProviderFactory();
                }
            } else {
                selectedFactory = this.fragment.getDefaultViewModelProviderFactory();
            }

            ViewModelProvider.Factory factory = selectedFactory;
            Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
            return factory;
        }

        FragmentOwnerViewModelFactory(Fragment fragment, Lazy owner) {
            super(0);
            this.fragment = fragment;
            this.owner = owner;
        }
    }

    /**
     * Same extras rule as SecondaryCreationExtras: the owner's default extras, or
     * CreationExtras.Empty when none are available.
     */
    private static final class OwnerCreationExtras extends Lambda implements Function0
    {
        private final Lazy owner;

        @Override
        public Object invoke() {
            ViewModelStoreOwner resolvedOwner = (ViewModelStoreOwner) this.owner.getValue();
            HasDefaultViewModelProviderFactory factoryOwner;
            if (resolvedOwner instanceof HasDefaultViewModelProviderFactory) {
                ViewModelStoreOwner candidate = resolvedOwner;
                factoryOwner = (HasDefaultViewModelProviderFactory) candidate;
            } else {
                factoryOwner =  null;
            }

            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = factoryOwner;
            CreationExtras extras;
            if (hasDefaultViewModelProviderFactory != null) {
                HasDefaultViewModelProviderFactory it = hasDefaultViewModelProviderFactory;
                CreationExtras ownerExtras = it.getDefaultViewModelCreationExtras();
                if (ownerExtras != null) {
                    extras = ownerExtras;
                } else {
                    extras = CreationExtras.Empty.INSTANCE;
                }
            } else {
                extras = CreationExtras.Empty.INSTANCE;
            }

            return extras;
        }

        OwnerCreationExtras(Lazy owner) {
            super(0);
            this.owner = owner;
        }
    }

    /**
     * Gives ErlInstallationViewModel the store of the owner lazy, which is this fragment's store.
     */
    private static final class OwnerViewModelStore extends Lambda implements Function0
    {
        private final Lazy owner;

        @Override
        public Object invoke() {
            ViewModelStore store = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            return store;
        }


        OwnerViewModelStore(Lazy owner) {
            super(0);
            this.owner = owner;
        }
    }

    /**
     * Returns the fragment it was given; FragmentOwnerStoreProvider wraps it to serve as the owner
     * for ErlBleViewModel.
     */
    private static final class FragmentOwner extends Lambda implements Function0
    {
        private final Fragment fragment;

        @Override
        public Object invoke() {
            return this.fragment;
        }


        FragmentOwner(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Accepts only a FragmentOwner but keeps it as a Function0 and casts its result to
     * ViewModelStoreOwner on each invoke; the surrounding lazy calls it once.
     */
    private static final class FragmentOwnerStoreProvider extends Lambda implements Function0
    {
        private final Function0 owner;

        @Override
        public Object invoke() {
            return (ViewModelStoreOwner)this.owner.invoke();
        }


        FragmentOwnerStoreProvider(FragmentOwner owner) {
            super(0);
            this.owner = owner;
        }
    }

    /**
     * stepLevel is a progress level separate from the ordinal: WIFI_CONFIG, for example, has
     * ordinal 10 but level 6.
     */
    public enum ErlInstallationStep {
        SEARCH_LINKY(1),
        REMOVE_LINKY_COVER(2),
        CONNECT_ERL(3),
        WAIT_ERL_SIGNAL(4),
        WAIT_ERL_CHARGED(5),
        USER_PERMISSIONS(5),
        CHECK_CREDENTIALS(5),
        CONNEXION_CONFIG(5),
        SEARCH_WIFI_AROUND_ERL(5),
        WIFI_SETUP(6),
        WIFI_CONFIG(6),
        /**
         * ERROR shares level 5 with WAIT_ERL_CHARGED through SEARCH_WIFI_AROUND_ERL, so a level
         * does not identify a single step and cannot be mapped back to one.
         */
        ERROR(5);

        public final int stepLevel;
        ErlInstallationStep(int stepLevel) {
            this.stepLevel = stepLevel;
        }
    }

    static {
        INITIAL_STATE = 0;
    }
}
