/*
 * Binds a layout with an action button and a RecyclerView but no variables: setVariable refuses
 * every id, m0 ignores every notification and refreshItems does nothing. Its only dirty bit, 0x2,
 * is set by j0 and makes d0 call n_2.V on the action button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import fr.midazo.str.edf.R;

public final class RecyclerScreenBinding extends ItemListBinding  {

    /**
     * Logo, title and recycler get slots 2 to 4; the recycler is passed upward from slot 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.recycler, 4);
    }

    public RecyclerScreenBinding(androidx.databinding.c_2 bindingComponent, View root) {
        // Five slots: root at 0, the action button at 1, then the three id-only views.
        this(bindingComponent, root, ViewDataBinding.l0(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private RecyclerScreenBinding(androidx.databinding.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatButton) bindings[1]
            , (RecyclerView) bindings[4]
            );
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        j0();
    }

    @Override
    public final void j0() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        o0();
    }

    @Override
    public final boolean h0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void refreshItems() {}

    @Override
    public final void d0() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only a full rebind sets bit 0x2, since this binding has no setters.
        if ((dirtyFlags & 0x2L) != 0) {
                androidx.activity.n_2.V(this.actionButton, "", null, null, null);
        }
    }
    public long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so any attempt to bind a value here reports failure.
        return false;
    }
}
