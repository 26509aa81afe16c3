/*
 * Fills the not-qualified layout from three variables using dirty bits. Each setter stores its
 * value, ORs in its bit and requests a rebind. executeBindings later takes and clears the bits
 * under the object's lock and updates only the views tied to bits that are set. The full-rebind
 * bit, set at construction by invalidateAll, attaches the disconnect listener and runs the n_2.V
 * calls. A click on the disconnect button comes back through ClickHandler with source id 1 and
 * acts on the current notQualified screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import analytics.AnalyticsTracker;
import app.databinding.callback.ClickHandler;
import app.tracking.TrackingEvent;
import fr.midazo.str.edf.R;
import fr.midazo.str.ui.UIMain;
import fr.midazo.str.ui.authentication.UINotQualified;

/**
 * Binding of fragment_not_qualified: fixed texts, the version, the eligibility text shown only when
 * eligible (feature 23), and the disconnect button.
 */
public final class NotQualifiedBindingImpl extends NotQualifiedBinding implements ClickHandler.ClickCallback {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // btn_faq has an id but no expression, so mapBindings puts it in slot 5 of the six-slot
        // array; the constructor reads only slots 0 to 4.
        sViewsWithIds.put(R.id.btn_faq, 5);
    }

    public final ClickHandler disconnectListener;
    // Bits: 0x1 notQualified, 0x2 version, 0x4 isEligible, 0x8 full rebind.
    public long mDirtyFlags = -1L;

    public NotQualifiedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private NotQualifiedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (AppCompatButton) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The views' tags are cleared once mapBindings has used them to fill the array.
        this.titleText.setTag(null);
        this.eligibleText.setTag(null);
        this.versionText.setTag(null);
        this.disconnectButton.setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding on the root
        // return this instance.
        root.setTag(R.id.dataBinding, this);
        disconnectListener = new ClickHandler(this, 1);
        // Replaces the -1 start value with the 0x8 bit alone, so the first pass does the full
        // setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // These ids match the ones each setter passes to notifyPropertyChanged; an unknown id
        // returns false to tell the caller the variable is not part of this layout.
        if (36 == variableId) {
            setNotQualified((UINotQualified) variable);
        } else if (35 == variableId) {
            setVersion((String) variable);
        } else if (25 == variableId) {
            setIsEligible((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setNotQualified(UINotQualified notQualified) {
        this.mNotQualified = notQualified;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public void setVersion(String version) {
        this.mVersion = version;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public void setIsEligible(Boolean isEligible) {
        this.mIsEligible = isEligible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter that runs during this pass sets its bit for a
            // following pass instead of having it wiped.
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            androidx.activity.n_2.V(titleText, "not_qualified_title", null, null, null);
            disconnectButton.setOnClickListener(disconnectListener);
            androidx.activity.n_2.V(disconnectButton, "not_qualified_btn_disconnect", null, null, null);
            androidx.activity.n_2.V(eligibleText, "not_qualified_eligible", null, null, null);
        }
        // 0xa is 0x2 | 0x8, so the version text is set after setVersion or on a full rebind; flags
        // of 0x1 alone skip it.
        if ((dirtyFlags & 0xaL) != 0L) {
            TextViewBindingAdapter.setText(versionText, mVersion);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            // 0xc is 0x4 | 0x8; safeUnbox turns a null eligibility flag into false before it
            // reaches n_2.X.
            androidx.activity.n_2.X(eligibleText, safeUnbox(mIsEligible));
        }
    }

    @Override
    public void _internalCallbackOnClick(int sourceId) {
        // sourceId is not checked because this binding creates only one listener, id 1; the click
        // is ignored while no screen is set.
        UINotQualified notQualified = mNotQualified;
        if (notQualified != null) {
            // After tracking, the host activity is cast to UIMain, so a host of another type makes
            // the click throw.
            AnalyticsTracker.track(notQualified.requireContext(), TrackingEvent.CLIENT_NOT_QUALIFIED_TAP_DISCONNECT);
            ((UIMain) notQualified.requireActivity()).disconnect();
        }
    }
}
