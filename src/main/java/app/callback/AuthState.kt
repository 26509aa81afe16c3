package app.callback

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.s_2
import androidx.lifecycle.u_2
import app.faq.ColorObserver
import app.subscription.DeliveryStatusInfo

/**
 * State of the delivery-problem screen (UIDeliveryError and its binding): the reason of the
 * offer's delivery status, and what the layout shows from it. technicalError follows
 * deliveryStatus: true only for the OTHER reason (the technical variant of the texts).
 */
class AuthState(application: Application) : AndroidViewModel(application) {

    val deliveryStatus: MutableLiveData<DeliveryStatusInfo.StatusReason?> = MutableLiveData()

    val technicalError: s_2<Boolean> = s_2<Boolean>(false).apply {
        addSource(deliveryStatus, ColorObserver(this, this@AuthState, 1))
    }

    val description: MutableLiveData<String> = MutableLiveData()

    /** Shown when the offer gives a description. */
    val descriptionVisible: s_2<Boolean> = s_2<Boolean>(false).apply {
        addSource(description) { value = it != null }
    }

    val infoText: u_2<CharSequence> = u_2()
}
