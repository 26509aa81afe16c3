/*
 * Navigation arguments for the user space, made of a single toDevice flag. fromBundle reads it and
 * defaults to false when the key is absent. Equality and hash depend on that flag alone.
 */
package userspace;

import android.os.Bundle;

import internal.Intrinsics;
import androidx.navigation.NavArgs;

public final class UserSpaceArgs
  implements NavArgs
{
  public final boolean toDevice;

  public static final UserSpaceArgs fromBundle(final Bundle bundle)
  {
    Intrinsics.e(bundle, "bundle");
    bundle.setClassLoader(UserSpaceArgs.class.getClassLoader());
    final boolean toDevice;
    if (bundle.containsKey("toDevice")) {
      toDevice = bundle.getBoolean("toDevice");
    }
    else {
      toDevice = false;
    }

    return new UserSpaceArgs(toDevice);
  }

  public UserSpaceArgs(final boolean toDevice)
  {
    this.toDevice = toDevice;
  }

  public UserSpaceArgs()
  {
    this(false);
  }

  @Override
  public final boolean equals(final Object other)
  {
    if (this == other) {
      return true;
    }
    else if (!(other instanceof UserSpaceArgs)) {
      return false;
    }
    else {
      final UserSpaceArgs that = (UserSpaceArgs) other;
      return this.toDevice == that.toDevice;
    }
  }

  @Override
  public final int hashCode()
  {
    // true hashes to 1 and false to 0, which is consistent with equals.
    return this.toDevice ? 1 : 0;
  }

  @Override
  public final String toString()
  {
    return "UIUserSpaceArgs(toDevice=" + this.toDevice + ")";
  }
}
