/*
 * Binds a tab strip over a view pager. Its only variable, a UserSpaceConsumptionViewModel state,
 * supplies the hasMultipleViews flag that is passed to n_2.X for the tab layout. setState sets bit
 * 0x1, j0 sets the full-rebind bit 0x4, and d0 applies either one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import app.consumption.viewmodel.UserSpaceConsumptionViewModel;
import com.google.android.material.tabs.TabLayout;
import fr.midazo.str.edf.R;
import androidx.activity.n_2;
import androidx.databinding.c_2;

public final class ConsumptionTabsBinding extends TabbedPagerBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Dirty flags: 0x1 state, 0x4 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // The pager is found by id into slot 2; slot 1 is the tab layout and slot 0 the root,
        // three slots in all.
        sViewsWithIds.put(R.id.consumption_viewpager, 2);
    }

    public ConsumptionTabsBinding(c_2 bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ConsumptionTabsBinding(c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TabLayout) bindings[1], (ViewPager2) bindings[2]);
        this.tabLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        j0();
    }

    @Override
    public final void d0() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UserSpaceConsumptionViewModel state = this.state;
        boolean stateHasMultipleViews = false;
        long stateChanged = dirtyFlags & 0x5L;
        // Mask 0x5 is the state bit plus full rebind. With a null state the flag stays false, and
        // false is still passed on a full pass.
        if (stateChanged != 0L && state != null) {
            stateHasMultipleViews = state.getHasMultipleViews();
        }
        if (stateChanged != 0L) {
            n_2.X(this.tabLayout, stateHasMultipleViews);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 23 is the state; any other id is refused with false.
        if (23 == variableId) {
            setState((UserSpaceConsumptionViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setState(UserSpaceConsumptionViewModel state) {
        this.state = state;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        F(23);
        o0();
    }

    @Override
    public final boolean m0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void onRebind() {
    }
}
