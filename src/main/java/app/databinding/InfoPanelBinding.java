package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import app.ixnetec.IxneTecViewModel;

/**
 * Base binding for an info panel with a header, content and footer layouts and four value texts,
 * filled from a IxneTecViewModel view state.
 */
public abstract class InfoPanelBinding extends ViewDataBinding
{
    public final TextView headerText;
    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;
    public final TextView firstValue;
    public final TextView secondValue;
    public final TextView thirdValue;
    public final TextView fourthValue;

    /* Type is app.ixnetec.IxneTecViewModel */
    public IxneTecViewModel viewState;
    public InfoPanelBinding(Object object, View root,
            TextView headerText,
            LinearLayout contentLayout,
            LinearLayout footerLayout,
            TextView firstValue,
            TextView secondValue,
            TextView thirdValue,
            TextView fourthValue)
    {
        // Passes 5 as the local field count to ViewDataBinding, and keeps each view handed in for the
        // subclass to fill.
        super(5, root, (Object) object);
        this.headerText = headerText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }

    public abstract void setViewState(IxneTecViewModel viewState);
}
