/*
 * Renders a selected flag and a count onto a root view, an icon and three text views. Each setter
 * stores its value, sets one bit in dirtyFlags and calls o0. d0 then takes and clears all bits
 * under the lock and rewrites only the views whose bits are set. The root tint and the icon follow
 * mSelected and titleText follows mCount, while the two string keys for subtitleText and valueText
 * are sent only on the full pass that j0 requests.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapters.TextBindingAdapter;
import fr.midazo.str.edf.R;

public final class ContractInfoBinding extends StatusBinding2 {
    /**
     * Bit 1 marks mSelected, bit 2 marks mCount and bit 4 is the full pass; the constructor stores
     * -1 and j0 then narrows it to 4.
     */
    public long dirtyFlags;

    public ContractInfoBinding(androidx.databinding.c_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.l0(bindingComponent, view, 5, null, null));
    }

    // The views are mapped once and the same array is handed to the super constructor
    private ContractInfoBinding(androidx.databinding.c_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        this.root.setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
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
        Boolean _selected = this.mSelected;
        Integer _count = this.mCount;
        // Mask 5 is bits 1 and 4, so a new selected value or the full pass recomputes the tint; a
        // count-only change (flags 2) gives 0 here and leaves the root and icon untouched.
        long dirtyFlags3 = dirtyFlags & 5;
        int color = 0;
        boolean selected;
        if (dirtyFlags3 != 0) {
            selected = ViewDataBinding.p0(_selected);
            if (dirtyFlags3 != 0) {
                dirtyFlags |= selected ? 16 : 8;
            }
            // The colour is resolved against the root view: white while selected, the primary
            // colour otherwise, and it is applied only under the same mask below.
            color = ViewDataBinding.g0(this.root, selected ? android.R.color.white : R.color.primary);
        } else {
            selected = false;
        }
        long dirtyFlags4 = dirtyFlags & 6;
        // Mask 6 is bits 2 and 4; for example setCount(3) leaves flags at 2, so titleText gets
        // "3", while a null count passes null to the adapter.
        String countString = dirtyFlags4 != 0 && _count != null ? _count.toString() : null;
        if ((dirtyFlags & 5) != 0) {
            if (ViewDataBinding.t >= 21) {
                this.root.setBackgroundTintList(ColorStateList.valueOf(color));
            }
            androidx.activity.n_2.X(this.icon, selected);
        }
        if (dirtyFlags4 != 0) {
            TextBindingAdapter.setText(this.titleText, countString);
        }
        // Only the full pass reaches this branch, since no setter sets bit 4.
        if ((dirtyFlags & 4) != 0) {
            androidx.activity.n_2.V(this.subtitleText, "common_kva", null, null, null);
            androidx.activity.n_2.V(this.valueText, "power_contract", null, null, null);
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
            this.dirtyFlags = 4L;
        }
        o0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean m0(int localFieldId, int variableId, Object object) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (26 == variableId) {
            setCount((Integer) variable);
        } else if (37 == variableId) {
            setSelected((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setCount(Integer _count) {
        this.mCount = _count;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        F(26);
        o0();
    }

    @Override
    public final void setSelected(Boolean _selected) {
        this.mSelected = _selected;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        F(37);
        o0();
    }
}
