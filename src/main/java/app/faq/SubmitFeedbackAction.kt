/*
 * Submits feedback in the dialog's lifecycle coroutine. The view model sends it using the shared
 * VMAPI, then the thanks dialog appears and the sheet closes. Any failure is logged and shown as a
 * long toast.
 */
package app.faq

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

fun submitFeedback(dialog: FeedbackDialog) {
    dialog.lifecycleScope.launch {
        val app = dialog.requireActivity().application as STR
        try {
            dialog.viewModel.submit(dialog.sharedViewModel)
            // Runs before dismiss because it still needs this dialog's context and activity.
            showThanksDialog(dialog)
            dialog.dismiss()
        } catch (e: Exception) {
            Log.e("UIDialogFeedback", "submit failed", e)
            if (isActive) {
                Toast.makeText(
                    dialog.requireContext(),
                    app.stt.findText("error_apiException_description") ?: dialog.getText(R.string.error_api_exception_description),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
