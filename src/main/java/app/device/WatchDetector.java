/*
 * Decides whether the device counts as a legacy watch from its system features and SDK level,
 * keeping each feature lookup in a public static field so later calls skip the package manager.
 */
package app.device;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class WatchDetector {
  public static Boolean isLegacyWatch;
  public static Boolean hasCnGoogleFeature;
  public static Boolean isWearCached;
  public static Boolean isGoogleCached;

  // True for a watch before N, or for a watch with the "cn.google" feature before O.
  @TargetApi(26)
  public static boolean isLegacyWatch(Context context) {
    PackageManager pm = context.getPackageManager();
    // The field caches only the watch-feature result, so a true value here does not by itself mean
    // the method returns true.
    if (isLegacyWatch == null) {
      isLegacyWatch = pm.hasSystemFeature(PackageManager.FEATURE_WATCH);
    }
    if (isLegacyWatch) {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        return true;
      }
      if (hasCnGoogleFeature == null) {
        hasCnGoogleFeature = context.getPackageManager().hasSystemFeature("cn.google");
      }
      // Example: a watch on N up to below O returns the cached feature result; on O or later it
      // returns false.
      return hasCnGoogleFeature && Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }
    return false;
  }

}
