/*
 * Binds the installation success screen. The constructor maps six views and wires one ClickHandler
 * to _internalCallbackOnClick, which tracks an event chosen by the view model's report type and
 * navigates to the user space. In d0, dirty bit 0x4 (from j0) applies the fixed text keys and the
 * listener, and bits 0x1 or 0x4 refresh the body text for the current ProcessType. setState marks
 * 0x1 and setFragment marks 0x2; all updates to dirtyFlags take the instance lock.
 */
package app.databinding;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.analytics.AnalyticsTracker;
import z5.VMAPI;
import app.databinding.callback.ClickHandler;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import app.tracking.ProcessType;
import app.tracking.TrackingEvent;
import fr.midazo.str.edf.R;
import fr.midazo.str.ui.erlinstallation.UIInstallationSuccess;
import androidx.activity.n_2;
import androidx.databinding.c_2;
import app.adapters.TextBindingAdapter;
import app.navigation.NavigationHelper;

public final class InstallationSuccessBindingImpl extends InstallationSuccessBinding implements ClickHandler.ClickCallback
{

    /**
     * Starts with all bits set, and j0 narrows it to 0x4. d0 acts on bits 0x1 and 0x4; bit 0x2
     * from setFragment changes no view.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds;

    public final ClickHandler nextListener;

    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.logo goes to index 5 of the mapped array, which is why the count passed below is 6.
        sViewsWithIds.put(R.id.logo, 5);
    }

    public InstallationSuccessBindingImpl(c_2 bindingComponent, View root)
    {
        this(bindingComponent, root,
                ViewDataBinding.l0(bindingComponent, root, 6, null, InstallationSuccessBindingImpl.sViewsWithIds));
    }

    // the views are mapped once and handed in here so the super constructor can take them
    private InstallationSuccessBindingImpl(c_2 bindingComponent, View root, Object[] mapBindings)
    {
        // Array order differs from parameter order: index 4 is the button, 2 is the body, 3 is the
        // cover and 1 is the title.
        super(bindingComponent, root,
        (AppCompatButton) mapBindings[4]
                ,
        (TextView) mapBindings[2]
                ,
        (TextView) mapBindings[3]
                ,
        (TextView) mapBindings[1]
                );

        // The logo is cast but neither stored nor untagged.
        AppCompatImageView appCompatImageView = (AppCompatImageView) mapBindings[5];
        super.nextButton.setTag(null);

        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[0];
        constraintLayout.setTag(null);

        super.bodyText.setTag(null);
        super.coverText.setTag(null);
        super.titleText.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // There is one button, so the id 1 passed back is not inspected by
        // _internalCallbackOnClick.
        nextListener = new ClickHandler(this, 1);

        j0();
    }


    @Override
    public final void _internalCallbackOnClick(int callbackArg_0)
    {
        boolean fragmentNotNull;
        UIInstallationSuccess fragment = super.fragment;
        fragmentNotNull = (fragment != null);
        if (fragmentNotNull) {
            Context context = fragment.W();
            // The type comes from the fragment's view model at tap time, not from
            // installationState. It must not be null, because a switch on a null enum throws
            // NullPointerException.
            ProcessType processType = ((VMAPI) fragment.viewModelLazy.getValue()).getTicReportType();
            TrackingEvent event;
            switch (processType) {
                case UPDATE:
                    event = TrackingEvent.INSTALL_SUCCESS_UPDATE_TAP_SERVICE;
                    break;
                default:
                    event = TrackingEvent.INSTALL_SUCEESS_TAP_SERVICE;
                    break;
            }
            AnalyticsTracker.track(context, event);
            // The controller is found from the activity's nav_host_fragment, and the bundle sends
            // toDevice false to the user space destination.
            NavController navController = Navigation.findNavController(fragment.requireActivity(), R.id.nav_host_fragment);
            Bundle bundle = new Bundle();
            bundle.putBoolean("toDevice", false);
            navController.navigate(R.id.action_UIInstallationSuccess_to_UIUserSpace, bundle, null);
        }
    }

    @Override
    public final void d0()
    {
        long dirtyFlags;
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ProcessType installationState = super.installationState;
        String bodyTextStr = null;
        String bodyTextKeyStr = null;
        long dirtyFlags9 = dirtyFlags & 0x5L;
        if (dirtyFlags9 != 0)
        {
            boolean localInstallationState = (installationState == ProcessType.UPDATE);
            if ((dirtyFlags & 0x5L)!=0)
            {
                dirtyFlags |= localInstallationState ? 0x10L : 0x8L;
                dirtyFlags |= localInstallationState ? 0x40L : 0x20L;
            }
            // The resource text and its key follow the same test: UPDATE picks
            // config_success_config_update_body, and any other value, null included, picks
            // config_success_body.
            int localBodyTextInt = localInstallationState ? R.string.config_success_config_update_body : R.string.config_success_body;
            java.lang.String stringValue = super.bodyText.getResources().getString(localBodyTextInt);
            String valueStr= localInstallationState ? "config_success_config_update_body" : "config_success_body";
            bodyTextStr = stringValue;
            bodyTextKeyStr = valueStr;
        }
        // Bit 0x4 comes from j0 or the initial all-set value, so the listener and the three fixed
        // keys are applied on a full pass, not on a later setState or setFragment.
        if ((dirtyFlags & 0x4L)!=0)
        {
            nextButton.setOnClickListener(nextListener);
            String stringKey = "config_success_next_btn";
            n_2.V(nextButton, stringKey, null,null,null);
            n_2.V(coverText, "config_success_linky_cover", null,null,null);
            n_2.V(titleText, "config_success_title", null,null,null);
        }

        // Example: setState(UPDATE) after the first pass leaves flags at 1. Since 1 & 0x5 is
        // nonzero, the body gets the update text and key, and since 1 & 0x4 is zero, the other
        // three views are left alone.
        if ((dirtyFlags & 0x5L)!=0)
        {
            TextViewBindingAdapter.setText(bodyText, bodyTextStr);
            n_2.V(bodyText, bodyTextKeyStr, null, null, null);
        }
    }

    @Override
    public final boolean h0() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void j0() {
        synchronized (this)
        {
            dirtyFlags = 4L;
        }
        o0();
    }

    @Override
    public final boolean m0(int localFieldId, int fieldId, Object object)
    {
        return false;
    }

    @Override
    public final void setState(ProcessType State)
    {
        this.installationState = State;
        synchronized (this)
        {
            dirtyFlags |= 1L;
        }
        F(6);
        o0();
    }

    @Override
    public final void setFragment(UIInstallationSuccess Fragment)
    {
        this.fragment = Fragment;
        synchronized (this)
        {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 6 maps to the state and id 36 to the fragment; other ids return false.
        if (6 == variableId) {
            setState((ProcessType) variable);
        } else if (36 == variableId) {
            setFragment((UIInstallationSuccess) variable);
        } else {
            return false;
        }
        return true;
    }
}
