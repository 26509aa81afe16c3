/*
 * Abstract base for the binding of the subscribe welcome screen. It keeps two buttons and three
 * text views in fixed fields, plus a UISubscribeWelcome handler that a subclass sets through
 * setHandler. Zero local fields are passed to the parent constructor, so this level tracks none.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import fr.midazo.str.ui.preinstallation.UISubscribeWelcome;

public abstract class SubscribeWelcomeBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;
    public final AppCompatButton accessService;
    public final AppCompatButton disconnect;
    public final TextView title;
    public final TextView subtitle;
    public final TextView message;
    public UISubscribeWelcome welcomeUi;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public SubscribeWelcomeBinding(Object obj, View view, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, TextView textView, TextView textView2, TextView textView3) {
        super(0, view, obj);
        this.accessService = appCompatButton;
        this.disconnect = appCompatButton2;
        this.title = textView;
        this.subtitle = textView2;
        this.message = textView3;
    }

    public abstract void setHandler(UISubscribeWelcome uISubscribeWelcome);
}
