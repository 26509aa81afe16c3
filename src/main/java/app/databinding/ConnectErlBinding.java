/*
 * Abstract binding that keeps an animation view, two buttons and two text views handed in by a
 * subclass, plus one UIConnectErl variable whose setter that subclass implements. It declares no
 * getters and no inflate helper, and passes 0 to the superclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.lottie.LottieAnimationView;

import fr.midazo.str.ui.erlinstallation.UIConnectErl;

public abstract class ConnectErlBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;
    public UIConnectErl mConnectErl;
    public final LottieAnimationView animation;
    public final AppCompatButton mainButton;
    public final AppCompatButton secondaryButton;
    public final TextView textTitle;
    public final TextView textTxtest;

    static {
        DEFAULT_ID = 0;
    }

    public ConnectErlBinding(Object bindingComponent, View root
        , LottieAnimationView animation
        , AppCompatButton mainButton
        , AppCompatButton secondaryButton
        , TextView textTitle
        , TextView textTxtest
    ) {
        super(0, root, bindingComponent);
        this.animation = animation;
        this.mainButton = mainButton;
        this.secondaryButton = secondaryButton;
        this.textTitle = textTitle;
        this.textTxtest = textTxtest;
    }
    public abstract void setConnectErl(UIConnectErl ConnectErl);
}
