/*
 * Binds the user-conditions layout. A full rebind attaches the back and feedback listeners and
 * runs n_2.V on the title and the three texts. The trackingAccepted variable drives n_2.X on the
 * tracking text. refresh and resetState act at once, outside the dirty-bit cycle, passing a
 * feature flag read from the application object to n_2.X. userConditions is only read when a click
 * arrives, with source id 1 for back and 2 for feedback.
 */
package app.databinding;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;

import analytics.AnalyticsTracker;
import app.databinding.callback.ClickHandler;
import app.faq.FeedbackDialog;
import app.tracking.TrackingEvent;
import app.tenant.text.OfferRepository;
import fr.midazo.str.STR;
import fr.midazo.str.edf.R;
import fr.midazo.str.ui.userSpace.UIUserConditions;

/**
 * Binding of fragment_user_conditions: back and feedback buttons, title, the conditions text (flag
 * 1), the conformity text (flag 2), and the tracking paragraph shown when the tracking feature is on.
 */
public final class UserConditionsBindingImpl extends UserConditionsBinding implements ClickHandler.ClickCallback {

    // Bits: 0x1 userConditions, 0x2 trackingAccepted, 0x4 full rebind.
    public long mDirtyFlags = -1L;
    public final AppCompatImageButton backButton;
    public final TextView titleText;
    public final AppCompatImageButton feedbackButton;
    public final TextView bodyText;
    public final TextView trackingText;
    public final TextView conformityText;
    public final ClickHandler backListener;
    public final ClickHandler feedbackListener;

    public UserConditionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root LinearLayout at 0 and the six views at 1 to 6, read in that order
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private UserConditionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        this.backButton = (AppCompatImageButton) bindings[1];
        this.backButton.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.feedbackButton = (AppCompatImageButton) bindings[3];
        this.feedbackButton.setTag(null);
        this.bodyText = (TextView) bindings[4];
        this.bodyText.setTag(null);
        this.trackingText = (TextView) bindings[5];
        this.trackingText.setTag(null);
        this.conformityText = (TextView) bindings[6];
        this.conformityText.setTag(null);
        // Lets DataBindingUtil.getBinding find this instance from the root view.
        root.setTag(R.id.dataBinding, this);
        backListener = new ClickHandler(this, 1);
        feedbackListener = new ClickHandler(this, 2);
        // Replaces the -1 start value with the full-rebind bit, so the first pass attaches the
        // listeners.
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
        // 36 and 37 are the ids the two setters notify; any other id returns false.
        if (36 == variableId) setUserConditions((UIUserConditions) variable);
        else if (37 == variableId) setTrackingAccepted((Boolean) variable);
        else return false;
        return true;
    }

    @Override
    public final void setUserConditions(UIUserConditions userConditions) {
        this.mUserConditions = userConditions;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public final void setTrackingAccepted(Boolean trackingAccepted) {
        this.mTrackingAccepted = trackingAccepted;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void refresh() {
        // Runs at once, not through the dirty bits, so nothing keeps it for a later pass; flag 2
        // goes to the conformity text here, flag 1 to the body text in resetState.
        androidx.activity.n_2.X(this.conformityText, features().isEnabled(2));
    }

    @Override
    public final void resetState() {
        androidx.activity.n_2.X(this.bodyText, features().isEnabled(1));
    }

    private OfferRepository features() {
        // The application context must be an STR; with any other Application class this cast
        // throws.
        return ((STR) getRoot().getContext().getApplicationContext()).features();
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
        if ((dirtyFlags & 0x4L) != 0) {
            this.backButton.setOnClickListener(backListener);
            androidx.activity.n_2.V(this.titleText, "user_conditions_title", null, null, null);
            this.feedbackButton.setOnClickListener(feedbackListener);
            androidx.activity.n_2.V(this.bodyText, "user_conditions_details", null, null, null);
            androidx.activity.n_2.V(this.trackingText, "user_conditions_tracking", null, null, null);
            androidx.activity.n_2.V(this.conformityText, "user_conditions_conformity", null, null, null);
        }
        // 0x6 is 0x2 | 0x4, a new trackingAccepted or a full rebind; after setUserConditions alone
        // (0x1) the tracking text is left as it is. safeUnbox turns null into false.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.activity.n_2.X(this.trackingText, ViewDataBinding.safeUnbox(mTrackingAccepted));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        UIUserConditions userConditions = mUserConditions;
        // Clicks are ignored until userConditions is set.
        if (userConditions == null) {
            return;
        }
        if (sourceId == 1) {
            userConditions.requireActivity().onBackPressed();
        } else if (sourceId == 2) {
            AnalyticsTracker.track(userConditions.requireContext(), TrackingEvent.USER_CONDITIONS_TAP_FEEDBACK);
            FeedbackDialog dialog = new FeedbackDialog();
            // The arguments are set before show, while the new dialog is not yet attached to any
            // fragment manager.
            Bundle bundle = new Bundle();
            bundle.putString("feature", "Conditions");
            dialog.setArguments(bundle);
            dialog.show(userConditions.requireActivity().getSupportFragmentManager(), "UIUserConditions");
        }
    }
}
