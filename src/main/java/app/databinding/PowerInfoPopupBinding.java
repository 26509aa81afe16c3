/*
 * Binds an information popup whose texts switch on one Boolean, mEnabled. True shows the power
 * instructions under a "good to know" heading; false shows the consumption text under an
 * "important" heading. The subtitle's key is applied once on the initial pass, while the n_2.X
 * call on the subtitle follows mEnabled. No LiveData is observed, so only setEnabled and j0 give
 * d0 work to do.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import adapters.TextBindingAdapter;
import fr.midazo.str.edf.R;

public final class PowerInfoPopupBinding extends BooleanTextBinding {

    public static final SparseIntArray sViewIds;
    /**
     * Bit 1 is the enabled flag, and bit 4 the initial pass set by j0.
     */
    public long dirtyFlags;
    // The base's views under this layout's names.
    public final TextView message;
    public final TextView subtitle;
    public final TextView title;

    static {
        sViewIds = new SparseIntArray();
        // Slot 4 of the view array is found by R.id.bar; the constructor reads only slots 0 to 3.
        sViewIds.put(R.id.bar, 4);
    }

    public PowerInfoPopupBinding(androidx.databinding.c_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.l0(bindingComponent, view, 5, null, sViewIds));
    }

    private PowerInfoPopupBinding(androidx.databinding.c_2 bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (TextView) objArr[2], (TextView) objArr[3], (TextView) objArr[1]);
        this.message = titleView;
        this.subtitle = subtitleView;
        this.title = footerView;
        this.dirtyFlags = -1;
        this.message.setTag(null);
        this.subtitle.setTag(null);
        ((LinearLayout) objArr[0]).setTag(null);
        this.title.setTag(null);
        view.setTag(R.id.dataBinding, this);
        j0();
    }

    @Override
    public final boolean h0() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void j0() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        o0();
    }

    @Override
    public final boolean m0(int i, int i2, Object obj) {
        // Returns false for every field, since this binding observes no LiveData.
        return false;
    }

    @Override
    public final void setEnabled(Boolean bool) {
        this.mEnabled = bool;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        F(21);
        o0();
    }

    @Override
    public final void d0() {
        long j;
        String str;
        String str2;
        String str3;
        String str4;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean bool = this.mEnabled;
        boolean z = false;
        // 5 is 4|1, so the texts are recomputed when mEnabled changes and on the initial pass.
        if ((j & 5) != 0) {
            z = ViewDataBinding.p0(bool);
            if ((j & 5) != 0) {
                j |= z ? 1360 : 680;
            }
            // Each resource shares its name with its key: true picks
            // power_information_popup_instructions and common_good_to_know, and false picks
            // consumption_information_popup and common_label_important.
            String str7 = z ? "power_information_popup_instructions" : "consumption_information_popup";
            String str8 = z ? "common_good_to_know" : "common_label_important";
            String string = this.message.getResources().getString(z ? R.string.power_information_popup_instructions : R.string.consumption_information_popup);
            str4 = str7;
            str3 = string;
            str2 = this.title.getResources().getString(z ? R.string.common_good_to_know : R.string.common_label_important);
            str = str8;
        } else {
            str4 = null;
            str3 = null;
            str2 = null;
            str = null;
        }
        if ((j & 5) != 0) {
            TextBindingAdapter.setText(this.message, str3);
            androidx.activity.n_2.V(this.message, str4, null, null, null);
            // z drives n_2.X for the subtitle on the same passes that reset the texts.
            androidx.activity.n_2.X(this.subtitle, z);
            TextBindingAdapter.setText(this.title, str2);
            androidx.activity.n_2.V(this.title, str, null, null, null);
        }
        // Bit 4 is set only by j0, so the asterisk key is applied once per full reset.
        if ((j & 4) != 0) {
            androidx.activity.n_2.V(this.subtitle, "power_information_popup_asterisk", null, null, null);
        }
    }

    @Override
    public final void refreshState() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (21 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
