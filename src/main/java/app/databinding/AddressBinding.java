/*
 * Binding for a layout whose root LinearLayout holds an address TextView found by id. It has no
 * variables and observes no LiveData, so setVariable and m0 return false for every input.
 * executeBindings only clears the dirty flags, which leaves the view as the layout inflated it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import fr.midazo.str.edf.R;

public final class AddressBinding extends TextBindingBase  {

    /**
     * R.id.address is mapped to slot 1 of the array from mapBindings, and the constructor reads
     * that slot as the TextView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.address, 1);
    }
    public long mDirtyFlags = -1L;

    public AddressBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots are filled: slot 0 is the root and slot 1 is the address view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private AddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets code that holds only the
        // view reach the binding.
        root.setTag(R.id.dataBinding, this);
        // This sets bit 0x2 and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions depend on the flags, so the pass only clears them. hasPendingBindings
            // then reports false until invalidateAll sets 0x2 again.
            mDirtyFlags = 0;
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
