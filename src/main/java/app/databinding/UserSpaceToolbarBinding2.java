/*
 * Binds a toolbar layout to a UserSpacePresenter for display and to a UIUserSpaceToolbar for
 * clicks. Five presenter LiveData sources each own a dirty bit that m0 sets; 0x20 marks a new
 * presenter, 0x40 a new toolbar and 0x80 full invalidation. d0 snapshots the bits, re-reads the
 * matching sources through r0 slots, and updates the title, info, value, level, icon and status
 * views. The menu and close buttons go through two ClickHandler objects, ids 1 and 2, to
 * _internalCallbackOnClick, which works through the toolbar's own delegates.
 */
package app.databinding;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.TextBindingAdapter;
import analytics.AnalyticsTracker;
import callback.ClickHandler;
import app.faq.FeedbackDialog;
import fr.midazo.str.edf.R;
import fr.midazo.str.ui.userSpace.UIUserSpaceToolbar;
import app.tracking.ColorScale;
import app.tracking.FeatureType;
import app.tracking.TrackingEvent;
import userspace.ChartSelection;
import userspace.UserSpacePresenter;
import androidx.activity.n_2;
import androidx.databinding.c_2;
import androidx.lifecycle.s_2;
import androidx.lifecycle.u_2;

public final class UserSpaceToolbarBinding2 extends UserSpaceToolbarBinding implements ClickHandler.ClickCallback {
    //data binding
    public long mDirtyFlags;

    //view elements
    public final LinearLayout infoLayout;
    public final AppCompatImageButton menuButton;
    public final AppCompatImageButton closeButton;
    public final TextView titleText;
    public final TextView valueText;
    public final TextView levelText;
    public final TextView statusText;
    public final AppCompatImageView logoIcon;
    public final AppCompatImageView trailingIcon;

    //toolbar listeners
    public final ClickHandler menuClickListener;
    public final ClickHandler closeClickListener;

    public UserSpaceToolbarBinding2(c_2 parent, View root)
    {
        //map views
        this(parent, root, ViewDataBinding.l0(parent, root, 10, null, null));
    }

    /**
     * Slots 0 to 9 hold, in order, the root layout, menu button, title, info layout, value, level
     * and status texts, logo and trailing icons, and close button. The flags start at -1, so h0
     * stays true until the closing j0 narrows them to 0x80.
     */
    private UserSpaceToolbarBinding2(c_2 parent, View root, Object[] mBindings)
    {
        super(root, parent);

        //initialization
        mDirtyFlags = -1L;

        ((LinearLayout)mBindings[0]).setTag(null);

        menuButton = (AppCompatImageButton)mBindings[1];
        menuButton.setTag(null);

        titleText = (TextView)mBindings[2];
        titleText.setTag(null);

        infoLayout = (LinearLayout)mBindings[3];
        infoLayout.setTag(null);

        valueText = (TextView)mBindings[4];
        valueText.setTag(null);

        levelText = (TextView)mBindings[5];
        levelText.setTag(null);

        statusText = (TextView)mBindings[6];
        statusText.setTag(null);

        logoIcon = (AppCompatImageView)mBindings[7];
        logoIcon.setTag(null);

        trailingIcon = (AppCompatImageView)mBindings[8];
        trailingIcon.setTag(null);

        closeButton = (AppCompatImageButton)mBindings[9];
        closeButton.setTag(null);

        // _internalCallbackOnClick switches on ids 2 and 1. The handlers are attached to the
        // buttons only in d0, when bit 0x80 is set.
        root.setTag(R.id.dataBinding, this);

        //set click listeners
        closeClickListener = new ClickHandler(this, 2);
        menuClickListener = new ClickHandler(this, 1);

        //invalidate
        j0();
    }

    /**
     * Flag bits are 0x1 selectedIndex, 0x2 selectionLabel, 0x4 selection, 0x8 searchQuery, 0x10
     * hasQuery, 0x20 presenter, 0x40 toolbar and 0x80 everything. 0x100 and 0x200 exist only in
     * d0's local copy.
     */
    @Override
    public final boolean h0() {
        synchronized (this) {
            return (mDirtyFlags != 0L);
        }
    }

