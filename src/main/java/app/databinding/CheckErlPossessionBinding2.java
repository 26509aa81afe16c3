/*
 * Binds the ERL possession check screen: it maps thirteen views from the inflated layout, pushes
 * text and visibility derived from the erlState view model's LiveData into them, and routes taps
 * on four buttons back to the possession screen object. Setters and LiveData change callbacks each
 * OR a bit into mDirtyFlags and request a rebind. executeBindings later snapshots and clears those
 * bits and refreshes only the views whose masks overlap them. Click handling reads the possession
 * field at tap time, so it works as soon as setPossession has run, without a binding pass.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.TextBindingAdapter;
import analytics.AnalyticsTracker;
import callback.ClickHandler;
import fr.midazo.str.edf.R;
import fr.midazo.str.ui.UIMain;
import fr.midazo.str.ui.preinstallation.UICheckERLPossession;
import navigation.NavigationHelper;
import app.setup.preinstall.CheckErlPossessionViewModel;
import app.tracking.TrackingEvent;

public final class CheckErlPossessionBinding2 extends CheckErlPossessionBinding implements ClickHandler.ClickCallback {

    /**
     * Maps view ids to their slots in the bindings array: logo goes to 11 and instructions to 12,
     * the top two of the 13 slots that mapBindings is asked for.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 11);
        sViewsWithIds.put(R.id.instructions, 12);
    }
    /**
     * Pending-work bits: 0x1 to 0x8 are the four observed LiveData (address visibility, sealed,
     * container visibility, address), 0x10 is erlState, 0x20 is possession and 0x40 is a full
     * invalidate. Starting at -1 makes hasPendingBindings report true before the first binding
     * pass.
     */
    public long mDirtyFlags = -1L;
    // views
    public final AppCompatButton mboundView10;
    public final TextView mboundView2;
    public final TextView mboundView4;
    public final TextView mboundView9;
    // listeners
    public final ClickHandler mCallback3;
    public final ClickHandler mCallback4;
    public final ClickHandler mCallback1;
    public final ClickHandler mCallback2;

    public CheckErlPossessionBinding2(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 13 slots with no included layouts; slot 0 is the root
        // ConstraintLayout and the others are handed to the private constructor by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private CheckErlPossessionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 7, 5, 6, 8, 3 and 1 as its named view fields; slots 2, 4,
        // 9 and 10 stay in this class as the mboundView fields.
        super(bindingComponent, root, (AppCompatButton) bindings[7], (AppCompatButton) bindings[5], (AppCompatButton) bindings[6], (LinearLayout) bindings[8], (TextView) bindings[3], (TextView) bindings[1]);
        // Each bound view's tag is cleared once its slot has been taken, so binding tags from the
        // layout do not stay on the views.
        this.yesButton.setTag(null);
        this.noButton.setTag(null);
        this.infoButton.setTag(null);
        this.containerLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView10 = (AppCompatButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.messageView.setTag(null);
        this.titleView.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets DataBindingUtil return this
        // instance for that view later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 4);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // invalidateAll sets only 0x40, and every refresh mask in executeBindings includes 0x40,
        // so the first pass attaches listeners and fixed keys and also reads every LiveData
        // branch.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Each sourceId matches the number given to a ClickHandler in the constructor: 1 sits on
        // noButton, 2 on infoButton, 3 on yesButton and 4 on mboundView10, as wired in the 0x40
        // block of executeBindings.
        switch (sourceId) {
            case 1: {
                // Copying the field to a local keeps the null check and the calls on the same
                // object even if setPossession runs meanwhile; with no possession set, the tap
                // does nothing.
                UICheckERLPossession possession1 = possession;
                if (possession1 != null) {
                    AnalyticsTracker.track(possession1.W(), TrackingEvent.CHECK_ERL_POSSESSION_TAP_NEXT);
                    // Looks up the nav controller of nav_host_fragment from the object returned by
                    // V() and passes it, together with the action leading to the requirements
                    // screen, to m_2.f.
                    androidx.activity.m_2.f(NavigationHelper.findNavController(possession1.V(), R.id.nav_host_fragment),
                            R.id.action_UICheckERLPossession_to_UIRequirements, null);
                }
                break;
            }
            case 2: {
                UICheckERLPossession possession1 = possession;
                if (possession1 != null) {
                    AnalyticsTracker.track(possession1.W(), TrackingEvent.CHECK_ERL_POSSESSION_TAP_SERVICE);
                    androidx.activity.m_2.f(NavigationHelper.findNavController(possession1.V(), R.id.nav_host_fragment),
                            R.id.action_UICheckERLPossession_to_user_service_graph, null);
                }
                break;
            }
            case 3: {
                UICheckERLPossession possession1 = possession;
                if (possession1 != null) {
                    AnalyticsTracker.track(possession1.W(), TrackingEvent.CHECK_ERL_POSSESSION_TAP_DISCONNECT);
                    ((UIMain) possession1.V()).disconnect();
                }
                break;
            }
            case 4: {
                UICheckERLPossession possession1 = possession;
                if (possession1 != null) {
                    Context context = possession1.W();
                    TrackingEvent event = TrackingEvent.SERVER_DOWN_DISPLAY;
                    AnalyticsTracker.track(context, "instal_bienvenue_suivre_livraison");
                    // open the delivery tracking page in a browser
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // Reads the view model's current trackingUrl at tap time and sets it as the
                    // intent's data before the intent is handed to b0.
                    intent.setData(Uri.parse(possession1.getViewModel().trackingUrl.getValue()));
                    possession1.b0(intent);
                }
                break;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit set, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so individual bits are replaced; each refresh mask still
            // fires because all of them contain 0x40.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 23 and 36 select erlState and possession; any other id returns false so the caller
        // knows this binding has no such variable.
        if (23 == variableId) {
            setErlState((CheckErlPossessionViewModel) variable);
        } else if (36 == variableId) {
            setPossession((UICheckERLPossession) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setErlState(CheckErlPossessionViewModel ErlState) {
        this.erlState = ErlState;
        synchronized(this) {
            // 0x10 is part of every LiveData mask (0x51, 0x52, 0x54, 0x58), so a new erlState
            // re-reads and re-registers all four LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void setPossession(UICheckERLPossession Possession) {
        this.possession = Possession;
        synchronized(this) {
            // No mask in executeBindings tests 0x20, so a new possession leads to a pass that
            // updates no view; the click handlers pick it up by reading the field.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public final boolean m0(int localFieldId, int fieldId, Object object) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // address visibility, 1 sealed, 2 container visibility, 3 address; any other slot returns
        // false.
        switch (localFieldId) {
            case 0: {
                return onChangeErlStateAddressVisibleData((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeErlStateSealedData((LiveData<Boolean>) object, fieldId);
            }
            case 2: {
                return onChangeErlStateContainerVisibleData((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            }
            case 3: {
                return onChangeErlStateAddressData((LiveData<String>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeErlStateAddressVisibleData(androidx.lifecycle.LiveData<Boolean> erlStateAddressVisibleData, int fieldId) {
        // The same pattern repeats for slots 1 to 3 with bits 0x2, 0x4 and 0x8, each bit belonging
        // to exactly one refresh mask in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErlStateSealedData(LiveData<Boolean> erlStateSealedData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErlStateContainerVisibleData(androidx.lifecycle.LiveData<Boolean> erlStateContainerVisibleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErlStateAddressData(LiveData<String> erlStateAddressData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckErlPossessionViewModel erlState = this.erlState;
        boolean erlStateAddressVisible;
        boolean erlStateSealed;
        String nextButtonText;
        boolean erlStateContainerVisible;
        String erlStateAddress;
        String mainText;
        String mainTextKey;
        boolean erlStateNotSealed;
        String nextButtonKey;

        // 0x5f covers the four LiveData bits, erlState and full invalidate; only a bare possession
        // change (0x20) skips every read. Example: a sealed change leaves dirtyFlags at 0x2, which
        // passes here and at 0x52 but fails 0x51, 0x54 and 0x58, so only the sealed branch reads
        // LiveData.
        if ((dirtyFlags & 0x5fL) != 0) {
                if ((dirtyFlags & 0x51L) != 0) {
                    // variable = erlState != null ? erlState.addressVisibleData : null
                    androidx.lifecycle.LiveData<Boolean> erlStateAddressVisibleData = null;
                    // With no erlState, the slot is registered with null and the flag unboxes to
                    // false.
                    if (erlState != null) {
                        erlStateAddressVisibleData = erlState.addressVisibleData;
                    }
                    // Registering on each pass re-points slot 0 at the current erlState's
                    // LiveData, so replacing the view model moves the observation with it.
                    updateLiveDataRegistration(0, erlStateAddressVisibleData);
                    erlStateAddressVisible = ViewDataBinding.safeUnbox(erlStateAddressVisibleData != null ? erlStateAddressVisibleData.getValue() : null);
                } else {
                    erlStateAddressVisible = false;
                }

                long sealedDirtyFlags = dirtyFlags & 0x52L;
                if (sealedDirtyFlags != 0) {
                    // variable = erlState != null ? erlState.sealedData : null
                    androidx.lifecycle.MutableLiveData<Boolean> erlStateSealedData = null;
                    if (erlState != null) {
                        erlStateSealedData = erlState.sealed;
                    }
                    updateLiveDataRegistration(1, erlStateSealedData);
                    erlStateSealed = ViewDataBinding.safeUnbox(erlStateSealedData != null ? erlStateSealedData.getValue() : null);
                if(sealedDirtyFlags != 0) {
                    if(erlStateSealed) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // Sealed selects preinstall_btn_next_sealed and otherwise preinstall_btn_next,
                    // both for the displayed string and for the key later passed with it to n_2.V;
                    // a null sealed value counts as not sealed.
                    nextButtonText = noButton.getResources()
                            .getString(erlStateSealed ? R.string.preinstall_btn_next_sealed : R.string.preinstall_btn_next);
                    nextButtonKey = erlStateSealed ? "preinstall_btn_next_sealed" : "preinstall_btn_next";
                    erlStateNotSealed = ViewDataBinding.safeUnbox(!erlStateSealed);
                } else {
                    nextButtonText = null;
                    nextButtonKey = null;
                    erlStateSealed = false;
                    erlStateNotSealed = false;
                }

                if ((dirtyFlags & 0x54L) != 0) {
                    // variable = erlState != null ? erlState.containerVisibleData : null
                    androidx.lifecycle.LiveData<Boolean> erlStateContainerVisibleData = null;
                    if (erlState != null) {
                        erlStateContainerVisibleData = erlState.containerVisibleData;
                    }
                    updateLiveDataRegistration(2, erlStateContainerVisibleData);
                    erlStateContainerVisible = ViewDataBinding.safeUnbox(erlStateContainerVisibleData != null ? erlStateContainerVisibleData.getValue() : null);
                } else {
                    erlStateContainerVisible = false;
                }

                long addressDirtyFlags = dirtyFlags & 0x58L;
                if (addressDirtyFlags != 0) {
                    // variable = erlState != null ? erlState.addressData : null
                    androidx.lifecycle.MutableLiveData<String> erlStateAddressData = null;
                    if (erlState != null) {
                        erlStateAddressData = erlState.address;
                    }
                    updateLiveDataRegistration(3, erlStateAddressData);
                    if (erlStateAddressData != null) {
                        erlStateAddress = erlStateAddressData.getValue();
                    } else {
                        erlStateAddress = null;
                    }
                    // Only null counts as no address: an empty string still selects
                    // preinstall_erl_check_main and is written as the address text.
                    boolean hasAddress = erlStateAddress != null;
                if(addressDirtyFlags != 0) {
                    if(hasAddress) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                    mainText = mboundView2.getResources()
                            .getString(hasAddress ? R.string.preinstall_erl_check_main
                            : R.string.preinstall_erl_check_main_no_address);
                    mainTextKey = hasAddress ? "preinstall_erl_check_main" : "preinstall_erl_check_main_no_address";
                } else {
                    erlStateAddress = null;
                    mainText = null;
                    mainTextKey = null;
                }
        } else {
            erlStateAddress = null;
            mainText = null;
            mainTextKey = null;
            nextButtonText = null;
            nextButtonKey = null;
            erlStateAddressVisible = false;
            erlStateSealed = false;
            erlStateContainerVisible = false;
            erlStateNotSealed = false;
        }
        // 0x40 comes only from invalidateAll, so listeners and fixed text keys are set once per
        // full invalidate rather than on every LiveData change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.yesButton.setOnClickListener(mCallback3);
            androidx.activity.n_2.V(this.yesButton, "preinstall_btn_disconnect", null, null, null);
            this.noButton.setOnClickListener(mCallback1);
            this.infoButton.setOnClickListener(mCallback2);
            androidx.activity.n_2.V(this.infoButton, "config_success_next_btn", null, null, null);
            this.mboundView10.setOnClickListener(mCallback4);
            androidx.activity.n_2.V(this.mboundView10, "preinstall_erl_check_track_button", null, null, null);
            androidx.activity.n_2.V(this.mboundView9, "preinstall_erl_check_no_erl", null, null, null);
            androidx.activity.n_2.V(this.messageView, "preinstall_erl_check_main_sealed", null, null, null);
            androidx.activity.n_2.V(this.titleView, "preinstall_title", null, null, null);
        }
        // mboundView2 and messageView receive opposite flags through n_2.X, so for any sealed
        // value one of them gets true and the other false.
        if ((dirtyFlags & 0x52L) != 0) {
            TextBindingAdapter.setText(this.noButton, nextButtonText);
            androidx.activity.n_2.V(this.noButton, nextButtonKey, null, null, null);
            androidx.activity.n_2.X(this.mboundView2, erlStateNotSealed);
            androidx.activity.n_2.X(this.messageView, erlStateSealed);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            androidx.activity.n_2.X(this.containerLayout, erlStateContainerVisible);
        }
        // mboundView2 takes its text here but its flag in the sealed block; the address itself
        // goes to mboundView4.
        if ((dirtyFlags & 0x58L) != 0) {
            TextBindingAdapter.setText(this.mboundView2, mainText);
            androidx.activity.n_2.V(this.mboundView2, mainTextKey, null, null, null);
            TextBindingAdapter.setText(this.mboundView4, erlStateAddress);
        }
        // Runs after the address block, so mboundView4 already holds its text when its flag is
        // applied.
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.activity.n_2.X(this.mboundView4, erlStateAddressVisible);
        }
    }
}
