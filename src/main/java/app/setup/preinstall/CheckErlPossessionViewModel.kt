package app.setup.preinstall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.faq.ColorObserver

/**
 * State of the ERL possession check (UICheckERLPossession): the delivery address and note of the
 * current offer, and whether its meter is sealed.
 */
class CheckErlPossessionViewModel : ViewModel() {

    @JvmField
    val address = MutableLiveData<String?>()

    @JvmField
    val note = MutableLiveData<String?>()

    @JvmField
    val sealed = MutableLiveData(false)

    /** The ERL is already with the user (its delivery needs no tracking). */
    @JvmField
    var erlPossessed = false

    /** The delivery-tracking link of the offer: its note. */
    @JvmField
    val trackingUrl: LiveData<String?> = note

    /** The address block shows once an address is known. */
    @JvmField
    val addressVisibleData: LiveData<Boolean> = address.map { it != null }

    /** The tracking block shows when a tracking link is known for a possessed ERL. */
    @JvmField
    val containerVisibleData: LiveData<Boolean> = MediatorLiveData(false).also {
        it.addSource(trackingUrl, ColorObserver(it, this, 2))
    }
}
