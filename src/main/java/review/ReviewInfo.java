/*
 * Immutable value implementation of AbstractReviewInfo that rejects a null PendingIntent and
 * compares, hashes and prints by both fields.
 */
package review;

import android.app.PendingIntent;

public final class ReviewInfo extends AbstractReviewInfo {
  public final PendingIntent pendingIntent;
  public final boolean noOp;

  public ReviewInfo(PendingIntent pendingIntent, boolean noOp) {
    if (pendingIntent != null) {
      this.pendingIntent = pendingIntent;
      this.noOp = noOp;
      return;
    }
    throw new NullPointerException("Null pendingIntent");
  }

  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Accepts any AbstractReviewInfo and compares through its getters, so a different subclass
    // with equal values also matches.
    if (obj instanceof AbstractReviewInfo) {
      AbstractReviewInfo abstractReviewInfo = (AbstractReviewInfo) obj;
      if (this.pendingIntent.equals(abstractReviewInfo.getPendingIntent())
          && this.noOp == abstractReviewInfo.isNoOp()) {
        return true;
      }
    }
    return false;
  }

  public final PendingIntent getPendingIntent() {
    return this.pendingIntent;
  }

  public final boolean isNoOp() {
    return this.noOp;
  }

  public final int hashCode() {
    // Intent hash XOR 1000003, times 1000003, then XOR 1231 when noOp is true or 1237 when it is
    // false.
    return (((this.pendingIntent.hashCode() ^ 1000003) * 1000003) ^ (true != this.noOp ? 1237 : 1231));
  }

  public final String toString() {
    return "ReviewInfo{pendingIntent=" + this.pendingIntent.toString() + ", isNoOp=" + this.noOp + "}";
  }
}
