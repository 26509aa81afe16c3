package userspace;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;


import java.util.Objects;

import androidx.navigation.NavOptions;

import fr.midazo.str.edf.R;
import fr.midazo.str.ui.userSpace.UIUserSpaceMenu;

import z5.VMAPI;
import app.faq.MainViewModel;
import utils.CoroutineUtils;
import app.subscription.DeviceItem;
import internal.Intrinsics;
import androidx.activity.n_2;

/**
 * Navigates to the screen of the selected site's offer,
 * but only when the selection follows a touch on the menu
 * (see {@link #onTouch(View, MotionEvent)}).
 */
public final class MenuItemSelectionListener
        implements AdapterView.OnItemSelectedListener,
        View.OnTouchListener {
    public final UIUserSpaceMenu fragment;
    public final VMAPI apiModel;
    public final MainViewModel mainModel;

    /** Set by a touch on the spinner, so only a selection made by the user switches the site. */
    public static boolean userTouched;

    public MenuItemSelectionListener(
            final VMAPI apiModel,
            final MainViewModel mainModel,
            final UIUserSpaceMenu fragment) {
        Intrinsics.e(apiModel, "apiModel");
        Intrinsics.e(mainModel, "mainModel");
        Intrinsics.e(fragment, "fragment");
        this.apiModel = apiModel;
        this.mainModel = mainModel;
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(final AdapterView<?> parent,
                                     final View view,
                                     final int position,
                                     final long id) {
        // Only selections that follow a touch on the menu navigate.
        if (userTouched) {
            // requireNonNull throws with the message "no offer in VMMain" when currentOffer holds
            // nothing after the site is selected.
            apiModel.selectSite(position);
            final DeviceItem offer =
                    Objects.requireNonNull(
                            apiModel.getCurrentOffer().getValue(),
                            "no offer in VMMain");
            final int destinationId =
                    MainViewModel
                            .screenForOffer(offer, apiModel);
            final NavOptions navOptions =
                    new NavOptions(
                            false,
                            false,
                            R.id.UIUserSpace,
                            true,
                            false,
                            -1,
                            -1,
                            -1,
                            -1
                    );
            // Navigation uses the fragment's view, so this listener must only fire while that view
            // exists.
            CoroutineUtils
                    .findNavController(
                            fragment.V(),
                            R.id.nav_host_fragment).navigate(
                            destinationId,
                            null,
                            navOptions
                    );
            fragment.closeDrawer();

            /**
             * Reset the flag
             */
            userTouched = false;
        }
    }

    @Override
    public final void onNothingSelected(final AdapterView<?> parent) {
    }

    /**
     * Marks the next item selection as made by the user.
     */
    @Override
    public final boolean onTouch(final View v,
                                 final MotionEvent event) {
        // The flag is static and is set before the spinner reports the selection. Any instance's
        // touch therefore arms the next selection of any instance. Returning false leaves the
        // touch for the view to handle.
        userTouched = true;
        if (v != null) {
            v.performClick();
        }
        return false;
    }
}
