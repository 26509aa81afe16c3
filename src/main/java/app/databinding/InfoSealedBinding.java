/*
 * Binds a container with two included step layouts that switch on a BooleanStateViewModel's
 * isEnabled LiveData. Setters for the feedback item, feature and feedback context each set a dirty
 * bit. d0 forwards the feature and context into the includes and passes the enabled value to step
 * two and its inverse to step one. j0, h0 and setLifecycleOwner cover both included bindings as
 * well as this one.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.faq.BooleanStateViewModel;
import app.faq.FeedbackScreen;
import app.tracking.AudioChannel;
import fr.midazo.str.edf.R;
import androidx.activity.n_2;
import androidx.databinding.c_2;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.u_2;

public final class InfoSealedBinding extends InfoButtonBindingBase {

    /**
     * Three slots: the root at 0 and the two includes at 1 and 2, as declared in the static block.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Dirty flags: 0x1 isEnabled, 0x2 feedback item, 0x4 feedback context, 0x8 feature, 0x10 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final StateBinding stepOneBinding;
    public final AbstractSealedDialogBinding stepTwoBinding;

    static {
        String[] layouts = {"info_sealed_step_one", "info_sealed_step_two"};
        sIncludes.setIncludes(0, layouts, new int[]{1, 2}, new int[]{R.layout.info_sealed_step_one, R.layout.info_sealed_step_two});
    }

    public InfoSealedBinding(c_2 bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private InfoSealedBinding(c_2 bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.stepOneBinding = (StateBinding) bindings[1];
        // Each include is registered as contained only if present, but d0, h0, j0 and
        // setLifecycleOwner call both includes directly, so the layout must provide them.
        if (this.stepOneBinding != null) {
            setContainedBinding(this.stepOneBinding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        this.stepTwoBinding = (AbstractSealedDialogBinding) bindings[2];
        if (this.stepTwoBinding != null) {
            setContainedBinding(this.stepTwoBinding);
        }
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
        BooleanStateViewModel feedbackItem = this.mFeedbackItem;
        FeedbackScreen feedbackContext = this.mFeedbackContext;
        AudioChannel feature = mFeature;
        // 0x13 joins the isEnabled bit, the feedback-item bit and full rebind, so either a new
        // item or a new value re-reads the flag.
        long enabledChanged = 0x13L & dirtyFlags;
        boolean feedbackItemIsEnabledGetInverse = false;
        boolean feedbackItemIsEnabledGet;
        if (enabledChanged != 0L) {
            u_2<Boolean> feedbackItemIsEnabled = feedbackItem != null ? feedbackItem.isEnabled : null;
            // Local field 0 is the only id m0 handles, and it maps back to bit 0x1.
            updateLiveDataRegistration(0, feedbackItemIsEnabled);
            feedbackItemIsEnabledGet = ViewDataBinding.safeUnbox(feedbackItemIsEnabled != null ? feedbackItemIsEnabled.d() : null);
            // Example: a null item or null value gives false, so step one's j is passed true and
            // step two's false; a true value swaps them.
            feedbackItemIsEnabledGetInverse = ViewDataBinding.safeUnbox(!feedbackItemIsEnabledGet);
        } else {
            feedbackItemIsEnabledGet = false;
        }
        long contextChanged = 0x14L & dirtyFlags;
        long featureChanged = dirtyFlags & 0x18L;
        // Both steps get values from one read, one value the negation of the other, so exactly one
        // of them is passed true.
        if (enabledChanged != 0L) {
            n_2.X(this.stepOneBinding.j, feedbackItemIsEnabledGetInverse);
            n_2.X(this.stepTwoBinding.j, feedbackItemIsEnabledGet);
        }
        if (featureChanged != 0L) {
            // Only step one receives the feature, and only when bit 0x8 or full rebind is set.
            this.stepOneBinding.setItem(feature);
        }
        if (contextChanged != 0L) {
            this.stepOneBinding.setViewState(feedbackContext);
            this.stepTwoBinding.setModel(feedbackContext);
        }
        // Runs on every pass, after the variables for the includes have been set above.
        this.stepOneBinding.e0();
        this.stepTwoBinding.e0();
    }

    @Override
    public final boolean h0() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (stepOneBinding.h0()) {
            return true;
        }
        if (stepTwoBinding.h0()) {
            return true;
        }
        return false;
    }

    @Override
    public final void j0() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        stepOneBinding.j0();
        stepTwoBinding.j0();
        o0();
    }

    @Override
    public final boolean m0(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        LiveData data = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        stepOneBinding.setLifecycleOwner(lifecycleOwner);
        stepTwoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setProfileModel(BooleanStateViewModel feedbackItem) {
        this.mFeedbackItem = feedbackItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        F(23);
        o0();
    }

    @Override
    public final void setFeature(AudioChannel feature) {
        this.mFeature = feature;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        F(30);
        o0();
    }

    @Override
    public final void setSummaryModel(FeedbackScreen feedbackContext) {
        this.mFeedbackContext = feedbackContext;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (23 == variableId) {
            setProfileModel((BooleanStateViewModel) variable);
        } else if (30 == variableId) {
            setFeature((AudioChannel) variable);
        } else if (36 == variableId) {
            setSummaryModel((FeedbackScreen) variable);
        } else {
            return false;
        }
        return true;
    }
}
