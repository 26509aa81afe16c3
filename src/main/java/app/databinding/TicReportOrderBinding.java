/*
 * Declares the abstract binding for a report order screen. It holds two buttons, an icon, a title
 * and a description passed in by a subclass, plus an order (UITicReportOrder) and a report type
 * (AudioChannel) that subclasses set through setOrder and setReportType. The static inflate builds
 * the binding from the fragment_tic_report_order layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import app.tracking.AudioChannel;
import fr.midazo.str.ui.ticReport.UITicReportOrder;

public abstract class TicReportOrderBinding extends ViewDataBinding
{
    public static final int NO_ID = 0;

    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final AppCompatImageView icon;
    public final TextView titleText;
    public final TextView descriptionText;

    /* Type is fr.midazo.str.ui.ticReport.UITicReportOrder */
    public UITicReportOrder mOrder;

    /* Type is app.tracking.AudioChannel */
    public AudioChannel mReportType;
    public TicReportOrderBinding(Object object, View root,
            AppCompatButton firstButton,
            AppCompatButton secondButton,
            AppCompatImageView icon,
            TextView titleText,
            TextView descriptionText)
    {
        super(0, root, (Object) object);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.icon = icon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public abstract void setOrder(UITicReportOrder order);

    public abstract void setReportType(AudioChannel reportType);

    /**
     * Returns the result of DataBindingUtil.inflate; Java's generic inference types it as
     * TicReportOrderBinding. attachToRoot decides whether the inflated view is added to root.
     */
    public static TicReportOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, fr.midazo.str.edf.R.layout.fragment_tic_report_order, root, attachToRoot);
    }
}
