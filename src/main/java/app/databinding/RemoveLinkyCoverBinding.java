package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.lottie.LottieAnimationView;

import fr.midazo.str.ui.erlinstallation.UIRemoveLinkyCover;
import app.tracking.ProcessType;

/**
 * Base for the cover removal step layout; both variables are stored here and set through the
 * abstract setters.
 */
public abstract class RemoveLinkyCoverBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;
    public UIRemoveLinkyCover mRemoveLinkyCover;
    public ProcessType mInstallationStep;
    public final LottieAnimationView animation;
    public final AppCompatButton mainButton;
    public final AppCompatButton secondaryButton;
    public final TextView textTitle;
    public final TextView textTxtest;

    static {
        DEFAULT_ID = 0;
    }

    public RemoveLinkyCoverBinding(Object bindingComponent, View root
        , LottieAnimationView animation
        , AppCompatButton mainButton
        , AppCompatButton secondaryButton
        , TextView textTitle
        , TextView textTxtest
    ) {
        // Zero observable fields, so no change callbacks reach m0 for this layout's bindings.
        super(0, root, bindingComponent);
        this.animation = animation;
        this.mainButton = mainButton;
        this.secondaryButton = secondaryButton;
        this.textTitle = textTitle;
        this.textTxtest = textTxtest;
    }
    public abstract void setInstallationStep(ProcessType InstallationStep);
    public abstract void setRemoveLinkyCover(UIRemoveLinkyCover RemoveLinkyCover);
}
