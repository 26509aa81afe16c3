/*
 * Abstract binding for three text views plus a nullable Boolean enabled variable. Subclasses
 * implement setEnabled and refreshState, and inflate builds the binding from the
 * fragment_user_space_info layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;


public abstract class BooleanTextBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public Boolean mEnabled;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView footerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public BooleanTextBinding(Object obj, View view, TextView titleView, TextView subtitleView, TextView footer) {
        super(0, view, obj);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footer;
    }

    public abstract void setEnabled(Boolean bool);

    public abstract void refreshState();

    /**
     * Returns the boxed field as is, so callers get null while nothing has assigned mEnabled.
     */
    public Boolean isEnabled() {
        return mEnabled;
    }

    /**
     * The generic result is cast to BooleanTextBinding at the return, so a layout bound to another
     * binding class fails here.
     */
    public static BooleanTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, fr.midazo.str.edf.R.layout.fragment_user_space_info, root, attachToRoot);
    }
}
