package app.callback

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.faq.ColorObserver
import app.subscription.DeliveryStatusInfo

/**
 * State of the delivery-problem screen (UIDeliveryError and its binding): the reason of the
 * offer's delivery status, and what the layout shows from it. technicalError follows
 * deliveryStatus: true only for the OTHER reason (the technical variant of the texts).
 */
class AuthState(application: Application) : AndroidViewModel(application) {

    val deliveryStatus: MutableLiveData<DeliveryStatusInfo.StatusReason?> = MutableLiveData()

    val technicalError: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>(false).apply {
        addSource(deliveryStatus, ColorObserver(this, this@AuthState, 1))
    }

    val descriptionVisible: MutableLiveData<Boolean> = MutableLiveData(false)

    val infoText: MutableLiveData<CharSequence> = MutableLiveData()

    val description: MutableLiveData<String> = MutableLiveData()
}
