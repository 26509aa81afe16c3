/*
 * Callback handed to the review service with each request, carrying the ReviewManager, the
 * ResultCallback to complete and a Logger tagged OnRequestInstallCallback.
 */
package review;

import core.Logger;
import core.ReviewCallbackBase;

import tasks.ResultCallback;

public final class ReviewInstallCallback extends ReviewCallbackBase {
  public final ReviewManager manager;
  public final Logger logger;
  public final ResultCallback completionSource;

  public ReviewInstallCallback(ReviewManager manager, ResultCallback callback) {
    this.logger = new Logger("OnRequestInstallCallback");
    this.manager = manager;
    this.completionSource = callback;
  }
}
