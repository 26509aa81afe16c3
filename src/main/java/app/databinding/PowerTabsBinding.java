/*
 * Passes a boolean LiveData held by the pager model, together with the tab layout, to n_2.X.
 * setPagerModel and m0 set bits in dirtyFlags. d0 clears them under the lock and rereads the flag
 * when any of its bits is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.ixnetec.PowerViewModel;
import com.google.android.material.tabs.TabLayout;
import fr.midazo.str.edf.R;

public final class PowerTabsBinding extends TabPagerBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 from m0 when local field 0 changes, 2 from setPagerModel, 8 the full pass from j0.
     */
    public long dirtyFlags;

    static {
        SparseIntArray _sViewsWithIds = new SparseIntArray();
        sViewsWithIds = _sViewsWithIds;
        _sViewsWithIds.put(R.id.power_viewpager, 2);
    }

    public PowerTabsBinding(androidx.databinding.c_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.l0(bindingComponent, view, 3, null, sViewsWithIds));
    }

    // The views are mapped once and the same array is handed to the super constructor
    private PowerTabsBinding(androidx.databinding.c_2 bindingComponent, View view, Object[] bindings) {
        // Slot 1 is the tab layout and slot 2 the pager found by id; slot 0, the root, gets no
        // field.
        super(bindingComponent, view, (TabLayout) bindings[1], (ViewPager2) bindings[2]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tabLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        j0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void d0() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PowerViewModel _pagerModel = this.mPagerModel;
        // Mask 11 is bits 8, 2 and 1, so a new model, a changed flag or the full pass all reread
        // it; e.g. setPagerModel gives 2 & 11 = 2.
        long dirtyFlags2 = dirtyFlags & 11;
        boolean visible = false;
        if (dirtyFlags2 != 0) {
            androidx.lifecycle.MutableLiveData<Boolean> visibleData = null;
            if (_pagerModel != null) {
                visibleData = _pagerModel.visible;
            }
            // The LiveData is handed to r0 under local field 0 even when null; m0 maps that field
            // to bit 1.
            r0(0, visibleData);
            Boolean value;
            if (visibleData != null) {
                value = visibleData.getValue();
            } else {
                value = null;
            }
            // A null model, null LiveData or unset value all reach p0 as null.
            visible = ViewDataBinding.p0(value);
        }
        if (dirtyFlags2 != 0) {
            androidx.activity.n_2.X(this.tabLayout, visible);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean h0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void j0() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        o0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean m0(int localFieldId, int variableId, Object object) {
        if (localFieldId != 0) {
            return false;
        }
        LiveData visibleData = (LiveData) object;
        // Only variableId 0 marks bit 1 and returns true.
        if (variableId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags = 1 | this.dirtyFlags;
        }
        return true;
    }

    @Override
    public final void refreshTabs() {
    }

    @Override
    public final void setPagerModel(PowerViewModel _pagerModel) {
        this.mPagerModel = _pagerModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Id 23 is the same id setVariable accepts for the pager model.
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (23 == variableId) {
            setPagerModel((PowerViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
