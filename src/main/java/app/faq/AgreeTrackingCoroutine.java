/*
 * Runs the body launched by the tracking dialog's agree action: it tracks the agree tap, resumes
 * the dialog's pending loading continuation with true and dismisses the dialog. On any exception
 * it logs the error and, when n_2.z returns true for the launching scope, shows a long toast with
 * a localized API error text or the bundled string resource. create copies the captured dialog and
 * application into a fresh instance and stores the scope in L$0, and invoke runs that instance
 * once with Unit.
 */
package app.faq;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import kotlinx.coroutines.CoroutineScopeKt;

import app.analytics.AnalyticsTracker;
import app.tracking.TrackingEvent;

import fr.midazo.str.STR;
import fr.midazo.str.edf.R;
import androidx.activity.n_2;

@kotlin.coroutines.jvm.internal.DebugMetadata(
    c = "fr.midazo.str.ui.UIDialogInfoTracking$agree$1",
    f = "UIDialogInfoTracking.kt",
    l = {},
    m = "invokeSuspend"
)
public final class AgreeTrackingCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  // Holds the coroutine scope set by create; the error path reads it before deciding whether to
  // show the toast.
  public Object L$0;
  public final InfoTrackingDialog dialogFragment;
  public final STR application;

  public AgreeTrackingCoroutine(InfoTrackingDialog dialogFragment, STR application, kotlin.coroutines.Continuation<? super AgreeTrackingCoroutine> $completion) {
    super(2, (kotlin.coroutines.Continuation) $completion);
    this.dialogFragment = dialogFragment;
    this.application = application;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    // Rethrows a failure passed in as the resume value before any work; the body has no suspension
    // points, so it runs to completion in one pass.
    kotlin.ResultKt.throwOnFailure($result);
    kotlinx.coroutines.CoroutineScope $this$launch = (kotlinx.coroutines.CoroutineScope) this.L$0;

    try {
      Context ctx = this.dialogFragment.W();
      AnalyticsTracker.track(ctx, TrackingEvent.TRACKING_CONSENT_TAP_AGREE);
      // Resuming happens before dismiss, so whoever waits on loading receives true even though the
      // dialog then closes.
      this.dialogFragment.loading.resumeWith(Boolean.TRUE);
      this.dialogFragment.dismiss();
    } catch (Exception e) {

      Log.e("UIDialogInfoTracking", "error: update status failed", e);

      if (n_2.z($this$launch)) {
        Context context = this.dialogFragment.W();
        CharSequence message = this.application.getStt().findText("error_apiException_description");
        // A null lookup falls back to the resource string, so the toast always has text.
        if (message == null) {
          message = this.dialogFragment.getString(R.string.error_api_exception_description);
        }
        Toast.makeText(context, message, 1).show();
      }
    }

    return kotlin.Unit.INSTANCE;
  }

  @Override
  public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
    AgreeTrackingCoroutine coroutine = new AgreeTrackingCoroutine(this.dialogFragment, this.application, (kotlin.coroutines.Continuation) completion);
    coroutine.L$0 = value;
    return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) coroutine;
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((AgreeTrackingCoroutine) (Object) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
  }
}
