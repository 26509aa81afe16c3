package app.faq

import android.util.Log
import android.widget.Toast

import fr.midazo.str.STR
import fr.midazo.str.edf.R
import fr.midazo.str.ui.UIMain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import net.openid.appauth.AuthorizationException

/**
 * Disconnect application and Relaunch:
 * - sign out of application
 * - rethrow an authorization error carried by the intent
 * - set equivalence to "HUMAN", clear the sites and reset the site index
 * - refresh the start destination
 * The loading state is cleared once done.
 */
suspend fun CoroutineScope.disconnectCoroutine(main: UIMain) {
  val application: STR = main.applicationContext as STR
  try {
    try {
      application.sso.revokeRefreshToken()
      // A sign-in error carried by the launching intent is thrown here, so the preferences are not
      // reset and the error toast is shown.
      AuthorizationException.fromIntent(main.intent)
        ?.run {
          throw this
        }
      // The site index goes back to 0 together with the new site list, so it never points past the
      // end of that list.
      application.config.prefs.edit().putString("equivalence", "HUMAN").apply()
      application.config.saveSites(emptyList())
      application.config.prefs.edit().putInt("siteIndex", 0).apply()
      main.refreshStartDestination()
    } catch (exception: Exception) {
      exception.let { Log.e("UIMain", "disconnect", it) }
      // The toast is skipped once the scope is cancelled.
      if (isActive)
      Toast
        .makeText(
          main.applicationContext,
          application.stt.findText("error_disconnect_description")
            ?: main.getString(R.string.error_disconnect_description),
          Toast.LENGTH_LONG
        )
        .show()
    }
  } finally {
    // Runs on success, failure and cancellation, so the loading state is always cleared.
    main.sessionViewModel.setLoading(false)
  }
}
