/*
 * Wires the first step of the sealed-meter question to two buttons. The item and viewState setters
 * only store their value and mark bits 0x1 and 0x2. executeBindings reacts to the full-rebind bit
 * alone, so viewState matters only when a click is handled and item is never read here. Clicks
 * reach _internalCallbackOnClick through ClickHandler, with source id 1 for the sealed button and
 * 2 for the other.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import analytics.AnalyticsTracker;
import app.databinding.callback.ClickHandler;
import app.faq.BooleanStateViewModel;
import app.faq.FeedbackScreen;
import app.tracking.AudioChannel;
import app.tracking.TrackingEvent;
import fr.midazo.str.edf.R;

/**
 * Binding of info_sealed_step_one (first step of the sealed-meter sheet): "sealed" moves the sheet
 * to step two (BooleanStateViewModel.isEnabled), "not sealed" answers false and closes it.
 */
public final class StateBindingImpl extends StateBinding implements ClickHandler.ClickCallback {

    // Bits: 0x1 item, 0x2 viewState, 0x4 full rebind.
    public long mDirtyFlags = -1L;
    public final TextView titleText;
    public final AppCompatButton sealedButton;
    public final AppCompatButton notSealedButton;
    public final ClickHandler sealedListener;
    public final ClickHandler notSealedListener;

    public StateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root LinearLayout at 0 and the three views read below at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private StateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.sealedButton = (AppCompatButton) bindings[2];
        this.sealedButton.setTag(null);
        this.notSealedButton = (AppCompatButton) bindings[3];
        this.notSealedButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        sealedListener = new ClickHandler(this, 1);
        notSealedListener = new ClickHandler(this, 2);
        // Leaves only bit 0x4 set, so the first pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 30 maps to item and 36 to viewState, the same ids their setters notify; any other id
        // returns false.
        if (30 == variableId) setItem((AudioChannel) variable);
        else if (36 == variableId) setViewState((FeedbackScreen) variable);
        else return false;
        return true;
    }

    @Override
    public final void setItem(AudioChannel item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final void setViewState(FeedbackScreen viewState) {
        this.mViewState = viewState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a bit set by a concurrent setter for the next pass.
            mDirtyFlags = 0;
        }
        // Listeners are attached here, not in the constructor, so the buttons respond only after
        // the first pending bindings have run.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.activity.n_2.V(this.titleText, "dialog_info_sealed_title", null, null, null);
            this.sealedButton.setOnClickListener(sealedListener);
            androidx.activity.n_2.V(this.sealedButton, "dialog_info_sealed_btn_sealed", null, null, null);
            this.notSealedButton.setOnClickListener(notSealedListener);
            androidx.activity.n_2.V(this.notSealedButton, "dialog_info_sealed_btn_not_sealed", null, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Both buttons do nothing while viewState is null.
        FeedbackScreen screen = mViewState;
        if (screen == null) {
            return;
        }
        // Source 1 sets isEnabled to TRUE on the value held in infoViewModel, which must be a
        // BooleanStateViewModel or the cast throws.
        if (sourceId == 1) {
            AnalyticsTracker.track(screen.requireContext(), TrackingEvent.SEALED_TAP_SEALED);
            ((BooleanStateViewModel) screen.infoViewModel.getValue()).isEnabled.setValue(Boolean.TRUE);
        } else if (sourceId == 2) {
            AnalyticsTracker.track(screen.requireContext(), TrackingEvent.SEALED_TAP_NO_SEALED);
            // The false answer goes to resultCallback before dismiss is called on the screen.
            screen.resultCallback.resumeWith(Boolean.FALSE);
            screen.dismiss();
        }
    }
}
