/*
 * Holds a Play Core ReviewManager together with a Handler on the main looper, created at
 * construction, which can post work to the main thread.
 */
package review;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.review.ReviewManager;

@SuppressLint({"RestrictedApi"})
public final class ReviewClient {
  public final ReviewManager manager;
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  public ReviewClient(ReviewManager reviewManager) {
    this.manager = reviewManager;
  }
}
