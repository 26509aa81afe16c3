/*
 * Loads the wifi_config_loader_0 to 9 texts once and cycles them through loaderText on the same
 * ten, twenty and ten second timing as the device configuration loader, and also marks the current
 * offer as paired through the given API.
 */
package app.briteria

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import fr.midazo.str.STR
import kotlinx.coroutines.delay
import app.subscription.DeliveryStatusInfo.OfferStateType
import z5.VMAPI
import l5.DeliveryStatusInfo.OfferStateType

/**
 * View model cycling the loader texts shown during the Wi-Fi configuration.
 */
class WifiConfigViewModel(application: Application) : AndroidViewModel(application) {
    private val app = (application as STR)

    private val loaderTexts: MutableList<CharSequence> = ArrayList<CharSequence>()

    val loaderText:         MutableLiveData<CharSequence?>      = MutableLiveData()

    init {
        (0 until 10).forEach { i -> app.texts().getText("wifi_config_loader_" + i)?.let { loaderTexts.add(it) } }
    }

    internal suspend fun dispatchLoaderTxt() {
        // Returns at once when no key resolved, so the caller's coroutine ends instead of idling
        // forever.
        if (loaderTexts.isEmpty()) return
        while (true) {
            delay(10000L)
            (0 until loaderTexts.size).forEach {
                loaderText.value = loaderTexts[it]
                delay(20000L)
                loaderText.value = null
                delay(10000L)
            }
        }
    }

    internal suspend fun updateStatus(rtmAPI: VMAPI) {
        // Sets the offer status to PAIRED with a null second argument; any failure propagates to
        // the caller.
        rtmAPI.offer().also { it.updateStatus(OfferStateType.PAIRED, null) }
    }
}
