/*
 * Completes a login once the authorization screen returns an intent. The intent goes to the SSO
 * handler, then the success is tracked and reported to the hosting UIMain. A failure is logged
 * and, unless the user cancelled, shown as a toast. In every case the finally block clears the
 * loading flag and runs postLogin, and a postLogin failure is logged and tracked on its own.
 */
package app.callback

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import app.tracking.TrackingEvent
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import fr.midazo.str.ui.UIMain
import fr.midazo.str.ui.authentication.UILogin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import utils.AnalyticsTracker

// Coroutine body launched by TaggedCallback.onActivityResult when the auth result returns an
// intent. Processes the authorization response, then always runs the post-login step.
internal suspend fun CoroutineScope.authProcessCoroutine(
    fragment: UILogin,
    str: STR,
    intent: Intent,
    result: ActivityResult,
) {
    val main = fragment.requireActivity() as UIMain
    try {
        str.sso.handleAuthResponse(intent)
        AnalyticsTracker.track(fragment.requireContext(), TrackingEvent.LOGIN_SUCCESS)
        main.onLoginSuccess()
    } catch (e: Exception) {
        Log.e("Login", "request auth process auth response", e)
        // CancellationException is also an Exception, so isActive keeps a cancelled scope from
        // showing a toast. A RESULT_CANCELED result means the user backed out, so it gets no
        // message either.
        if (isActive && result.resultCode != Activity.RESULT_CANCELED) {
            // Server-provided text comes first, and the bundled string resource is used when
            // findText returns null.
            val messageText = str.stt.findText(
                "error_api_exception_description",
            ) ?: fragment.getString(R.string.error_api_exception_description)
            Toast.makeText(fragment.requireContext(), messageText, Toast.LENGTH_LONG).show()
        }
    } finally {
        UILogin.loadingState(fragment).value = false
        try {
            main.postLogin()
        } catch (e: Exception) {
            Log.e("Login", "postLogin failed", e)
            if (isActive) {
                AnalyticsTracker.track(
                    fragment.requireContext(),
                    TrackingEvent.POST_LOGIN_FAILED,
                )
            }
        }
    }
}
