/*
 * Binds a layout holding a single text view to a fixed string key and takes no variables. The
 * constructor maps two slots (the root and the text), tags the root and calls j0, which sets the
 * full-rebind bit 0x1. d0 passes "config_check_credentials" to n_2.V only when that bit is set and
 * clears the flags.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import fr.midazo.str.edf.R;
import androidx.activity.n_2;
import androidx.databinding.c_2;

public final class CredentialsCheckBinding extends DrawerNavigationBindingBase {

    // Dirty flags: 0x1 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final TextView checkView;

    public CredentialsCheckBinding(c_2 bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private CredentialsCheckBinding(c_2 bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.checkView = (TextView) bindings[1];
        this.checkView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j0();
    }

    @Override
    public final void d0() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The text depends on no variable, so only a full rebind through j0 refreshes it.
        if ((dirtyFlags & 0x1L) != 0L) {
            n_2.V(this.checkView, "config_check_credentials", null, null, null);
        }
    }

    @Override
    public final boolean h0() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j0() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        o0();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean m0(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
