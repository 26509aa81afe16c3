/*
 * Binds the install-instructions layout, which has no variables and no observed sources. The
 * constructor takes views from the four-slot array returned by l0, clears their tags, registers
 * itself on the root under R.id.dataBinding and calls j0. j0 sets the single dirty bit 0x1, and d0
 * consumes it by passing the two text keys to n_2.V. Because m0 and setVariable both return false,
 * nothing in this class marks it dirty apart from j0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import fr.midazo.str.edf.R;
import androidx.activity.n_2;
import androidx.databinding.c_2;

public final class InstallInstructionsBinding extends SingleTextBinding {

    /**
     * Maps R.id.icon to slot 3 of the four-slot array requested from l0; the constructor reads
     * that slot as the icon image.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static
    {
        sViewsWithIds.put(R.id.icon, 3);
    }

    // views
    public final TextView instructionsText;
    // The base's text view under this layout's name.
    public final TextView importantLabel;

    //data binding
    public long mDirtyFlags = -1L;

    public InstallInstructionsBinding(c_2 parent, View root) {
        //map views
        this(parent, root, ViewDataBinding.l0(parent, root, 4, null, sViewsWithIds));
    }

    /**
     * Slot 1 goes to the base class as its text view and comes back as importantLabel. Slot 2 is
     * the instructions text and slot 0 the root ConstraintLayout.
     */
    private InstallInstructionsBinding(c_2 parent, View root, Object[] mBindings) {
        super(parent, root, (TextView) mBindings[1]);
        importantLabel = textView;

        AppCompatImageView iconImage = (AppCompatImageView) mBindings[3];

        ((ConstraintLayout) mBindings[0]).setTag(null);

        instructionsText = (TextView) mBindings[2];
        instructionsText.setTag(null);

        importantLabel.setTag(null);

        // setting root
        root.setTag(R.id.dataBinding, this);

        // invalidate
        j0();
    }

    /**
     * Reports pending work while any bit is set. The field starts at -1, so the binding counts as
     * dirty even before the constructor's j0 narrows it to 0x1.
     */
    @Override
    public final boolean h0() {
        synchronized (this) {
            return (mDirtyFlags != 0L);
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
    public final boolean m0(int localFieldID, int fieldID, Object obj) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so a j0 that arrives mid-pass leaves a fresh bit
     * for the next one. The text keys are applied only when 0x1 was set.
     */
    @Override
    public final void d0() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1) != 0) {
            n_2.V(instructionsText, "install_instructions_stay_close", null, null, null);
            n_2.V(importantLabel, "common_label_important", null, null, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
