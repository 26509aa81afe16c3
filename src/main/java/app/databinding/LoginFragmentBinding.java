/*
 * Binds the login screen's four bound views to a UILogin fragment and a username string. Clicking
 * the button launches the login coroutine for the bound fragment in its view lifecycle scope.
 * setLogin and refresh set bits in mDirtyFlags and request a rebind. executeBindings then applies
 * the fixed keys and listener only on a full invalidate, and rewrites the username view after
 * refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.LifecycleOwnerKt;
import fr.midazo.str.edf.R;
import fr.midazo.str.ui.authentication.UILogin;
import h5.ClickHandler;
import app.callback.LoginCoroutineKt;
import app.adapters.TextBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.activity.n_2;

public final class LoginFragmentBinding extends LoginBinding implements ClickHandler.ClickCallback {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 is username (set by refresh), 2 is login and 4 is a full invalidate.
     */
    public long mDirtyFlags;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final AppCompatButton mboundView3;
    public final TextView mboundView4;
    public final ClickHandler actionListener;

    static {
        // Slot 5 is found by id; slots 0 to 4 come from binding tags.
        sViewsWithIds.put(R.id.container, 5);
    }

    public LoginFragmentBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 6, null, sViewsWithIds));
    }

    private LoginFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The container is only type-checked; it is not kept.
        LinearLayout container = (LinearLayout) bindings[5];
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This is the only handler, with id 1, so onClickCallback does not check the id.
        this.actionListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void onClickCallback(int sourceId) {
        // The fragment is read at click time, so a click before setLogin does nothing.
        UILogin login = this.login;
        if (login != null) {
            // The coroutine is tied to the fragment's view lifecycle scope and is cancelled when
            // that view is destroyed. Each click launches a new one.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(login.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoginCoroutineKt.loginCoroutine(login, continuation));
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String username = this.username;
        // Fixed keys and the click listener are applied only on a full invalidate.
        if ((dirtyFlags & 4) != 0) {
            n_2.V(this.mboundView1, "connexion_subtitle", null, null, null);
            n_2.V(this.mboundView2, "connexion_main_text", null, null, null);
            this.mboundView3.setOnClickListener(this.actionListener);
            n_2.V(this.mboundView3, "connexion_button", null, null, null);
        }
        // 5 is 4|1, so username is rewritten after refresh or a full invalidate. A setLogin (bit
        // 2) alone updates no view.
        if ((dirtyFlags & 5) != 0) {
            TextBindingAdapter.setText(this.mboundView4, username);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void setLogin(UILogin login) {
        this.login = login;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public final void refresh() {
        // refresh always stores the same fixed string, then marks bit 1 so the next pass writes it
        // to the view.
        this.username = "1.0.139-client";
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the login variable, id 36, can be set this way; username changes only through
        // refresh.
        if (36 == variableId) {
            setLogin((UILogin) variable);
        } else {
            return false;
        }
        return true;
    }
}
