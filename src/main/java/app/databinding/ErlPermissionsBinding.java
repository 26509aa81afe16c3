/*
 * Concrete binding for the user-permissions screen. It wires an allow button, an instruction text,
 * an image and an included instructions layout (content) whose binding it contains and keeps in
 * step. Setting PermissionsState or Permissions marks a dirty bit and requests a rebind.
 * executeBindings then observes the state's checkingPermissions LiveData and makes the button
 * focusable and clickable only while that value is not true. A click goes through mCallback1 to
 * UIUserPermissions.checkBluetoothSetup. The bits are 0x1 content, 0x2 checking LiveData, 0x4
 * permissionsState, 0x8 permissions and 0x10 full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import callback.ClickCallback;
import app.briteria.PermissionsState;
import fr.midazo.str.edf.R;
import fr.midazo.str.ui.erlinstallation.UIUserPermissions;

public final class ErlPermissionsBinding extends UserPermissionsBinding implements ClickCallback.ClickCallbackHandler {

    /**
     * Five slots are filled. The include declared under the root (slot 0) is the
     * erl_installation_important_instructions layout, and its binding lands in slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    static {
        INCLUDES.setIncludes(0, new String[] {"erl_installation_important_instructions"}, new int[] {3}, new int[] {R.layout.erl_installation_important_instructions});
    }
    static {
        sViewsWithIds = new SparseIntArray();
        // illu_permissions lands in slot 4. The constructor reads it only into a local, so the
        // binding does not keep it.
        sViewsWithIds.put(R.id.illu_permissions, 4);
    }
    public long mDirtyFlags = -1L;
    public final ClickCallback mCallback1;

    public ErlPermissionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, sViewsWithIds));
    }

    private ErlPermissionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: slot 1 is the instruction text, slot 2 the allow button and slot 3 the
        // included binding.
        super(bindingComponent, root, (AppCompatButton) bindings[2], (SingleTextBinding) bindings[3], (TextView) bindings[1]);
        AppCompatImageView illuPermissions = (AppCompatImageView) bindings[4];
        this.appCompatButton.setTag(null);
        // the included layout's binding is contained by this one
        ViewDataBinding includedBinding = this.content;
        // setContainedBinding makes the included binding a child of this one. The check skips the
        // call when the include slot is null.
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        this.textContentTxtest.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is what _internalCallbackOnClick receives; that method ignores the id
        // because this binding has only one callback.
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // The field is read once into a local. A click before any Permissions is set does nothing.
        UIUserPermissions permissions = mPermissions;
        if (permissions != null) {
            permissions.checkBluetoothSetup();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean notChecking = false;
        PermissionsState permissionsState = mPermissionsState;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> permissionsStateChecking = null;

        // 0x16 covers the checkingPermissions LiveData, a new permissionsState and the full rebind.
        if ((dirtyFlags & 0x16L) != 0) {


                // With no PermissionsState the LiveData stays null, which the unboxing below
                // treats as false, so the button ends up focusable and clickable.
                if (permissionsState != null) {
                    // read permissionsState.checkingPermissions
                    permissionsStateChecking = permissionsState.checkingPermissions;
                }
                // Slot 1 matches case 1 in m0, so a later value change sets bit 0x2 and this
                // branch runs again.
                updateLiveDataRegistration(1, permissionsStateChecking);


                // read the negated value of permissionsState.checkingPermissions
                notChecking = !ViewDataBinding.safeUnbox(permissionsStateChecking != null ? permissionsStateChecking.getValue() : null);
        }
        // Example: a value of true gives notChecking false, so the button can be neither focused
        // nor clicked until the LiveData turns false.
        if ((dirtyFlags & 0x16L) != 0) {

            this.appCompatButton.setFocusable(notChecking);
            // The listener is attached in the same pass, so it is also set whenever the checking
            // state changes.
            this.appCompatButton.setOnClickListener(mCallback1);
            this.appCompatButton.setClickable(notChecking);
        }
        // The text keys are applied only on full rebinds (0x10), so they are set after
        // invalidateAll rather than on each state change.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.activity.n_2.V(this.appCompatButton, "user_permissions_btn_allow", null, null, null);
            androidx.activity.n_2.V(this.textContentTxtest, "user_permissions_instructions", null, null, null);
        }
        this.content.e0();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so the pair is not reported settled
        // until both are clean.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated as well, so a full rebind of this binding also
        // refreshes the included layout.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean m0(int localFieldId, int fieldId, Object object) {
        // localFieldId selects the observed object: 0 is the included binding and 1 is the
        // checking LiveData. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((SingleTextBinding) object, fieldId);
            case 1 :
                return onChangePermissionsStateChecking((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(SingleTextBinding content, int fieldId) {
        // Only fieldId 0 marks a bit and returns true; every other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePermissionsStateChecking(LiveData<java.lang.Boolean> permissionsStateChecking, int fieldId) {
        // Setting bit 0x2 here is what reruns the 0x16 branch when checkingPermissions emits a new
        // value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included binding uses the same lifecycle owner as this
        // one.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 23 is the state and id 36 the permissions screen. Any other id returns false, which
        // tells the caller nothing was set.
        if (23 == variableId) setPermissionsState((PermissionsState) variable);
        else if (36 == variableId) setPermissions((UIUserPermissions) variable);
        else return false;
        return true;
    }

    @Override
    public final void setPermissionsState(PermissionsState PermissionsState) {
        // Bit 0x4 falls inside the 0x16 mask, so the next pass re-reads checkingPermissions from
        // the new state and registers it in slot 1.
        this.mPermissionsState = PermissionsState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public final void setPermissions(UIUserPermissions Permissions) {
        // Bit 0x8 is tested by no branch of executeBindings; the click handler reads mPermissions
        // at click time instead.
        this.mPermissions = Permissions;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
}
