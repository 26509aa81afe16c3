/*
 * Binds a layout with a single text view whose text key is applied once. There are no variables
 * and no observed fields: j0 sets the single initial bit, d0 consumes it and writes the text, and
 * every later pass finds nothing to do until the next reset.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.midazo.str.edf.R;

public final class WifiSearchBinding extends SingleViewBinding {

  @NonNull
  public final TextView wifiText;

  public long mDirtyFlags = -1L;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/

  public WifiSearchBinding(@Nullable final androidx.databinding.c_2 bindingComponent, @NonNull final View root) {
    // Two binding slots: the root LinearLayout at 0 and the wifi text at 1.
    this(bindingComponent, root, ViewDataBinding.l0(bindingComponent, root, 2, null, null));
  }

  private WifiSearchBinding(final androidx.databinding.c_2 bindingComponent, final View root,
                            final Object[] bindings) {
    super(root, bindingComponent);
    ((LinearLayout) bindings[0]).setTag(null);
    this.wifiText = (TextView) bindings[1];
    this.wifiText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    j0();
  }

  @Override
  public final void d0() {
    long dirtyFlags = 0;
    // Flags are read and cleared together under the lock, so each reset is consumed by exactly one
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only j0 and the start value set 0x1, so the text is written once after each reset.
    if ((dirtyFlags & 0x1L) != 0) {
        androidx.activity.n_2.V(this.wifiText, "config_search_wifi_around", null, null, null);
    }
  }

  @Override
  public final boolean h0() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void j0() {
    synchronized (this) {
      // Resets to the single initial bit, which makes h0 report pending work until d0 consumes it.
      mDirtyFlags = 0x1L;
    }
    o0();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout has no variables, so every id is refused.
    return false;
  }

  @Override
  public final boolean m0(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
