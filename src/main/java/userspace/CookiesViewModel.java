/*
 * Holds the cookie screen's state: the page address, whether tracking consent was given, and two
 * flags that start false. Feature flag 13 is read once at construction.
 */
package userspace;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import fr.midazo.str.STR;

import internal.Intrinsics;

public final class CookiesViewModel extends AndroidViewModel {
    public final MutableLiveData<String> cookiesUrl;
    public final MutableLiveData<Boolean> consentGiven;
    public final MutableLiveData<Boolean> isExpanded;
    public final MutableLiveData<Boolean> isSeen;
    public final boolean hasFeature13;
    public final STR app;

    public CookiesViewModel(final Application application) {
        super(application);
        Intrinsics.e(application, "application");
        this.app = (STR) getApplication();
        this.cookiesUrl =
                new MutableLiveData<String>(
                        "https://energy-provider.example/fr/accueil/cookies.html");
        final Boolean stored =
                this.app.getConfig().loadTracking();
        // A tracking choice that was never stored (null) starts as no consent.
        final Boolean value = stored == null ? false : stored;
        this.consentGiven = new MutableLiveData<Boolean>(value);
        this.isExpanded = new MutableLiveData<Boolean>(Boolean.FALSE);
        this.isSeen = new MutableLiveData<Boolean>(Boolean.FALSE);
        this.hasFeature13 = this.app.getFeatureFlags().isEnabled(13);
    }
}
