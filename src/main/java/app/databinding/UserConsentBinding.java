/*
 * Binds the UIUserConsent screen: a see-terms link, a consent checkbox, and previous and
 * start-install buttons, driven by a UserConsentViewModel and the fragment. Clicks go through
 * ClickCallback ids to onClick, which logs analytics and then toggles the model's isUserChecked
 * LiveData, opens the terms, goes back or launches the install coroutine. d0 turns dirtyFlags bits
 * into view updates. The bits are: 1 for an isUserChecked change reported through m0, 2 for a new
 * consent model, 4 for a new fragment, and 8 for a full invalidation from j0. Every access to the
 * bits happens under synchronized(this).
 */
package app.databinding;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.analytics.AnalyticsTracker;
import app.callback.ClickCallback;
import app.setup.preinstall.UserConsentStartInstallCoroutineKt;
import app.setup.preinstall.UserConsentViewModel;
import app.tracking.TrackingEvent;
import fr.midazo.str.edf.R;
import fr.midazo.str.ui.preinstallation.UIUserConsent;

public final class UserConsentBinding extends UserConsentBaseBinding implements ClickCallback.ClickCallbackHandler {
    public long dirtyFlags;
    public final TextView titleView;

    public final CheckBox checkBox;
    public final TextView checkText;
    public final AppCompatButton previousButton;
    public final AppCompatButton startInstallButton;
    public final ClickCallback previousListener;
    public final ClickCallback seeTermsListener;
    public final ClickCallback startInstallListener;
    public final ClickCallback checkListener;

    public UserConsentBinding(androidx.databinding.c_2 bindingComponent, View view) {
        // No view-id map is passed, so every view below is cast from the eight-slot array purely
        // by index.
        this(bindingComponent, view, ViewDataBinding.l0(bindingComponent, view, 8, null, null));
    }

