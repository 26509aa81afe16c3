/*
 * ResultReceiver that completes its TaskCompletionSource with null on any result, ignoring the
 * code and bundle. Results are delivered through the given Handler.
 */
package review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewResultReceiver extends ResultReceiver {
  public final TaskCompletionSource callback;

  public ReviewResultReceiver(Handler handler, TaskCompletionSource resultCallback) {
    super(handler);
    this.callback = resultCallback;
  }

  public final void onReceiveResult(int resultCode, Bundle resultData) {
    this.callback.setResult(null);
  }
}
