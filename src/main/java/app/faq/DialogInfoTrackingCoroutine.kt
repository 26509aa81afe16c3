/*
 * Shows the tracking-consent dialog, suspends until the dialog resumes the continuation with the
 * user's choice, then opts in or out; any exception is only logged.
 */
package app.faq

import android.util.Log
import fr.midazo.str.STR
import fr.midazo.str.ui.UIMain
import kotlin.coroutines.suspendCoroutine

suspend fun UIMain.openDialogInfoTracking() {
    try {
        val str = applicationContext as STR
        val ft = supportFragmentManager

        val accepted = suspendCoroutine<Boolean> { c ->
            val dialog = InfoTrackingDialog(c)
            // Back press and outside taps can't dismiss it, so it ends only through the
            // continuation.
            dialog.isCancelable = false
            dialog.show(ft, "UIDialogInfoTracking")
        }

        if (accepted) {
            str.optIn()
        } else {
            str.optOut()
        }
    } catch (e: Exception) {
        Log.e("UIMain", "open dialogInfoTracking failed", e)
    }
}
