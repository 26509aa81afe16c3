/*
 * View model exposing a fixed cookie-page address and a cookie-banner visibility flag; the flag
 * starts with no value until DialogShowListener sets it after measuring the dialog.
 */
package app.faq;

import android.app.Application;

import fr.midazo.str.STR;

public final class CookieConsentViewModel extends androidx.lifecycle.AndroidViewModel {

    public final androidx.lifecycle.u_2<String> cookieUrl;
    public final androidx.lifecycle.u_2<Boolean> isCookieBannerVisible;

    public CookieConsentViewModel(Application application) {
        super(application);
        r6.f_2.e(application, "application");
        var currentApplication = getApplication();
        r6.f_2.d(currentApplication, "getApplication<STR>()");
        // The cast throws ClassCastException unless the running Application is STR.
        STR stack = (STR) currentApplication;
        String STR = "https://portal.example/fr/accueil/cookies.html";
        this.cookieUrl = new androidx.lifecycle.u_2<>(STR);
        this.isCookieBannerVisible = new androidx.lifecycle.u_2<>();
    }
}
