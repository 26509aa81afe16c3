package userspace;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import fr.midazo.str.STR;

import internal.Intrinsics;

public final class ChartSelection extends AndroidViewModel {
    public boolean rotationLocked;
    public final MutableLiveData<Boolean> isPortrait;
    public int requestedOrientation;
    public final MutableLiveData<Boolean> isFullscreen;
    public final MutableLiveData<Boolean> isMenuOpen;
    public final MutableLiveData<Boolean> isAutoRotate;
    public final MutableLiveData<Boolean> pendingState;
    /** Bottom navigation shown (DrawerNavigationBinding). */
    public final MutableLiveData<Boolean> visibleLive;
    /** True while the user space must not be driven by the side menu (the drawer is locked). */
    public final MutableLiveData<Boolean> isInactive;
    /** Battery group of the bottom navigation shown for the current destination. */
    public final MutableLiveData<Boolean> showBatteryGroup;
    /** Battery group available on the power screen. */
    public final MutableLiveData<Boolean> batteryGroupAvailable;
    /** The user-space destination last shown (NavScreenListener). */
    public int currentDestinationId;
    /** Show the ERL screen first when the user space opens (UserSpaceArgs.toDevice). */
    public boolean openDevice;
    public final STR app;

    public ChartSelection(final Application application) {
        super(application);
        Intrinsics.e(application, "application");
        this.app = (STR) getApplication();
        // pendingState starts with a null value, while the other flags start with a definite
        // boolean.
        this.pendingState = new MutableLiveData<Boolean>(null);
        this.isPortrait = new MutableLiveData<Boolean>(Boolean.TRUE);
        this.isFullscreen = new MutableLiveData<Boolean>(Boolean.FALSE);
        this.isMenuOpen = new MutableLiveData<Boolean>(Boolean.FALSE);
        this.isAutoRotate = new MutableLiveData<Boolean>(Boolean.TRUE);
        this.visibleLive = new MutableLiveData<Boolean>(Boolean.TRUE);
        this.isInactive = new MutableLiveData<Boolean>(Boolean.FALSE);
        this.showBatteryGroup = new MutableLiveData<Boolean>(Boolean.FALSE);
        this.batteryGroupAvailable = new MutableLiveData<Boolean>(Boolean.FALSE);
    }

    public final boolean areFeaturesDisabled() {
        final boolean a
                = app.getFeatureFlags().isEnabled(4);
        final boolean b = app.getFeatureFlags().isEnabled(5);
        // True only when features 4 and 5 are both off.
        return !a && !b;
    }

    /**
     * Requests the orientation only when it switches between portrait and another mode.
     */
    public final void applyOrientation(
            final FragmentActivity activity,
            final int orientation) {
        // 1 and 9 are ActivityInfo's SCREEN_ORIENTATION_PORTRAIT and
        // SCREEN_ORIENTATION_REVERSE_PORTRAIT. For example, 9 gives true and 0 gives false.
        final boolean isPortrait =
                orientation == 1 || orientation == 9;
        if (!Intrinsics.a(
                this.isPortrait.getValue(),
                isPortrait)) {
            // The orientation is requested before isPortrait is updated.
            activity.setRequestedOrientation(orientation);
            this.isPortrait.setValue(isPortrait);
        }
    }

    /**
     * Prepares the user space for a newly shown destination (NavScreenListener): the destination is
     * shown in the orientation {@code kind} (1 = portrait), as applyOrientation does.
     */
    public final void loadData(final FragmentActivity activity, final int kind) {
        applyOrientation(activity, kind);
    }
}
