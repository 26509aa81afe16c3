/*
 * Task that asks the bound review service for an in-app review of the manager's package. execute
 * sends the package name, a bundle from ReviewBundles and a new ReviewInstallCallback that carries
 * the result callback. A RemoteException is logged and turned into a failure on that same
 * callback.
 */
package review;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import core.Logger;
import core.ReviewService;
import core.TaskRunnable;

import tasks.ResultCallback;

public final class ReviewRequestTask extends TaskRunnable {
  public final ReviewManager manager;
  public final ResultCallback completionSource;

  public ReviewRequestTask(ReviewManager manager, ResultCallback statusCallback, ResultCallback resultCallback) {
    super(statusCallback);
    this.manager = manager;
    this.completionSource = resultCallback;
  }

  @Override
  public final void execute() {
    try {
      // The service is read from the manager's connection at run time and cast to ReviewService,
      // so it must be bound by then or the call fails.
      IInterface service = this.manager.connection.service;
      Bundle bundle = ReviewBundles.create();
      ((ReviewService) service).requestInAppReview(this.manager.packageName, bundle, new ReviewInstallCallback(this.manager, this.completionSource));
    } catch (RemoteException e) {
      Logger logger = ReviewManager.LOGGER;
      Object[] args = {this.manager.packageName};
      // 6 is Log.ERROR, so the message is only formatted when that level is loggable for PlayCore.
      if (Log.isLoggable("PlayCore", 6)) {
        Log.e("PlayCore", Logger.formatMessage(logger.tag, "error requesting in-app review for %s", args), e);
      }
      this.completionSource.setException(new RuntimeException(e));
    }
  }
}