    private UserConsentBinding(androidx.databinding.c_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[3], (TextView) bindings[2]);
        // Overwritten with 8 by the j0 call that ends the constructor.
        dirtyFlags = -1;
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.checkBox = (CheckBox) bindings[4];
        this.checkBox.setTag(null);
        this.checkText = (TextView) bindings[5];
        this.checkText.setTag(null);
        this.previousButton = (AppCompatButton) bindings[6];
        this.previousButton.setTag(null);
        this.startInstallButton = (AppCompatButton) bindings[7];
        this.startInstallButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        previousListener = new ClickCallback(this, 3);
        seeTermsListener = new ClickCallback(this, 1);
        startInstallListener = new ClickCallback(this, 4);
        checkListener = new ClickCallback(this, 2);
        j0();
    }

    // Click ids: 1 see terms, 2 consent checkbox, 3 previous, 4 start install
    @Override
    public final void onClick(int flag) {
        switch (flag) {
            case 1: {
                final UIUserConsent userConsent = this.userConsent;
                if ((userConsent != null)) {
                    AnalyticsTracker.trackEvent(userConsent.W(), TrackingEvent.CONSENT_SEE_CONDITIONS);
                    // Uses the fragment's getViewModel() result, not the consentModel field, and
                    // dereferences it unchecked; when termsAvailable is true, termsUrl must be
                    // non-null, because Uri.parse throws on null.
                    UserConsentViewModel modelVariant = userConsent.getViewModel();
                    if (modelVariant.termsAvailable) {
                        userConsent.b0(new Intent("android.intent.action.VIEW", Uri.parse(modelVariant.termsUrl)));
                    }
                }
                break;
            }

            case 2: {
                final UserConsentViewModel consentModel = this.consentModel;
                if ((consentModel != null)) {
                    // nextChecked holds the current value, with null read as false, and the event
                    // is logged only on the false-to-true step. Example: null gives false, logs
                    // CONSENT_CHECK_CONDITIONS and stores true; true logs nothing and stores
                    // false.
                    Boolean value = consentModel.isUserChecked.getValue();
                    boolean nextChecked = value == null ? false : value;

                    if (!nextChecked) {
                        AnalyticsTracker.trackEvent(consentModel.app.getApplicationContext(), TrackingEvent.CONSENT_CHECK_CONDITIONS);
                    }
                    consentModel.isUserChecked.setValue(!nextChecked);
                }
                break;
            }

            case 3: {
                final UIUserConsent userConsent = this.userConsent;
                if ((userConsent != null)) {
                    AnalyticsTracker.trackEvent(userConsent.W(), TrackingEvent.CONSENT_TAP_PREIVOUS);
                    userConsent.V().onBackPressed();
                }
                break;
            }

            case 4: {
                final UIUserConsent userConsent = this.userConsent;
                if ((userConsent != null)) {
                    final UserConsentViewModel consentModel = userConsent.getViewModel();
                    final Boolean value = consentModel.isUserChecked.getValue();
                    // Proceeds only on an explicit true; a null or false value ignores the tap
                    // without tracking.
                    if (value != null && value) {
                        AnalyticsTracker.trackEvent(userConsent.W(), TrackingEvent.CONSENT_TAP_NEXT);
                        // The coroutine runs in the lifecycle scope of the fragment's view, so it
                        // is cancelled when that view is destroyed; getViewLifecycleOwner throws
                        // if the fragment has no view at this point.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(userConsent.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> UserConsentStartInstallCoroutineKt.startInstallCoroutine(userConsent, scope, continuation));
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 23 sets the consent model and 36 the fragment; any other id returns false, and a
        // value of the wrong type for either id throws ClassCastException.
        if (23 == variableId) setConsentModel((UserConsentViewModel) variable);
        else if (36 == variableId) setUserConsent((UIUserConsent) variable);
        else return false;
        return true;
    }

    @Override
    public final void setConsentModel(UserConsentViewModel consentState) {
        this.consentModel = consentState;
        synchronized (this) {
            // Bit 2 makes d0 re-read isUserChecked and termsAvailable from the new model and pass
            // its LiveData to r0 at slot 0.
            dirtyFlags |= 2L;
        }
        F(23);
        o0();
    }

    @Override
    public final void setUserConsent(UIUserConsent loc) {
        this.userConsent = loc;
        synchronized (this) {
            // Bit 4 is in none of d0's masks: the fragment is read only inside onClick, so no view
            // changes.
            dirtyFlags |= 4L;
        }
        F(36);
        o0();
    }

    /**
     * Applies pending changes to the bound views.
     */
    @Override
    public final void d0() {
        // Copying, then clearing under the lock leaves any flag set during the rest of the pass
        // pending for the next one.
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        UserConsentViewModel consentModel = this.consentModel;
        // 0x0B is bits 1, 2 and 8. Example: a LiveData change alone sets 0x1, so 0x1 & 0x0B is 1
        // and the checkbox and button are refreshed, while 0x1 & 0x0A is 0 and termsAvailable is
        // not reapplied.
        long modelDirtyFlags = dirtyFlagsLocal & 0x0BL;
        boolean textBinding_0 = false;
        boolean complexModelValueUnboxed;
        boolean inverse;
        if (modelDirtyFlags != 0) {
            androidx.lifecycle.MutableLiveData<Boolean> complexModelValue = consentModel != null ? consentModel.isUserChecked : null;
            r0(0, complexModelValue);
            complexModelValueUnboxed = ViewDataBinding.safeUnbox((complexModelValue != null ? complexModelValue.getValue() : null));
            inverse = ViewDataBinding.p0(!complexModelValueUnboxed);
            // textBinding_0 stays false when the model is null, so a missing model applies false
            // to the see-terms title.
            if ((dirtyFlagsLocal & 0xaL) != 0 && consentModel != null) {
                textBinding_0 = consentModel.termsAvailable;
            }
        } else {
            complexModelValueUnboxed = false;
            inverse = false;
        }
        if ((dirtyFlagsLocal & 0x0AL) != 0) {
            androidx.activity.n_2.X(this.titleText, (textBinding_0));
        }
        if ((dirtyFlagsLocal & 0x08L) != 0) {

            // Reached only after j0 sets bit 8, so listeners and text keys are assigned once per
            // full invalidation.
            this.titleText.setOnClickListener(seeTermsListener);
            androidx.activity.n_2.V(this.titleText, "install_consent_see_terms", null,  null, null);
            androidx.activity.n_2.V(this.bodyText, "install_consent_body", null,  null, null);
            androidx.activity.n_2.V(this.titleView, "install_consent_title", null,  null, null);
            this.checkBox.setOnClickListener(checkListener);
            androidx.activity.n_2.V(this.checkText, "install_consent_check_text", null,  null, null);
            this.previousButton.setOnClickListener(previousListener);
            androidx.activity.n_2.V(this.previousButton, "common_btn_previous", null,  null, null);
            this.startInstallButton.setOnClickListener(startInstallListener);
            androidx.activity.n_2.V(this.startInstallButton, "install_consent_start_install", null,  null, null);
        }
        if (modelDirtyFlags != 0) {
            // Skips setChecked when the box already shows the value, as after a tap: the CheckBox
            // toggles itself, case 2 then toggles the model to the same value, and this comparison
            // finds them equal.
            if (this.checkBox.isChecked() != complexModelValueUnboxed) {
                this.checkBox.setChecked(complexModelValueUnboxed);
            }
            androidx.activity.n_2.P(this.startInstallButton, (inverse));
        }
    }

    /**
     * Notifies that a variable or observable changes state.
     */
    @Override
    public final boolean m0(int modelPosition, int flags, Object modelRef) {
        boolean result = false;
        switch (modelPosition) {
            case 0: {
                // Slot 0 is the isUserChecked LiveData passed to r0 in d0; every other position
                // returns false.
                return onChangeConsentModelIsUserChecked((androidx.lifecycle.LiveData<Boolean>) modelRef, flags);
            }
        }
        return result;
    }

    // --- Internal method for model variable isUserChecked
    private boolean onChangeConsentModelIsUserChecked(androidx.lifecycle.LiveData<Boolean> modelProp, int props) {
        boolean result = false;
        switch (props) {
            // Only field id 0 marks bit 1 and reports a change; any other id returns false and
            // leaves the flags alone.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Checks if any variables in the binding have pending updates.
     */
    @Override
    public final boolean h0() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Invalidates all binding targets, forcing execution of all pending updates.
     */
    @Override
    public final void j0() {
        synchronized (this) {
            // Assigns 8, dropping other pending bits; every mask in d0 contains bit 8, so one full
            // pass reapplies them all.
            dirtyFlags = 8L;
        }
        o0();
    }
}
