package app.setup.preinstall

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import fr.midazo.str.STR

/**
 * State of the service consent (UIUserConsent): whether the user ticked the terms box.
 */
class UserConsentViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField
    val app: STR = getApplication()

    @JvmField
    val isUserChecked = MutableLiveData(false)

    /** The terms title shows when the conditions flags (1 or 2) are on. */
    @JvmField
    val termsAvailable: Boolean = app.ff.isEnabled(1) || app.ff.isEnabled(2)

    /** The service terms page, opened by "see terms" (same site as the cookies page of CookiesViewModel). */
    @JvmField
    val termsUrl: String = "https://energy-provider.example/fr/accueil/cgu.html"
}
