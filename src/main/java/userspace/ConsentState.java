/*
 * Holds two of the application's feature flags, numbers 13 and 22, read once when the view model
 * is built, so an existing instance does not see later flag changes.
 */
package userspace;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import fr.midazo.str.STR;

import internal.Intrinsics;

public final class ConsentState extends AndroidViewModel {
    public final boolean hasFeature13;
    public final boolean hasFeature22;

    public ConsentState(final Application application) {
        super(application);
        Intrinsics.e(application, "application");
        STR app_ = (STR) getApplication();
        this.hasFeature13 = app_.getFeatureFlags().isEnabled(13);
        this.hasFeature22 = app_.getFeatureFlags().isEnabled(22);
    }
}
