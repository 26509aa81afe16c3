/*
 * Shows the TIC info dialog and suspends until the dialog resumes the coroutine with two flags.
 * The flags then pick one of three routes: the ERL connection screen, the sealed confirmation, or
 * the TIC report graph. The confirmation is started in the view's lifecycle scope and is not
 * awaited. Failures while opening the dialog or navigating are only logged.
 */
package app.briteria

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import app.faq.FaqPresenter
import app.tracking.AudioChannel
import fr.midazo.str.edf.R
import fr.midazo.str.ui.erlinstallation.UIRemoveLinkyCover
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

/**
 * Opens the TIC info dialog from the cover screen and routes the user
 * according to the pair of answers the dialog resumes with.
 */
class RemoveLinkyInfoTicCoroutine(
    private val cover: UIRemoveLinkyCover,
) {
    suspend fun run() {
        try {
            val fragmentManager = cover.requireActivity().supportFragmentManager
            // MONO is passed to the dialog when the power mode holds null.
            val mode = cover.powerViewModel.value.powerMode.value
                ?: AudioChannel.MONO
            // run stays suspended until FaqPresenter calls the continuation, so the routing below
            // waits on the user's answer.
            val action: Pair<Boolean, Boolean> =
                suspendCoroutine { continuation ->
                    FaqPresenter(continuation, mode)
                        .show(fragmentManager, "UIDialogInfoTic")
                }
            when {
                // The first flag is checked first: (false, anything) goes to the ERL connection,
                // (true, true) confirms the removal, and (true, false) opens the report graph.
                !action.first -> {
                    cover.requireActivity()
                        .findNavController(R.id.nav_erl_install_fragment)
                        .navigate(R.id.action_UIRemoveLinkyCover_to_UIConnectErl, Bundle(), null)
                }
                action.second -> {
                    // Confirms the removal of the cover in the view's lifecycle scope.
                    cover.viewLifecycleOwner.lifecycleScope.launch {
                        // This runs as a separate coroutine with its own catch, so its errors
                        // never reach the outer handler, and run may return before it finishes.
                        RemoveLinkyConfirmCoroutine(cover).run()
                    }
                }
                else -> {
                    // This route uses the main nav host controller instead of the install graph
                    // used above.
                    cover.requireActivity().findNavController(R.id.nav_host_fragment)
                        .navigate(R.id.action_UIErlInstallation_to_Tic_Report_Graph, Bundle(), null)
                }
            }
        } catch (e: Exception) {
            Log.e("UIRemoveLinkyCover", "open dialogInfoSealed failed", e)
        }
    }
}
