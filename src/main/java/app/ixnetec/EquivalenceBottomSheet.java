/*
 * Bottom sheet that shows the equivalence selection and passes the chosen ColorScale back through
 * a continuation when it is dismissed. The constructor wires the view model lazily:
 * FragmentProvider yields this fragment, and ViewModelStoreOwnerProvider inside a single Lazy
 * makes it the owner. The store, creation-extras and factory providers all read that same Lazy. F
 * inflates fragment_equivalence, binds the view model and records a display event.
 */
package app.ixnetec;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.analytics.AnalyticsTracker;
import app.databinding.SelectionBaseBinding;
import app.tracking.ColorScale;
import app.tracking.TrackingEvent;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import fr.midazo.str.edf.R;

import androidx.lifecycle.ViewModelLazy;
import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Reflection;
import r6.Intrinsics;
import androidx.databinding.DataBinderMapperImpl;

public final class EquivalenceBottomSheet extends BottomSheetDialogFragment {
	public static final int INIT;
	/**
	 * Receives the view model's ColorScale through h when the sheet is dismissed with a non-null
	 * value.
	 */
	public final Continuation<ColorScale> resultCallback;
	public SelectionBaseBinding binding;
	public final ViewModelLazy viewModel;

	static {
		INIT = 0;
	}

	/** The fragment manager's form, after a recreation: the caller's continuation is gone, so onCreate closes the sheet. */
	public EquivalenceBottomSheet()
	{
		this(null);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (this.resultCallback == null) {
			this.dismissAllowingStateLoss();
		}
	}

	public EquivalenceBottomSheet(Continuation<ColorScale> resultCallback)
	{
		this.resultCallback = resultCallback;
		FragmentProvider ownerProducer = new FragmentProvider(this);
		// One owner Lazy is shared by all three providers, so the store, extras and factory come
		// from the same owner.
		Lazy owner$delegate = kotlin.LazyKt.lazy(new ViewModelStoreOwnerProvider(ownerProducer));
		this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EquivalenceViewModel.class), new ViewModelStoreProvider(owner$delegate),
			new ViewModelCreationExtrasProvider(owner$delegate), new ViewModelFactoryProvider(this, owner$delegate));
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		Intrinsics.e(inflater, "inflater");
		// static reads that only force class initialisation
		int bindingInit = SelectionBaseBinding.UNSELECTED;
		this.binding = (SelectionBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_equivalence, container, false);
		this.binding.setLifecycleOwner(this.getViewLifecycleOwner());
		this.binding.refreshState();
		// The first getValue call creates or fetches EquivalenceViewModel through the providers
		// built in the constructor.
		this.binding.setViewModel((EquivalenceViewModel) this.viewModel.getValue());
		AnalyticsTracker.track(this.requireContext(), TrackingEvent.EQUIVALENCE_DISPLAY);
		return this.binding.j;
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		Intrinsics.e(dialog, "dialog");
		ColorScale value = ((EquivalenceViewModel) this.viewModel.getValue()).resultData.getValue();
		// The callback runs only when resultData holds a value; super.onDismiss always runs.
		if (value != null) {
			this.resultCallback.resumeWith(value);
		}
		super.onDismiss(dialog);

	}

	@Override
	public final int getTheme()
	{
		return R.style.BottomSheetDialogTheme;
	}
}
