/*
 * Binds the UICheckTicPossession screen: it wires three buttons and two texts, and turns their
 * clicks into analytics events plus navigation or disconnection through that fragment. The
 * constructor takes the views from the array built by ViewDataBinding.l0 and gives each button a
 * ClickCallback carrying a numeric id. It ends with j0, so the first d0 pass sets the listeners
 * and texts. State lives in dirtyFlags, guarded by synchronized(this). onClick reads uiFragment at
 * click time, so a fragment set later takes effect on the next click without rebinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.analytics.AnalyticsTracker;
import app.callback.ClickCallback;
import app.navigation.NavigationHelper;
import app.tracking.TrackingEvent;
import fr.midazo.str.edf.R;
import fr.midazo.str.ui.UIMain;
import fr.midazo.str.ui.preinstallation.UICheckTicPossession;

public final class TicPossessionBinding extends CheckTicPossessionBaseBinding implements ClickCallback.ClickCallbackHandler {
    /**
     * Bit 0x1 marks a new uiFragment and bit 0x2 a full invalidation from j0; d0 acts only on 0x2.
     */
    public long dirtyFlags;
    public final ClickCallback previousListener;
    public final ClickCallback disconnectListener;
    public final ClickCallback startInstallListener;

    public TicPossessionBinding(androidx.databinding.c_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.l0(bindingComponent, view, 8, null, viewsWithIds));
    }

    private TicPossessionBinding(androidx.databinding.c_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatButton) bindings[5], (AppCompatButton) bindings[3], (AppCompatButton) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        FragmentContainerView faqContainer = (FragmentContainerView) bindings[7];
        ImageView logo = (ImageView) bindings[6];
        // All bits set; j0 at the end of the constructor overwrites this with 2, which is what the
        // first d0 pass reads.
        dirtyFlags = -1;
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.bodyText.setTag(null);
        // Lets code holding only the root view reach this binding with getTag(R.id.dataBinding).
        view.setTag(R.id.dataBinding, this);
        // Ids match the onClick cases: previousListener carries 2, the case that navigates to the
        // user service graph, and disconnectListener carries 3.
        previousListener = new ClickCallback(this, 2);
        disconnectListener = new ClickCallback(this, 3);
        startInstallListener = new ClickCallback(this, 1);
        j0();
    }

    // Click ids: 1 start installation, 2 service, 3 disconnect
    @Override
    public final void onClick(int flag) {
        // Each case copies uiFragment into a local and does nothing when it is null, so clicks
        // before setUiFragment are dropped without tracking.
        switch (flag) {
            case 1: {
                final UICheckTicPossession uiFragment = this.uiFragment;
                if ((uiFragment != null)) {
                    AnalyticsTracker.trackEvent(uiFragment.W(), TrackingEvent.CHECK_TIC_POSSESSION_TAP_NEXT);
                    androidx.activity.m_2.f(NavigationHelper.findNavController(uiFragment.V(), R.id.nav_host_fragment),
                            R.id.action_UICheckTicPossession_to_UITicInstallation, null);
                }
                break;
            }

            case 2: {
                final UICheckTicPossession uiFragment = this.uiFragment;
                if ((uiFragment != null)) {
                    AnalyticsTracker.trackEvent(uiFragment.W(), TrackingEvent.CHECK_TIC_POSSESSION_TAP_SERVICE);
                    androidx.activity.m_2.f(NavigationHelper.findNavController(uiFragment.V(), R.id.nav_host_fragment),
                            R.id.action_UICheckTicPossession_to_user_service_graph, null);
                }
                break;
            }

            case 3: {
                final UICheckTicPossession uiFragment = this.uiFragment;
                if ((uiFragment != null)) {
                    // The event is tracked first; the following cast needs uiFragment.V() to
                    // return a UIMain, or ClassCastException is thrown before disconnect runs.
                    AnalyticsTracker.trackEvent(uiFragment.W(), TrackingEvent.CHECK_TIC_POSSESSION_TAP_DISCONNECT);
                    ((UIMain) uiFragment.V()).disconnect();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 36 is accepted; any other id returns false and changes nothing, and a
        // value for 36 that is not a UICheckTicPossession throws ClassCastException.
        if (36 != variableId) return false;
        setUiFragment((UICheckTicPossession) variable);
        return true;
    }

    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.logo, 6);
        viewsWithIds.put(R.id.btn_faq, 7);
    }

    @Override
    public final void setUiFragment(UICheckTicPossession possession) {
        this.uiFragment = possession;
        synchronized(this) {
            // Set under the same lock d0 uses to read and clear the flags, so the bit cannot be
            // lost between that read and the reset.
            dirtyFlags |= 0x1L;
        }
        this.F(36);
        o0();
    }

    /**
     * Applies pending changes to the bound views.
     */
    @Override
    public final void d0() {

        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }

        // Only a j0 invalidation reaches this block, so listeners and text keys are applied once
        // per invalidation; a new uiFragment alone writes nothing here.
        if ((dirtyFlagsLocal & 0x002L) != 0) {
            this.primaryButton.setOnClickListener(disconnectListener);
            androidx.activity.n_2.V(this.primaryButton, "preinstall_btn_disconnect", null, null, null);
            this.secondaryButton.setOnClickListener(startInstallListener);
            androidx.activity.n_2.V(this.secondaryButton, "tic_report_start_install_button", null, null, null);
            this.tertiaryButton.setOnClickListener(previousListener);
            androidx.activity.n_2.V(this.tertiaryButton, "config_success_next_btn", null, null, null);
            androidx.activity.n_2.V(this.titleText, "tic_report_start_install_title", null, null, null);
            androidx.activity.n_2.V(this.bodyText, "tic_report_start_install_details", null, null, null);
        }
    }

    /**
     * Notifies that a variable or observable changes state.
     */
    @Override
    public final boolean m0(int modelPosition, int flags, Object modelRef) {
        // Always false: nothing in this class registers an observable, so there is no change to
        // report.
        boolean result = false;
        return result;
    }

    /**
     * Checks if any variables in the binding have pending updates.
     */
    @Override
    public final boolean h0() {
        // Also true for a pending 0x1, even though d0 then writes nothing for that bit.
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
            // Assigns rather than ORs, dropping a pending 0x1, which d0 does not test.
            dirtyFlags = 2L;
        }
        o0();
    }
}
