/*
 * Parcel reader paired with AbstractReviewInfo.writeToParcel that reads the PendingIntent and then
 * the int flag, where nonzero means no-op. A null intent makes ReviewInfo throw.
 */
package review;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ReviewInfoCreator implements Parcelable.Creator {
  public final Object createFromParcel(Parcel parcel) {
    return new ReviewInfo(
        (PendingIntent) parcel.readParcelable(AbstractReviewInfo.class.getClassLoader()),
        parcel.readInt() != 0);
  }

  public final Object[] newArray(int i) {
    return new AbstractReviewInfo[i];
  }
}
