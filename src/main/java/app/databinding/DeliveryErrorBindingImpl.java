/*
 * Binds the delivery error screen. Four LiveData values from an AuthState view model fill the
 * description, detail and info texts, and a fixed version string fills the version text. Three
 * buttons route their taps back through onClick to a UIDeliveryError screen. Setters and m0 only
 * OR bits into dirtyFlags; d0 takes and clears those bits under the lock and updates just the
 * views whose masks they hit. The UIDeliveryError reference is read when a button is tapped, not
 * during d0, so setting it changes no view.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import adapters.TextBindingAdapter;
import app.analytics.AnalyticsTracker;
import app.callback.AuthState;
import app.subscription.DeliveryStatusInfo;
import app.listener.ClickHandler;
import app.tracking.TrackingEvent;
import fr.midazo.str.edf.R;
import fr.midazo.str.ui.UIMain;
import fr.midazo.str.ui.authentication.UIDeliveryError;
import navigation.NavigationHelper;

public final class DeliveryErrorBindingImpl extends DeliveryErrorBinding implements ClickHandler.ClickCallback {

    /**
     * Slot 9 of the view array is the logo, found by its id; the private constructor reads only
     * slots 0 to 8.
     */
    public static final SparseIntArray sViewIds;
    /**
     * Bit layout: 1 is the technical-error LiveData, 2 description visibility, 4 the info text, 8
     * the description text, 16 viewModel, 32 versionName, 64 deliveryError, and 128 the full
     * initial pass that j0 sets.
     */
    public long dirtyFlags;
    public final ClickHandler callbackNext;
    public final ClickHandler callbackDisconnect;
    public final ClickHandler callbackCall;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.logo, 9);
    }

    public DeliveryErrorBindingImpl(androidx.databinding.c_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.l0(bindingComponent, view, 10, null, sViewIds));
    }

    private DeliveryErrorBindingImpl(androidx.databinding.c_2 bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (TextView) objArr[3], (AppCompatButton) objArr[5], (AppCompatButton) objArr[7], (AppCompatButton) objArr[6], (TextView) objArr[4], (TextView) objArr[2], (TextView) objArr[1], (TextView) objArr[8]);
        this.dirtyFlags = -1L;
        this.description.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.thirdButton.setTag(null);
        this.secondText.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.thirdText.setTag(null);
        this.title.setTag(null);
        this.version.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The integer given to each ClickHandler is the id that onClick switches on: 2 goes with
        // the third button, 3 with the secondary button and 1 with the primary button.
        this.callbackNext = new ClickHandler(this, 2);
        this.callbackDisconnect = new ClickHandler(this, 3);
        this.callbackCall = new ClickHandler(this, 1);
        j0();
    }

    // Callback ids: 1 = call, 2 = user service, 3 = disconnect
    @Override
    public final void onClick(int i) {
        boolean z = false;
        // Any id other than 1, 2 or 3 falls through and does nothing, and each branch also does
        // nothing while deliveryError is null.
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    UIDeliveryError uIDeliveryError = this.deliveryError;
                    if ((uIDeliveryError != null ? 1 : 0) != 0) {
                        Context applicationContext = uIDeliveryError.W();
                        // A null status leaves z false, so the tap is tracked as a delivery error;
                        // only a status whose isOther returns true counts as a technical error.
                        DeliveryStatusInfo.StatusReason status = uIDeliveryError.getViewModel().getDeliveryStatus().getValue();
                        if (status != null && status.isOther()) {
                            z = true;
                        }
                        AnalyticsTracker.track(applicationContext, z ? TrackingEvent.TECH_ERROR_TAP_DISCONNECT : TrackingEvent.DELIVERY_ERROR_TAP_DISCONNECT);
                        ((UIMain) uIDeliveryError.V()).disconnect();
                    }
                }
            } else {
                UIDeliveryError uIDeliveryError2 = this.deliveryError;
                if ((uIDeliveryError2 != null ? 1 : 0) != 0) {
                    Context applicationContext2 = uIDeliveryError2.W();
                    DeliveryStatusInfo.StatusReason status2 = uIDeliveryError2.getViewModel().getDeliveryStatus().getValue();
                    if (status2 != null && status2.isOther()) {
                        z = true;
                    }
                    AnalyticsTracker.track(applicationContext2, z ? TrackingEvent.TECH_ERROR_TAP_SERVICE : TrackingEvent.DELIVERY_ERROR_TAP_SERVICE);
                    // After the tap is tracked, this navigates from the nav host to the user
                    // service graph; the event is picked by the same isOther rule as in the
                    // disconnect branch.
                    androidx.activity.m_2.f(NavigationHelper.findNavController(uIDeliveryError2.V(), R.id.nav_host_fragment), R.id.action_UIDeliveryError_to_user_service_graph, null);
                }
            }
        } else {
            UIDeliveryError uIDeliveryError3 = this.deliveryError;
            if ((uIDeliveryError3 != null ? 1 : 0) != 0) {
                uIDeliveryError3.callSupport();
            }
        }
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
            this.dirtyFlags = 128L;
        }
        o0();
    }

    @Override
    public final boolean m0(int i, int i2, Object obj) {
        // i names which observed LiveData changed (0 technical error, 1 visibility, 2 info text, 3
        // description) and selects the matching bit. The change is recorded, and true returned,
        // only when i2 is 0; any other i2, or any other i, returns false.
        boolean z = false;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return false;
                    }
                    LiveData liveData = (LiveData) obj;
                    if (i2 == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 8;
                            z = true;
                        }
                    }
                    return z;
                }
                androidx.lifecycle.s_2 infoTextData = (androidx.lifecycle.s_2) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                        z = true;
                    }
                }
                return z;
            }
            androidx.lifecycle.s_2 visibleData = (androidx.lifecycle.s_2) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    z = true;
                }
            }
            return z;
        }
        androidx.lifecycle.s_2 technicalErrorData = (androidx.lifecycle.s_2) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                z = true;
            }
        }
        return z;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 23 and 36 are the only variables this binding accepts; any other id returns false.
        if (23 == variableId) {
            setViewModel((AuthState) variable);
        } else if (36 == variableId) {
            setDeliveryError((UIDeliveryError) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setViewModel(AuthState authState) {
        this.viewModel = authState;
        synchronized (this) {
            // Bit 16 is part of every LiveData mask in d0 (145, 146, 148, 152), so a new view
            // model makes d0 re-read and re-register all four LiveData values.
            this.dirtyFlags |= 16;
        }
        F(23);
        o0();
    }

    @Override
    public final void refreshViews() {
        // The version text is a fixed string assigned here rather than read from a variable; bit
        // 32 makes the next d0 push it into the version view.
        this.versionName = "1.0.139-edf";
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        F(35);
        o0();
    }

    @Override
    public final void setDeliveryError(UIDeliveryError uIDeliveryError) {
        this.deliveryError = uIDeliveryError;
        synchronized (this) {
            // Bit 64 is part of no mask in d0, so this setter only stores the screen for onClick
            // to use.
            this.dirtyFlags |= 64;
        }
        F(36);
        o0();
    }

    @Override
    public final void d0() {
        long j;
        String str2;
        String str3;
        String str4;
        CharSequence charSequence;
        synchronized (this) {
            // The flags are copied and zeroed under the lock; bits that a setter sets during the
            // rest of this pass survive for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AuthState authState = this.viewModel;
        String str6 = this.versionName;
        boolean z = false;
        // 159 is 128|16|8|4|2|1, so any LiveData bit, a new view model or the initial pass means
        // values must be re-read. A pass with only bit 32 or 64 skips this block and leaves every
        // read value null.
        if ((j & 159) != 0) {
            long j2 = j & 145;
            if (j2 != 0) {
                androidx.lifecycle.LiveData<Boolean> technicalErrorData = authState != null ? authState.getTechnicalError() : null;
                // Local field index 0 pairs with the i == 0 branch of m0, which sets bit 1;
                // indices 1 to 3 below pair the same way with bits 2, 4 and 8.
                r0(0, technicalErrorData);
                boolean isTechnical = ViewDataBinding.safeUnbox(technicalErrorData != null ? technicalErrorData.getValue() : null);
                if (j2 != 0) {
                    if (isTechnical) {
                        j |= 512;
                        j |= 2048;
                    } else {
                        j |= 256;
                        j |= 1024;
                    }
                }
                // The resource and the key passed to n_2.V are chosen together: a technical error
                // uses delivery_technical_error_details for both, and otherwise both use
                // delivery_error_details.
                String string = this.secondText.getResources().getString(isTechnical ? R.string.delivery_technical_error_details : R.string.delivery_error_details);
                str2 = string;
                str3 = isTechnical ? "delivery_technical_error_details" : "delivery_error_details";
            } else {
                str3 = null;
                str2 = null;
            }
            if ((j & 146) != 0) {
                androidx.lifecycle.LiveData<Boolean> visibleData = authState != null ? authState.getDescriptionVisible() : null;
                r0(1, visibleData);
                z = ViewDataBinding.safeUnbox(visibleData != null ? visibleData.getValue() : null);
            }
            if ((j & 148) != 0) {
                androidx.lifecycle.LiveData<CharSequence> infoTextData = authState != null ? authState.getInfoText() : null;
                r0(2, infoTextData);
                if (infoTextData != null) {
                    charSequence = infoTextData.getValue();
                } else {
                    charSequence = null;
                }
            } else {
                charSequence = null;
            }
            if ((j & 152) != 0) {
                androidx.lifecycle.MutableLiveData<String> descriptionData = authState != null ? authState.getDescription() : null;
                r0(3, descriptionData);
                if (descriptionData != null) {
                    str4 = descriptionData.getValue();
                } else {
                    str4 = null;
                }
            } else {
                str4 = null;
            }
        } else {
            str4 = null;
            str2 = null;
            charSequence = null;
            str3 = null;
        }
        // 160 is 128|32, so the version text is set on the initial pass and after refreshViews.
        long j3 = j & 160;
        if ((j & 146) != 0) {
            androidx.activity.n_2.X(this.description, z);
        }
        if ((j & 152) != 0) {
            TextBindingAdapter.setText(this.description, str4);
        }
        // Listeners and fixed text keys are applied only on the initial pass, since bit 128 is set
        // only by j0.
        if ((j & 128) != 0) {
            this.primaryButton.setOnClickListener(this.callbackCall);
            androidx.activity.n_2.V(this.primaryButton, "delivery_error_call_button", null, null, null);
            this.secondaryButton.setOnClickListener(this.callbackDisconnect);
            androidx.activity.n_2.V(this.secondaryButton, "delivery_error_btn_disconnect", null, null, null);
            this.thirdButton.setOnClickListener(this.callbackNext);
            androidx.activity.n_2.V(this.thirdButton, "config_success_next_btn", null, null, null);
            androidx.activity.n_2.V(this.title, "preinstall_title", null, null, null);
        }
        // Example: if only the technical-error LiveData fires, m0 sets bit 1 and j is 1. Of all
        // the blocks, only this one (mask 145) runs, updating the second text and its key.
        if ((145 & j) != 0) {
            TextBindingAdapter.setText(this.secondText, str2);
            androidx.activity.n_2.V(this.secondText, str3, null, null, null);
        }
        if ((j & 148) != 0) {
            TextBindingAdapter.setText(this.thirdText, charSequence);
        }
        if (j3 != 0) {
            TextBindingAdapter.setText(this.version, str6);
        }
    }
}
