/*
 * Holds the state of the power screen that its chart fragments share: the colour scale from
 * config, a loading flag, the chosen period and which periods the feature flags allow. It also
 * writes a title and a selection into a toolbar presenter.
 */
package app.ixnetec

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.subscription.PowerWindow
import app.tracking.ColorScale
import z5.VMAPI
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import fr.midazo.str.ui.userSpace.power.UIUserSpacePower
import org.threeten.bp.ZonedDateTime
import userspace.UserSpacePresenter

class PowerViewModel(application: Application) : AndroidViewModel(application) {
    val app = getApplication<STR>()
    var powerData = MutableLiveData<ColorScale>(app.config.loadEquivalence())
    val loadingState = MutableLiveData<Boolean>()
    val selectedPeriod = MutableLiveData(UIUserSpacePower.Period.NOW)
    val lastHourEnabled = app.featureFlags.isEnabled(16)
    val todayEnabled = app.featureFlags.isEnabled(17)

    /** The period tabs show when a chart period is available (and the screen is in portrait). */
    @JvmField
    val visible = MutableLiveData(lastHourEnabled || todayEnabled)


    /**
     * NOW is always first. LAST_HOUR and then TODAY are added only when their flags were on at
     * construction, so with both off the list has a single entry.
     */
    fun getAvailablePeriods(): ArrayList<UIUserSpacePower.Period> {
        val periods = ArrayList<UIUserSpacePower.Period>()
        periods.add(UIUserSpacePower.Period.NOW)
        if (lastHourEnabled) {
            periods.add(UIUserSpacePower.Period.LAST_HOUR)
        }
        if (todayEnabled) {
            periods.add(UIUserSpacePower.Period.TODAY)
        }
        return periods
    }

    suspend fun loadPowerSubscribed(vmapi: VMAPI): PowerWindow.PowerContractRequestResult {
        return vmapi.offer().getSubscribedPower()
    }

    fun updateToolbar(toolbarModel: UserSpacePresenter, isShown: Boolean, optionalPowerSelector: Float?, optionalPowerSelectorTitle: ZonedDateTime?) {
        // When hidden, the title is the empty string. Otherwise a value from app.stt under
        // power_title wins, and the string resource is the fallback.
        val title = if (isShown) app.stt.findText("power_title") ?: app.getString(R.string.power_title) else ""
        // Requires powerData to hold a value; it is seeded from config at construction.
        val state = UserSpacePresenter.ToolbarState(
            powerData.value!!,
            optionalPowerSelector,
            optionalPowerSelectorTitle)
        // searchQuery is cast to MutableLiveData so the title can be written into it.
        @Suppress("UNCHECKED_CAST")
        (toolbarModel.searchQuery as MutableLiveData<CharSequence>).value = title
        toolbarModel.selection.value = state
    }

}
