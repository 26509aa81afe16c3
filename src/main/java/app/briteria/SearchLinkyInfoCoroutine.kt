/*
 * Shows the sealed info dialog and suspends until the dialog resumes with a single flag. True
 * disconnects the main activity and false opens the cover removal screen. Exceptions are only
 * logged.
 */
package app.briteria

import android.util.Log
import app.faq.FeedbackScreen
import app.tracking.AudioChannel
import fr.midazo.str.ui.UIMain
import fr.midazo.str.ui.erlinstallation.UISearchLinky
import kotlin.coroutines.suspendCoroutine

/**
 * Opens the sealed info dialog from the Linky search screen and routes
 * according to the user's answer.
 */
class SearchLinkyInfoCoroutine(
    private val linky: UISearchLinky,
) {
    suspend fun run() {
        try {
            val activity = linky.requireActivity()
            // MONO is used when the search view model has no power mode value.
            val mode = linky.searchViewModel.powerMode.value
                ?: AudioChannel.MONO
            val shouldDisconnect: Boolean =
                suspendCoroutine { continuation ->
                    FeedbackScreen(continuation, mode)
                        .show(activity.supportFragmentManager, "UIDialogInfoSealed")
                }
            // The dialog's answer alone decides between the two routes, and both lead away from
            // this screen.
            if (shouldDisconnect) {
                (linky.requireActivity() as UIMain).disconnect()
            } else {
                linky.navigateToRemoveCover()
            }
        } catch (e: Exception) {
            Log.e("UISearchLinky", "open dialogInfoSealed failed", e)
        }
    }
}
