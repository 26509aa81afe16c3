/*
 * Parcelable review handle made of a PendingIntent and a no-op flag. writeToParcel writes them in
 * that order, the flag as 1 or 0, and CREATOR reads them back in the same order.
 */
package review;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"RestrictedApi"})
public abstract class AbstractReviewInfo implements Parcelable {
  public static final Parcelable.Creator<AbstractReviewInfo> CREATOR = new ReviewInfoCreator();

  public abstract PendingIntent getPendingIntent();

  public abstract boolean isNoOp();

  public final int describeContents() {
    return 0;
  }

  public final void writeToParcel(Parcel parcel, int i) {
    parcel.writeParcelable(getPendingIntent(), 0);
    parcel.writeInt((isNoOp()) ? 1 : 0);
  }
}
