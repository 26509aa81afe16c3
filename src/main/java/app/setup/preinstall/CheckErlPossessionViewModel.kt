package app.setup.preinstall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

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

    /** The address block shows once an address is known. */
    @JvmField
    val addressVisibleData: LiveData<Boolean> = address.map { it != null }

    /** The note block shows once a note is known. */
    @JvmField
    val containerVisibleData: LiveData<Boolean> = note.map { it != null }
}
