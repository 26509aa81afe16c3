/*
 * View model whose observable flag is seeded once at construction from str.getFf().isEnabled(13);
 * a later change in that source does not update it.
 */
package app.faq;

import android.app.Application;

import fr.midazo.str.STR;

public final class FeatureViewModel extends androidx.lifecycle.AndroidViewModel {

    public final androidx.lifecycle.u_2<Boolean> featureEnabled;
    public String cachedLabel;
    public String cachedUrl;

    public FeatureViewModel(Application application) {
        super(application);
        r6.f_2.e(application, "application");
        var currentApplication = getApplication();
        r6.f_2.d(currentApplication, "getApplication<STR>()");
        // The cast throws ClassCastException unless the running Application is STR.
        STR str = (STR) currentApplication;
        boolean isFeatureEnabled = str.getFf().isEnabled(13);
        this.featureEnabled = new androidx.lifecycle.u_2<>(isFeatureEnabled);
    }
}
