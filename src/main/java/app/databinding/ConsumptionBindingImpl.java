/*
 * Binds a ConsumptionTab to the beginning and instructions text views. The setter and j0 record
 * dirty bits in pendingFlags under the object lock, and d0 later takes and clears them and
 * rewrites only the views whose bits are set. Bit 1 means the tab changed, bit 4 means a full
 * refresh, and h0 reports whether any bit is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import adapters.TextBindingAdapter;
import fr.midazo.str.edf.R;
import fr.midazo.str.ui.userSpace.consumption.UIUserSpaceConsumption.ConsumptionTab;

public final class ConsumptionBindingImpl extends ConsumptionBinding4 {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long pendingFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.anim, 3);
        sparseIntArray.put(R.id.arrow, 4);
    }

    public ConsumptionBindingImpl(androidx.databinding.c_2 component, View root) {
        // Five binding slots: the private constructor reads slot 0 as the ConstraintLayout root
        // and slots 1, 2 and 3 as beginning, instructions and animation, and VIEWS_WITH_IDS places
        // anim in slot 3.
        this(component, root, ViewDataBinding.l0(component, root, 5, null, VIEWS_WITH_IDS));
    }

    // The views are mapped once and then handed to the superclass constructor.
    private ConsumptionBindingImpl(androidx.databinding.c_2 component, View root, Object[] bindings) {
        super(component, root, (LottieAnimationView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        // All bits are set, so h0 reports pending work until the first d0 clears them.
        this.pendingFlags = -1L;
        this.instructions.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.beginning.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setConsumption((ConsumptionTab) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override // app.databinding.ConsumptionBinding4
    public final void setConsumption(ConsumptionTab consumptionTab) {
        this.consumption = consumptionTab;
        // The lock is needed because d0 reads and clears pendingFlags under the same lock, so a
        // bit set during a pass survives for the next one.
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        F(2);
        o0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void d0() {
        long flags;
        TextView textView;
        long flags2;
        int i2;
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        ConsumptionTab consumptionTab = this.consumption;
        String beginningText = null;
        int i3 = 0;
        String beginningId = null;
        // Mask 5 is bit 1 or bit 4. Example: after setConsumption alone flags is 1, so 1 & 5 = 1
        // rebuilds the beginning text, while 1 & 4 = 0 below leaves the instructions untouched.
        if ((flags & 5) != 0) {
            // A null tab, like every tab other than LAST_HOUR, gets the today wording.
            boolean z = consumptionTab == ConsumptionTab.LAST_HOUR;
            if ((flags & 5) != 0) {
                if (z) {
                    flags2 = flags | 16;
                    i2 = 64;
                } else {
                    flags2 = flags | 8;
                    i2 = 32;
                }
                flags = flags2 | i2;
            }
            if (z) {
                textView = this.beginning;
                i3 = R.string.consumption_last_hour_beginning;
            } else {
                textView = this.beginning;
                i3 = R.string.consumption_today_beginning;
            }
            String string = textView.getResources().getString(i3);
            if (z) {
                beginningId = "consumption_last_hour_beginning";
            } else {
                beginningId = "consumption_today_beginning";
            }
            beginningText = string;
        }
        // Only bit 4 reaches this branch, since the instructions do not depend on the tab.
        if ((flags & 4) != 0) {
            androidx.activity.n_2.V(this.instructions, "consumption_beginning_instructions", null, null, null);
        }
        if ((flags & 5) != 0) {
            TextBindingAdapter.setText(this.beginning, beginningText);
            androidx.activity.n_2.V(this.beginning, beginningId, null, null, null);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean h0() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void j0() {
        synchronized (this) {
            // Assigned, not OR-ed: bit 4 alone already makes d0 rebuild both views, because both
            // of its masks include 4.
            this.pendingFlags = 4L;
        }
        o0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean m0(int localFieldId, int fieldId, Object object) {
        // Returns false for any field change, so only setConsumption and j0 set dirty bits.
        return false;
    }

    @Override // app.databinding.ConsumptionBinding4
    public final void releaseViews() {}
}
