package consumption

import android.util.Log
import analytics.AnalyticsTracker
import app.tracking.TrackingEvent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import fr.midazo.str.STR
import fr.midazo.str.ui.userSpace.consumption.UIUserSpaceConsumption
import org.json.JSONObject
import org.threeten.bp.ZonedDateTime

/**
 * Result of the review-flow request of [UIUserSpaceConsumption.requestInAppReview]: on success the
 * review is shown and the request date is stored, the visit counter starting again from 0 (the
 * request was asked at visit [tries]: 0 for the first one, the threshold for a repeat); a failure
 * is recorded.
 */
class ReviewFlowCompleteListener(
    private val app: STR,
    private val fragment: UIUserSpaceConsumption,
    private val tries: Int,
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val manager = app.component?.manager ?: return
            manager.launchReviewFlow(fragment.requireActivity(), task.result)
            val now = ZonedDateTime.now()
            val json = JSONObject()
                .put("dateRequest", now.toString())
                .put("dateCounter", now.toString())
                .put("counter", 0)
            app.config.prefs.edit().putString("reviewEvent", json.toString()).apply()
        } else {
            Log.e("UIUserSpaceConsumption", "requestReviewFlow failed", task.exception)
            AnalyticsTracker.track(app, TrackingEvent.APP_REVIEW_FAILED)
        }
    }
}
