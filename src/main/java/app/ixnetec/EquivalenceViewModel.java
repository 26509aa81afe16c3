/*
 * Android view model whose resultData starts with the colour scale from the application's
 * configuration. EquivalenceBottomSheet reads that value when it is dismissed.
 */
package app.ixnetec;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.tracking.ColorScale;

import fr.midazo.str.STR;
import r6.Intrinsics;

public final class EquivalenceViewModel extends AndroidViewModel {
	public final MutableLiveData<ColorScale> resultData;

	public EquivalenceViewModel(Application application)
	{
		super(application);
		Intrinsics.e(application, "application");

		Application application0 = getApplication();
		Intrinsics.d(application0, "getApplication<STR>()");
		// The cast requires the application to be STR; any other Application throws
		// ClassCastException here.
		STR str = (STR) application0;

		resultData = new MutableLiveData<>(str.getConfig().loadEquivalence());
	}
}
