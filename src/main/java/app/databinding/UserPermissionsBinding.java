/*
 * Abstract binding for the fragment_user_permissions layout. It holds the allow button, the
 * included instructions binding (content) and the instruction text, plus PermissionsState and
 * UIUserPermissions variables whose setters a subclass such as ErlPermissionsBinding implements.
 * inflate builds the binding through DataBindingUtil for that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.briteria.PermissionsState;
import fr.midazo.str.ui.erlinstallation.UIUserPermissions;

public abstract class UserPermissionsBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;
    public UIUserPermissions mPermissions;
    public PermissionsState mPermissionsState;
    public final AppCompatButton appCompatButton;
    /**
     * The subclass registers this as a contained binding and forwards invalidation and the
     * lifecycle owner to it.
     */
    public final SingleTextBinding content;
    public final TextView textContentTxtest;

    static {
        DEFAULT_ID = 0;
    }

    public UserPermissionsBinding(Object bindingComponent, View root
        , AppCompatButton appCompatButton
        , SingleTextBinding content
        , TextView textContentTxtest
    ) {
        // The 2 matches the two observed slots ErlPermissionsBinding uses: slot 0 is the included
        // binding and slot 1 is the checking LiveData.
        super(2, root, bindingComponent);
        this.appCompatButton = appCompatButton;
        this.content = content;
        this.textContentTxtest = textContentTxtest;
    }
    public abstract void setPermissionsState(PermissionsState PermissionsState);
    public abstract void setPermissions(UIUserPermissions Permissions);

    public UIUserPermissions getPermissions() {
        return mPermissions;
    }

    public PermissionsState getPermissionsState() {
        return mPermissionsState;
    }

    public static UserPermissionsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, fr.midazo.str.edf.R.layout.fragment_user_permissions, root, attachToRoot);
    }
}
