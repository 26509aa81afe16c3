/*
 * Binds a fixed server-down screen with two texts and no variables. The constructor maps six
 * slots, hands slots 2 and 1 to TwoTextBinding as consumptionLabel and subtitle, and calls j0. d0
 * passes the two string keys to n_2.V only when the full-rebind bit 0x2 is set, so after that pass
 * the texts are not set again until j0 runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;

import fr.midazo.str.edf.R;
import androidx.activity.n_2;
import androidx.databinding.c_2;

public final class ServerDownBinding extends TwoTextBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Dirty flags: 0x2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // The logo, animation and FAQ container are located by id into slots 3, 4 and 5.
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.anim, 4);
        sViewsWithIds.put(R.id.btn_faq, 5);
    }

    public ServerDownBinding(c_2 bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ServerDownBinding(c_2 bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to consumptionLabel and slot 1 to subtitle, following TwoTextBinding's
        // parameter order.
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1]);
        LottieAnimationView anim = (LottieAnimationView) bindings[4];
        FragmentContainerView faqContainer = (FragmentContainerView) bindings[5];
        ImageView logo = (ImageView) bindings[3];
        this.consumptionLabel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitle.setTag(null);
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
        if ((dirtyFlags & 0x2L) != 0L) {
            // consumptionLabel receives the instructions key and subtitle receives the title key.
            n_2.V(this.consumptionLabel, "server_down_instructions", null, null, null);
            n_2.V(this.subtitle, "server_down_title", null, null, null);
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
            // 0x2 is the only bit this class uses, so each j0 repeats the whole update.
            mDirtyFlags = 0x2L;
        }
        o0();
    }

    @Override
    public final boolean m0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void refreshViews() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
