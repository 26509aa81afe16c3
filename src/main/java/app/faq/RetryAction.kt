/*
 * Reruns the main activity's start-destination refresh inside the shared view model's loader,
 * launched from the error screen's lifecycle scope.
 */
package app.faq

import androidx.lifecycle.lifecycleScope
import fr.midazo.str.ui.UIError
import fr.midazo.str.ui.UIMain
import kotlinx.coroutines.launch

fun retry(error: UIError) {
    error.lifecycleScope.launch {
        error.sharedViewModel.actionWithLoader {
            (error.requireActivity() as UIMain).refreshStartDestination()
        }
    }
}
