/*
 * Binding for a LinearLayout that holds one TextView and no variables. invalidateAll sets bit 0x2,
 * and the next executeBindings sees that bit and passes the view with the key
 * dialog_zoom_info_title to n_2.V. No other method here sets a bit, so that call runs only on
 * passes that follow invalidateAll, starting with the one the constructor requests.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import fr.midazo.str.edf.R;

public final class DialogZoomInfoBinding extends EmptyBindingBase  {

    public long mDirtyFlags = -1L;
    // views
    public final TextView mboundView1;

    public DialogZoomInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(root, bindingComponent);
        // With no id map and no includes, two slots are filled: slot 0 is the root and slot 1 is
        // the TextView.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a bit set by another thread during the
            // pass is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The initial -1 is replaced by 0x2 in the constructor's invalidateAll, so the first pass
        // takes this branch.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.activity.n_2.V(this.mboundView1, "dialog_zoom_info_title", null, null, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean m0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void onRefresh() {
    }
}
