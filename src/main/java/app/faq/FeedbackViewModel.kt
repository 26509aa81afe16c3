/*
 * Holds the state of a feature-rating form: a chosen reaction, a free-text reason and the rated
 * feature. canSubmit is recomputed whenever either LiveData changes, and it is true only with a
 * reaction and a non-empty reason. submit reads all three values, which must be set beforehand,
 * and sends them as a JSON PUT inside api.actionWithLoader.
 */
package app.faq

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.tracking.FeatureType
import app.tracking.FeedbackReaction
import org.json.JSONObject
import z5.VMAPI

class FeedbackViewModel(application: Application) : AndroidViewModel(application) {

    val response: MutableLiveData<FeedbackReaction?> = MutableLiveData(null)
    // Starts empty, so a reaction submitted at once (LIKE, NEUTRAL) is sent with an empty reason.
    val reason: MutableLiveData<String?> = MutableLiveData("")
    /**
     * Example: response LIKE with reason "" gives false, and typing "x" then makes it true; a null
     * reason also gives false.
     */
    val canSubmit: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(response) { updateCanSubmit(this, this@FeedbackViewModel) }
        addSource(reason) { updateCanSubmit(this, this@FeedbackViewModel) }
    }

    /**
     * Must be assigned before submit, which otherwise throws NullPointerException.
     */
    var feature: FeatureType? = null

    suspend fun submit(api: VMAPI) {
        val response = this.response.value ?: throw NullPointerException("response")
        val reason = this.reason.value ?: throw NullPointerException("reason")
        val feature = this.feature ?: throw NullPointerException("feature")
        // The body carries the feature name behind a fixed prefix and the reaction as its enum
        // constant name.
        api.actionWithLoader {
            api.feedback().client
                .also { client ->
                    client.addPathSegments("v1/sites/-/feature-rating")
                }
                .request(
                    "PUT",
                    JSONObject()
                        .put("feature", "edf.str.android.${feature.name}")
                        .put("response", response.name)
                        .put("reason", reason)
                )
        }
    }

    companion object {
        @JvmStatic
        fun updateCanSubmit(
            canSubmit: MediatorLiveData<Boolean>,
            vm: FeedbackViewModel
        ) {
            val response: Boolean
            response = vm.response.value != null
            val reason = !vm.reason.value.isNullOrEmpty()
            canSubmit.value = response && reason
        }
    }
}
