/*
 * Concrete binding for a layout with two FrameLayouts and a fragment container under
 * R.id.nav_host_fragment; it passes the loading flag of a VMAPI state object to the container.
 * Setting the state, or a change in its loading LiveData, only ORs a bit into dirtyFlags. d0 later
 * clears the bits, pushes the current flag to the container and, on a full rebind, attaches the
 * click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import callback.ClickHandler;
import callback.ClickHandler.ClickCallbackHandler;
import fr.midazo.str.edf.R;
import z5.VMAPI;
import androidx.activity.n_2;

public final class NavHostBinding extends NavHostBindingBase implements ClickCallbackHandler {
    public static final SparseIntArray sViewsWithIds;

    public final FrameLayout container;
    public final FrameLayout rootLayout;
    public final ClickHandler clickListener;
    /**
     * Bits: 1 loading changed, 2 state set, 4 full rebind. j0 in the constructor narrows the
     * starting all-ones value to 4.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.nav_host_fragment takes slot 2 of the three-entry array; slots 0 and 1 are the two
        // FrameLayouts.
        sViewsWithIds.put(R.id.nav_host_fragment, 2);
    }

    public NavHostBinding(androidx.databinding.c_2 bindings, View root) {
        this(bindings, root, ViewDataBinding.l0(bindings, root, 3, null, sViewsWithIds));
    }

    // Takes the views that the public constructor mapped once from the layout.
    private NavHostBinding(androidx.databinding.c_2 bindings, View root, Object[] objects) {
        super(bindings, root,
                (FrameLayout) objects[0]);
        FragmentContainerView host = (FragmentContainerView) objects[2];
        rootLayout = (FrameLayout) objects[0];
        rootLayout.setTag(null);
        container = (FrameLayout) objects[1];
        container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The handler is created before j0 so that the first d0, driven by bit 4, has a listener
        // to attach to container.
        clickListener = new ClickHandler(this, 1);
        j0();
    }

    @Override
    public final boolean h0() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void j0() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        o0();
    }

    @Override
    public final boolean m0(int changeType, int index, Object obj) {
        boolean didChange = false;
        switch (changeType) {
        case 0:
            LiveData appStateLoading = (LiveData) obj;
            if ((index == 0)) {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
            return didChange;
        default:
            return didChange;
        }
    }

    @Override
    public final void setViewModel(VMAPI Variable) {
        this.mLoadingState = Variable;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        F(3);
        o0();
    }

    @Override
    public final void d0() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VMAPI state = this.mLoadingState;
        // Mask 7 covers every bit. Example: after setViewModel alone the bits are 2, so 2 & 7
        // refreshes the container while 2 & 4 is zero and the listener is left as it is.
        long dataBindingDirtyFlag = dirtyFlags & 7L;
        boolean appStateLoading = false;
        if (dataBindingDirtyFlag != 0L) {
            androidx.lifecycle.MutableLiveData<Boolean> appStateLoading1;
            if (state != null) {
                appStateLoading1 = state.getLoading();
            } else {
                appStateLoading1 = null;
            }
            r0(0, appStateLoading1);
            appStateLoading = ViewDataBinding.safeUnbox(appStateLoading1 != null ? appStateLoading1.getValue() : (Boolean) null);
        }
        if (dataBindingDirtyFlag != 0L) {
            n_2.X(container, appStateLoading);
        }
        if ((dirtyFlags & 4L) != 0L) {
            container.setOnClickListener(this.clickListener);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void onCallbackClick(int viewId) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setViewModel((VMAPI) variable);
        } else {
            return false;
        }
        return true;
    }
}
