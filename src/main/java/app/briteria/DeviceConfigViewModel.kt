/*
 * Loads the config_loader_0 to 29 texts once, skipping missing keys, and cycles them through
 * loaderText: after a ten-second pause, each text shows for twenty seconds, then clears for ten,
 * repeating until the coroutine is cancelled.
 */
package app.briteria

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import fr.midazo.str.STR
import kotlinx.coroutines.delay

/**
 * View model cycling the loader texts shown during the device configuration.
 */
class DeviceConfigViewModel(application: Application) : AndroidViewModel(application) {

    private val app = (application as STR)

    private val loaderTexts: MutableList<CharSequence> = ArrayList()

    val loaderText:         MutableLiveData<CharSequence?>      = MutableLiveData()

    init {
        (0 until 30).forEach {
            val s = app.texts().getText("config_loader_" + it); if (s != null) loaderTexts.add(s)
        }
    }

    internal suspend fun dispatchLoaderTxt() {
        if (loaderTexts.isEmpty()) return
        while (true) {
            delay(10000L)
            (0 until loaderTexts.size).forEach {
                // Setting value directly requires the main thread, so the calling coroutine must
                // run there.
                loaderText.value = loaderTexts[it]
                delay(20000L)
                loaderText.value = null
                delay(10000L)
            }
        }
    }
}
