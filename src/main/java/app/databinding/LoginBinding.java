package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import fr.midazo.str.ui.authentication.UILogin;

/**
 * Login layout base binding with no observable slots and no views kept.
 */
public abstract class LoginBinding extends ViewDataBinding {

    public static final int layoutId = 0;

    // data binding
    public UILogin login;
    public String username;

    public LoginBinding(Object component, View root) {
        super(0, root, component);
    }

    abstract public void setLogin(UILogin value);

    /**
     * Implementations rebind from the current login and username.
     */
    abstract public void refresh();
}
