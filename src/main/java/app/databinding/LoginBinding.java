/*
 * Abstract binding for the login layout, holding a UILogin and a username string. Subclasses
 * implement setLogin and refresh, and inflate builds the binding from R.layout.fragment_login
 * through DataBindingUtil, attaching it to root only when attachToRoot is true.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import fr.midazo.str.edf.R;

import fr.midazo.str.ui.authentication.UILogin;

public abstract class LoginBinding extends ViewDataBinding {

    public static final int layoutId = 0;

    // data binding
    public UILogin login;
    public String username;

    public LoginBinding(Object component, View root) {
        super(0, root, component);
    }

    abstract public void setLogin(UILogin value);

    abstract public void refresh();

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_login, root, attachToRoot);
    }
}
