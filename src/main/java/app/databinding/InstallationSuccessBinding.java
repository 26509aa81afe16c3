/*
 * Declares the abstract binding for an installation success screen. It holds a next button and
 * three texts (body, cover, title) handed in by a subclass, plus a fragment and a ProcessType
 * state that subclasses store through setFragment and setState.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.tracking.ProcessType;
import fr.midazo.str.ui.erlinstallation.UIInstallationSuccess;

public abstract class InstallationSuccessBinding extends ViewDataBinding
{
    public static final int NO_ID = 0;

    public final AppCompatButton nextButton;
    public final TextView bodyText;
    public final TextView coverText;
    public final TextView titleText;

    /* Type is fr.midazo.str.ui.erlinstallation.UIInstallationSuccess */
    public UIInstallationSuccess fragment;

    /* Type is app.tracking.ProcessType */
    public ProcessType installationState;
    public InstallationSuccessBinding(Object object, View root,
            AppCompatButton nextButton,
            TextView bodyText,
            TextView coverText,
            TextView titleText)
    {
        super(0, root, (Object) object);
        this.nextButton = nextButton;
        this.bodyText = bodyText;
        this.coverText = coverText;
        this.titleText = titleText;
    }

    /**
     * The implementation shown stores the fragment and marks bit 0x2; clicks read it when they
     * happen.
     */
    public abstract void setFragment(UIInstallationSuccess fragment);

    public abstract void setState(ProcessType state);
}
