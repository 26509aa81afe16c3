/*
 * Dialog fragment that inflates fragment_zoom_info through data binding, makes its window
 * background transparent and uses the DialogBase style. L sets G and then calls d0(false, false).
 */
package app.ixnetec;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.databinding.EmptyBindingBase;

import fr.midazo.str.edf.R;

import r6.Intrinsics;
import androidx.databinding.DataBinderMapperImpl;

public final class ZoomInfoDialog extends androidx.fragment.app.n_2 {
	@Override
	public final View F(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState)
	{
		Intrinsics.e(inflater, "inflater");
		// static reads that only force class initialisation
		int bindingInit = EmptyBindingBase.DEFAULT_VALUE;
		EmptyBindingBase binding = (EmptyBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_zoom_info, container,
			false);
		binding.setLifecycleOwner(this.getViewLifecycleOwner());
		binding.onRefresh();
		// The window from g0() may be null, and in that case the background is left as it is.
		Window window = requireDialog().getWindow();
		if (window != null)
			window.setBackgroundDrawableResource(android.R.color.transparent);
		return binding.j;
	}

	@Override
	public final void onPause()
	{
		super.onPause();
		dismiss();
	}

	@Override
	public final int getTheme()
	{
		return R.style.DialogBase;
	}
}
