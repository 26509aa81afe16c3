/*
 * Each time the fragment's view reaches RESUMED, it reloads the subscribed power, the maximum
 * powers of the month and year, and then the chart's power values. repeatOnLifecycle cancels the
 * block when the view drops below RESUMED and runs it again on the next resume. The monthly and
 * daily selection flags are set before loading and cleared in finally blocks. Failures in the
 * power, max-power or chart loads, except NoDataException from the chart, set an error flag that
 * shows one long toast at the end.
 */
package app.ixnetec

import android.content.pm.ActivityInfo
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import org.threeten.bp.ZonedDateTime
import kotlinx.coroutines.isActive

internal suspend fun UIIxneTec.UIIxneTecOnViewCreated() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // Declared inside the repeated block, so each resume shows the error toast only for its
        // own failures.
        var hasError = false
        try {
            // Set before any loading; the outer finally clears it again on every path.
            viewModel.setMonthlySelected(true)

            // On récupère de nouveau les derniers chiffres de puissance atteinte
            // pour cela il faut récupérer les données depuis le serveur et les afficher
            // sur la jauge

            viewModel.isLiveMode.postValue(false)
            chartViewModel.now = ZonedDateTime.now()
            viewModel.aggregator = null

            val res = powerViewModel.value.loadPowerSubscribed(subscriptionViewModel)

            viewModel.dataStatus.postValue(res)
            // Max-power failures are caught here, so chart loading below still runs.
            try {
                viewModel.setDailySelected(true)
                chartViewModel.loadMaxPowerOfMonth(subscriptionViewModel)
                chartViewModel.loadMaxPowerOfYear(subscriptionViewModel)
                binding.executePendingBindings()
            } catch (e: Exception) {
                Log.e("UIIxneTec", "Load max powers failed", e)
                hasError = true
            } finally {
                // Clears the daily flag whether or not the max-power loads succeeded.
                viewModel.setDailySelected(false)
            }

            // Reads the requested orientation, not the current one, so any value other than
            // PORTRAIT is treated as landscape.
            val isPortrait =
                requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            try {
                chartViewModel.getPowers(subscriptionViewModel, isPortrait)
                // For example, LAST_HOUR in portrait gives ONE_MINUTE, while LAST_HOUR in
                // landscape, or any other range, gives THIRTY_MINUTES.
                chartViewModel.selectedAggregator.postValue(
                    if (chartViewModel.timeRange.value == TimeRange.LAST_HOUR && isPortrait)
                        ChartInterval.ONE_MINUTE
                    else
                        ChartInterval.THIRTY_MINUTES
                )
                viewModel.isLiveMode.postValue(true)
            } catch (e: NoDataException) {
                Log.e("UIIxneTec", "No data on chart", e)
                // Skips touching the chart view once the block has been cancelled.
                if (isActive) {
                    binding.chart.clear()
                }
                viewModel.setMonthlySelected(false)
            } catch (e: Exception) {
                Log.e("UIIxneTec", "Load chart data failed", e)
                hasError = true
                viewModel.setMonthlySelected(false)
            } finally {
                // en paysage uniquement, s'il y a des valeurs pour l'intervalle courant
                if (!isPortrait) {
                    // Runs even after a chart failure, and redraws only when the current
                    // aggregator has values and the chart is ready.
                    val values = chartViewModel.powerValues[chartViewModel.selectedAggregator.value]
                    if (!values.isNullOrEmpty() && chartViewModel.isChartReady.value == true) {
                        chartViewModel.updateChartData(false)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(
                "UIIxneTec",
                "Load power contract failed", e
            )
            hasError = true
            // on désactive le chargement
            viewModel.setMonthlySelected(false)
        } finally {
            val app = (requireActivity().applicationContext as STR)
            // No toast is shown if the block was cancelled by leaving RESUMED.
            if (hasError && isActive) {
                val mToastMessage =
                    Toast.makeText(
                        requireContext(),
                        app.stt
                            .getText("error_api_exception_description")
                                                ?: getString(R.string.error_api_exception_description),
                        Toast.LENGTH_LONG
                    )
                mToastMessage
                    .show()
            }
            viewModel.setMonthlySelected(false)
        }
    }
}
