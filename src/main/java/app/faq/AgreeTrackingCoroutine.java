package app.faq;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.n_2;

import app.analytics.AnalyticsTracker;
import app.tracking.TrackingEvent;

import fr.midazo.str.STR;
import fr.midazo.str.edf.R;

@m6.e_2(
    c = "fr.midazo.str.ui.UIDialogInfoTracking$agree$1",
    f = "UIDialogInfoTracking.kt",
    l = {},
    m = "invokeSuspend"
)
public final class AgreeTrackingCoroutine extends m6.i_2 implements q6.p_2 {
  public Object L$0;
  public final InfoTrackingDialog dialogFragment;
  public final STR application;

  public AgreeTrackingCoroutine(InfoTrackingDialog dialogFragment, STR application, k6.d_2<? super AgreeTrackingCoroutine> $completion) {
    super(2, (k6.d_2) $completion);
    this.dialogFragment = dialogFragment;
    this.application = application;
  }

  @Override
  public final Object l(Object $result) {
    // This rethrows any failure already carried in the incoming result before doing work.
    a7.a0_2.v($result);
    a7.b0_2 $this$launch = (a7.b0_2) this.L$0;

    try {
      // Tracking, publishing consent and dismissing run in order. If any of them throws, the steps
      // after it are skipped.
      Context ctx = this.dialogFragment.W();
      AnalyticsTracker.trackAction(ctx, TrackingEvent.TRACKING_CONSENT_TAP_AGREE);
      this.dialogFragment.consentResult.h(Boolean.TRUE);
      this.dialogFragment.d0(false, false);
    } catch (Exception e) {

      Log.e("UIDialogInfoTracking", "error: update status failed", e);

      // The error toast is shown only while the launching scope is still active, so a cancelled
      // dialog shows nothing.
      if (n_2.z($this$launch)) {
        Context context = this.dialogFragment.W();
        // A remotely configured text takes precedence, and the bundled string resource is the
        // fallback when it is null.
        CharSequence message = this.application.getConfig().getText("error_apiException_description");
        if (message == null) {
          message = this.dialogFragment.s(R.string.error_api_exception_description);
        }
        Toast.makeText(context, message, 1).show();
      }
    }

    return h6.j_2.a;
  }

  @Override
  public final k6.d_2<h6.j_2> g(Object value, k6.d_2<?> completion) {
    AgreeTrackingCoroutine coroutine = new AgreeTrackingCoroutine(this.dialogFragment, this.application, (k6.d_2) completion);
    // The scope is stored here so that l can read it as the launch scope.
    coroutine.L$0 = value;
    return (k6.d_2<h6.j_2>) (k6.d_2) coroutine;
  }

  @Override
  public final Object c(Object scope, Object completion) {
    return ((AgreeTrackingCoroutine) (Object) this.g((a7.b0_2) scope, (k6.d_2) completion)).l(h6.j_2.a);
  }
}
