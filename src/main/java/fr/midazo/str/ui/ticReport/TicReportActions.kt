package fr.midazo.str.ui.ticReport

import android.util.Log
import android.widget.Toast
import androidx.navigation.Navigation
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import z5.VMAPI

/**
 * Confirm of the TIC report order screen (TicReportOrderBinding2): orders the report for the
 * current site (VMAPI stores it as lastTicReport), then shows the thanks screen. An error is
 * toasted and leaves the user on this screen.
 */
suspend fun UITicReportOrder.sendOrder(str: STR) {
    try {
        (viewModel.value as VMAPI).postTicReportOrder()
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.UITicReportThanks)
    } catch (e: Exception) {
        Log.e("UITicReportOrder", "post tic report order failed", e)
        Toast.makeText(
            requireContext(),
            str.stt.findText("error_api_exception_description") ?: getString(R.string.error_api_exception_description),
            Toast.LENGTH_LONG
        ).show()
    }
}

/**
 * Cancel of the TIC report thanks screen (TicReportThanksBinding2): cancels the order, refreshes
 * the current offer and goes back to the installation. An error is toasted.
 */
suspend fun UITicReportThanks.cancelOrder(str: STR) {
    try {
        val api = viewModel.value as VMAPI
        api.cancelTicReportOrder()
        api.updateCurrentOffer()
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).popBackStack(R.id.Tic_Report_Graph, true)
    } catch (e: Exception) {
        Log.e("UITicReportThanks", "cancel tic report order failed", e)
        Toast.makeText(
            requireContext(),
            str.stt.findText("error_api_exception_description") ?: getString(R.string.error_api_exception_description),
            Toast.LENGTH_LONG
        ).show()
    }
}
