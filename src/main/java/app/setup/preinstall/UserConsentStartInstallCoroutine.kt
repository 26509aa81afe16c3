/*
 * Marks the current offer as consented behind a loader and only then navigates to the installation
 * screen; failures are logged and shown as a long toast unless the scope was cancelled.
 */
package app.setup.preinstall

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.navigation.Navigation
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import fr.midazo.str.ui.preinstallation.UIUserConsent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Coroutine launched by the start of the installation in [UIUserConsent].
 * @param this [UIUserConsent] the instance of UI fragment.
 */
internal suspend fun UIUserConsent.startInstallCoroutine(scope: CoroutineScope) {
    val app = requireContext().applicationContext as STR
    try {
        val params = getConsentViewModel()
        val api = viewModel.value as z5.VMAPI
        // An exception thrown here skips the navigation below and lands in the catch.
        api.actionWithLoader { api.setConsented() }
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
            .navigate(R.id.action_UIUserConsent_to_UIErlInstallation, Bundle(), null)
    }
    catch (e: Exception) {
        Log.e("UIUserConsent", "error: startInstall failed", e)
        // Falls back to the bundled string resource when the text lookup returns null.
        if (scope.isActive) Toast.makeText(requireContext(), app.texts().getText("install_consent_error_post_failed")
            ?:getString(R.string.install_consent_error_post_failed), Toast.LENGTH_LONG).show()
    }
}