    /**
     * Overwrites the flags with 0x80, which every mask in d0 contains, so the next pass rebinds
     * all views and attaches the click listeners.
     */
    @Override
    public final void j0() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        o0();
    }

    /**
     * localFieldID matches the r0 slot used in d0: 0 selectedIndex, 1 selectionLabel, 2 selection,
     * 3 searchQuery, 4 hasQuery. Only fieldID 0 sets a bit and returns true.
     */
    @Override
    public final boolean m0(int localFieldID, int fieldID, Object obj) {

        boolean propagate = false;

        switch (localFieldID)
        {
            case 0: {
                propagate = onChangeStatusCount((LiveData<Integer>)obj, fieldID);
                break;
            }
            case 1: {
                propagate = onChangeValueLabel((LiveData<String>)obj, fieldID);
                break;
            }
            case 2: {
                propagate = onChangeToolbarState((LiveData<UserSpacePresenter.ToolbarState>)obj, fieldID);
                break;
            }
            case 3: {
                propagate = onChangeTitle((LiveData<CharSequence>)obj, fieldID);
                break;
            }
            case 4: {
                propagate = onChangeTitleVisible((LiveData<Boolean>)obj, fieldID);
                break;
            }
        }

        return propagate;
    }

    //data binding
    private boolean onChangeStatusCount(LiveData<Integer> count, int fieldID) {
        if (fieldID == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeValueLabel(LiveData<String> value, int fieldID) {
        if (fieldID == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarState(LiveData<UserSpacePresenter.ToolbarState> state, int fieldID) {
        if (fieldID == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(LiveData<CharSequence> title, int fieldID) {
        if (fieldID == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleVisible(LiveData<Boolean> visible, int fieldID) {
        if (fieldID == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, then works on the local copy, so the derived
     * bits 0x100 and 0x200 added below never reach the field.
     */
    @Override
    public final void d0() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        UserSpacePresenter presenter = this.presenter;

        //local vars
        UserSpacePresenter.ToolbarState state = null;
        ColorScale type = null;
        Float level = null;

        //observable variables
        Integer scaleValue = null;
        CharSequence infoString = null;
        boolean isCountNull = false, hideClose = false, showTitle = false, showInfo = false;
        boolean isHuman = false, isSolar = false;
        String statusString = null, valueString = null;

        // 0xBF leaves out 0x40, so setting only a new toolbar re-reads nothing here; the toolbar
        // is read only at click time. Each inner mask is one source bit plus 0x20 and 0x80.
        if ((dirtyFlags & 0xBF) != 0) {
            if ((dirtyFlags & 0xA1) != 0) {
                LiveData<Integer> liveData = null;
                if (presenter != null) {
                    liveData = presenter.selectedIndex;
                }
                r0(0, liveData);

                if (liveData != null) {
                    scaleValue = liveData.getValue();
                }

                // The status text takes one of two paths. A non-null index sets 0x100 and its
                // toString is shown, so an index of 4 shows 4. A null index leaves isCountNull
                // true, and the common_value_null string is used instead.
                isCountNull = (scaleValue == null);
                if ((dirtyFlags & 0xA1) != 0) {
                    if (isCountNull) {
                        dirtyFlags |= 0x200;
                    } else { dirtyFlags |= 0x100; }
                }
            }

            if ((dirtyFlags & 0xA0) != 0)
            {
                // hideClose is true when there is no presenter or its hasFeature13 is false.
                // hasFeature13 is not an observed source, so it is recomputed only on a new
                // presenter or an invalidation.
                hideClose = !(presenter != null ? presenter.hasFeature13 : false);
            }

            if ((dirtyFlags & 0xA2) != 0) {

                LiveData<String> liveData = null;
                if (presenter != null) {
                    liveData = presenter.selectionLabel;
                }
                r0(1, liveData);

                if (liveData != null) {
                    valueString = liveData.getValue();
                }
            }

            if ((dirtyFlags & 0xA4) != 0) {
                MutableLiveData<UserSpacePresenter.ToolbarState> liveData = null;
                if (presenter != null) {
                    liveData = presenter.selection;
                }
                r0(2, liveData);

                if (liveData != null) {
                    state = liveData.getValue();
                }

                // With no state, type and level stay null, so isHuman and isSolar are both false.
                if (state != null) {
                    type = state.offer;
                    level = state.rate;
                }

                isHuman = (type == ColorScale.HUMAN);
                isSolar = (type == ColorScale.SOLAR);
            }

            if ((dirtyFlags & 0xA8) != 0) {

                MutableLiveData<CharSequence> liveData = null;
                if (presenter != null) {
                    liveData = presenter.searchQuery;
                }
                r0(3, liveData);

                if (liveData != null) {
                    infoString = liveData.getValue();
                }
            }

            if ((dirtyFlags & 0xB0) != 0) {

                LiveData<Boolean> liveData = null;
                if (presenter != null) {
                    liveData = presenter.hasQuery;
                }
                r0(4, liveData);

                // showInfo comes from !showTitle through p0, so the title view and the info layout
                // are both driven by the single hasQuery value.
                showTitle = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                showInfo = ViewDataBinding.p0(!showTitle);
            }
        }

        // Runs only when the index was non-null in this pass; the null case is handled by the next
        // block.
        if ((dirtyFlags & 0x100) != 0) {
            if (scaleValue != null) {
                statusString = scaleValue.toString();
            }
        }
        if ((dirtyFlags & 0xA1) != 0) {
            if (isCountNull) {
                statusString = statusText.getResources().getString(R.string.common_value_null);
            }
        }

        // Listeners are attached only on invalidation; a new presenter or toolbar does not
        // reattach them.
        if ((dirtyFlags & 0x80) != 0) {
            //set listeners
            menuButton.setOnClickListener(menuClickListener);
            closeButton.setOnClickListener(closeClickListener);
        }

        if ((dirtyFlags & 0xB0) != 0) {
            n_2.X(titleText, showTitle);
            n_2.X(infoLayout, showInfo);
        }

        if ((dirtyFlags & 0xA8) != 0)
        {
            TextBindingAdapter.setText(titleText, infoString);
        }

        if ((dirtyFlags & 0xA2) != 0)
        {
            TextBindingAdapter.setText(valueText, valueString);
        }

        // level goes to n_2.W with 3 and false. A SOLAR offer gives true to the logo icon and a
        // HUMAN offer gives true to the trailing icon; any other offer, or no state, gives false
        // to both.
        if ((dirtyFlags & 0xA4) != 0) {
            n_2.W(levelText, level, 3, false);
            n_2.X(logoIcon, isSolar);
            n_2.X(trailingIcon, isHuman);
        }

        if ((dirtyFlags & 0xA1) != 0) {
            TextBindingAdapter.setText(statusText, statusString);
        }

        // Refreshed under the same 0xA0 mask that computes hideClose, so the button state and its
        // value always change together.
        if ((dirtyFlags & 0xA0) != 0) {
            n_2.T(closeButton, hideClose);
        }
    }

    /**
     * Both cases read this.toolbar at click time and do nothing when it is null. The presenter
     * used here is the toolbar's presenterDelegate value, not the presenter field of this binding.
     */
    @Override
    public final void _internalCallbackOnClick(int clickID) {

        switch (clickID) {

            // Menu: records USER_SPACE_TAP_MENU, calls applyOrientation with the activity and 1,
            // then sets isMenuOpen to true on the same ChartSelection.
            case 1:
                UIUserSpaceToolbar toolbar = this.toolbar;
                if (toolbar != null) {

                    //track menu click
                    AnalyticsTracker.track(toolbar.W(), TrackingEvent.USER_SPACE_TAP_MENU);

                    ((ChartSelection) toolbar.chartSelectionDelegate.getValue()).applyOrientation(toolbar.requireActivity(), 1);

                    ((ChartSelection) toolbar.chartSelectionDelegate.getValue()).isMenuOpen.setValue(true);
                }
                break;

            case 2:
                toolbar = this.toolbar;
                if (toolbar != null) {

                    //track close click
                    TrackingEvent trackingEvent = ((UserSpacePresenter) toolbar.presenterDelegate.getValue()).offers.getValue();
                    // The event comes from the presenter's offers LiveData, and tracking is
                    // skipped when that holds null; applyOrientation still runs.
                    if (trackingEvent != null) {
                        AnalyticsTracker.track(toolbar.W(), trackingEvent);
                    }

                    ((ChartSelection) toolbar.chartSelectionDelegate.getValue()).applyOrientation(toolbar.requireActivity(), 1);

                    // The dialog opens only when a FeatureType is set. Its enum name goes into the
                    // Bundle under the key feature, and the dialog is shown with the tag
                    // UIUserSpaceToolbar.
                    FeatureType feature = ((UserSpacePresenter) toolbar.presenterDelegate.getValue()).details.getValue();
                    if (feature != null) {

                        //show the dialog for the current feature
                        FeedbackDialog dialog = new FeedbackDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("feature", feature.name());
                        dialog.setArguments(bundle);
                        dialog.show(toolbar.requireActivity().getSupportFragmentManager(), "UIUserSpaceToolbar");

                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Accepts id 23 for the presenter and 36 for the toolbar, the same ids the setters pass to F.
     * Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (23 == variableId) setPresenter((UserSpacePresenter) variable);
        else if (36 == variableId) setToolbar((UIUserSpaceToolbar) variable);
        else return false;
        return true;
    }

    /**
     * Sets 0x20, which every source mask in d0 contains, so the next pass re-reads all five
     * sources and recomputes hideClose. Listeners are not reattached.
     */
    @Override
    public final void setPresenter(UserSpacePresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x20;
        }
        F(23);
        o0();
    }

    /**
     * Sets 0x40, which d0 never tests, so no view changes; the new toolbar is used from the next
     * click onward.
     */
    @Override
    public final void setToolbar(UIUserSpaceToolbar toolbar) {
        this.toolbar = toolbar;
        synchronized (this) {
            mDirtyFlags |= 0x40;
        }
        F(36);
        o0();
    }
}
