/*
 * View model whose observable flag is read once at construction from stack.getFf().isEnabled(14);
 * the cached label, url and code fields start null.
 */
package app.faq;

import android.app.Application;

import fr.midazo.str.STR;

public final class SettingsViewModel extends androidx.lifecycle.AndroidViewModel {

    public final androidx.lifecycle.u_2<Boolean> isFeatureEnabled;
    public String cachedLabel;
    public String cachedUrl;
    public Integer cachedCode;

    public SettingsViewModel(Application application) {
        super(application);
        r6.f_2.e(application, "application");
        var currentApplication = getApplication();
        r6.f_2.d(currentApplication, "getApplication<STR>()");
        // The cast throws ClassCastException unless the running Application is STR.
        STR stack = (STR) currentApplication;
        boolean featureEnabled = stack.getFf().isEnabled(14);
        this.isFeatureEnabled = new androidx.lifecycle.u_2<>(featureEnabled);
    }
}
