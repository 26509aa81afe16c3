package app.callback

import android.util.Log
import app.tracking.TrackingEvent
import fr.midazo.str.STR
import fr.midazo.str.ui.authentication.UILogin
import utils.AnalyticsTracker

// Coroutine body of UILogin.login. Starts the authorization flow on the provided login
// fragment, tracking LOGIN_FAILED on exception.
internal suspend fun loginCoroutine(fragment: UILogin) {
    // Any exception while building or launching the request is logged and tracked rather than
    // propagated.
    try {
        UILogin.loadingState(fragment).value = true
        val str = fragment.requireContext().applicationContext as STR
        // The loading flag is set before authenticate so the UI shows progress during it.
        val intent = str.sso.createAuthIntent()
        fragment.requestAuth.launch(intent)
    } catch (e: Exception) {
        Log.e("Login", "login", e)
        // Clearing the flag here matters because no result callback will arrive to clear it.
        UILogin.loadingState(fragment).value = false
        AnalyticsTracker.track(fragment.requireContext(), TrackingEvent.LOGIN_FAILED)
    }
}
