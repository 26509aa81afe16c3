/*
 * Binds a screen with a title, a description, an animation, and previous and next buttons. On a
 * full rebind it gives the four text-bearing views their keyed n_2.V calls and wires the click
 * listeners. The single variable, a UIRebootErl screen, is only stored for use by clicks. Previous
 * logs an event and calls onBackPressed; next logs an event and navigates through the nav
 * controller found for nav_erl_update_fragment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.analytics.AnalyticsTracker;
import app.callback.ClickHandler;
import app.tracking.TrackingEvent;
import app.util.CoroutineUtils;
import fr.midazo.str.edf.R;
import fr.midazo.str.ui.erlinstallation.UIRebootErl;

public final class RebootErlBinding extends RebootErlBindingBase implements ClickHandler.ClickCallbackHandler {

    /**
     * Slots 5 and 6 hold views found only by id; slot 5 becomes animationView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.anim, 5);
        sViewsWithIds.put(R.id.btn_faq, 6);
    }
    /**
     * mCallback5 carries id 1 (previous) and mCallback4 carries id 2 (next), as handled in
     * onClick.
     */
    public final ClickHandler mCallback5;
    public final ClickHandler mCallback4;

    public RebootErlBinding(androidx.databinding.c_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.l0(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private RebootErlBinding(androidx.databinding.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LottieAnimationView) bindings[5]
            , (AppCompatButton) bindings[4]
            , (AppCompatButton) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.nextButton.setTag(null);
        this.previousButton.setTag(null);
        this.descriptionView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback5 = new ClickHandler(this, 1);
        mCallback4 = new ClickHandler(this, 2);
        j0();
    }

    @Override
    public final void j0() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit and the only bit d0 tests.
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
    public final void setRebootErl(UIRebootErl rebootErl) {
        this.rebootErl = rebootErl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        F(36);
        super.o0();
    }

    @Override
    public final void d0() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Listeners and the keyed n_2.V calls run once per full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.nextButton.setOnClickListener(mCallback4);
            androidx.activity.n_2.V(this.nextButton, "common_btn_next", null, null, null);
            this.previousButton.setOnClickListener(mCallback5);
            androidx.activity.n_2.V(this.previousButton, "common_btn_previous", null, null, null);
            androidx.activity.n_2.V(this.descriptionView, "reboot_desc", null, null, null);
            androidx.activity.n_2.V(this.titleView, "reboot_title", null, null, null);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // Both cases do nothing while rebootErl is null; the next case navigates with
        // action_UIRebootErl_to_UIWaitErlCharged and null arguments.
        switch(sourceId) {
            case 1: {
                UIRebootErl rebootErl = this.rebootErl;
                if (rebootErl != null) {
                    AnalyticsTracker.logEvent(rebootErl.W(), TrackingEvent.REBOOT_ERL_TAP_PREVIOUS);
                    rebootErl.V().onBackPressed();
                }
                break;
            }
            case 2: {
                UIRebootErl rebootErl = this.rebootErl;
                if (rebootErl != null) {
                    AnalyticsTracker.logEvent(rebootErl.W(), TrackingEvent.REBOOT_ERL_TAP_NEXT);
                    androidx.activity.m_2.f(CoroutineUtils.findNavController(rebootErl.V(), R.id.nav_erl_update_fragment),
                            R.id.action_UIRebootErl_to_UIWaitErlCharged, null);
                }
                break;
            }
        }
    }
    public long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 36 is accepted, the same id setRebootErl passes to F.
        if (36 == variableId) {
            setRebootErl((UIRebootErl) variable);
        } else {
            return false;
        }
        return true;
    }
}
