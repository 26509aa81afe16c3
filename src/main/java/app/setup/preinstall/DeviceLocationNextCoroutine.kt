/*
 * Sends the housing survey behind a loader, then navigates away from the device location screen:
 * offers with quantity 1 go to user consent, and other offers go to installation unless flag 3 is
 * enabled, which routes them to consent as well. Any failure, including the survey post, skips
 * navigation, is logged and, while the scope is still active, is shown as a long toast.
 */
package app.setup.preinstall

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.navigation.Navigation
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import fr.midazo.str.ui.preinstallation.UIDeviceLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Coroutine launched by the next step of [UIDeviceLocation].
 * @param this [UIDeviceLocation] the instance of UI fragment.
 */
internal suspend fun UIDeviceLocation.DeviceLocationNextCoroutine(scope: CoroutineScope) {
    val app = requireActivity().applicationContext as STR
    try {
        val params = getViewModel(); val api = sharedViewModel.value as z5.VMAPI; api.actionWithLoader { api.housingSurveyCoroutine(params) }
        // A missing offer or quantity counts as 0, so it never takes the consent-only branch.
        val offerKind = (sharedViewModel.value as z5.VMAPI).currentOffer.value?.quantity ?: 0
        if (offerKind == 1) {
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                .navigate(R.id.action_UIDeviceLocation_to_UIUserConsent, Bundle(), null)
        }
        else if (!app.ff.isEnabled(3)) Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
            .navigate(R.id.action_UIDeviceLocation_to_UIErlInstallation, Bundle(), null)
        else Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
            .navigate(R.id.action_UIDeviceLocation_to_UIUserConsent, Bundle(), null)
    }
    catch (e: Exception) {
        Log.e("UIDeviceLocation", "sendHousingSurvey failed", e)
        // Falls back to the bundled string resource when the text lookup returns null.
        if (scope.isActive) Toast.makeText(requireContext(), app.texts().getText("error_api_exception_description")
            ?:getString(R.string.error_api_exception_description), Toast.LENGTH_LONG).show()
    }
}
