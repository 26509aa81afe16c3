/*
 * Abstract binding for the report-thanks layout. It stores a done button plus title and message
 * texts supplied by a subclass, declares setTicReportThanks for the UITicReportThanks variable,
 * and inflates from R.layout.fragment_tic_report_thanks.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import fr.midazo.str.ui.ticReport.UITicReportThanks;

public abstract class TicReportThanksBinding extends ViewDataBinding {

    public static final int layoutId = 0;

    // data binding
    public UITicReportThanks mTicReportThanks;

    // views
    public final AppCompatButton doneButton;
    public final TextView messageText;
    public final TextView titleText;

    /**
     * Takes titleText before messageText, the reverse of the field order above. Both are TextView,
     * so swapped arguments would still compile but put each field on the other view.
     */
    public TicReportThanksBinding(Object component, View root, AppCompatButton doneButton,
                                     TextView titleText, TextView messageText) {
        super(0, root, component);
        this.doneButton = doneButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    abstract public void setTicReportThanks(UITicReportThanks value);

    public static TicReportThanksBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, fr.midazo.str.edf.R.layout.fragment_tic_report_thanks, root, attachToRoot);
    }
}
