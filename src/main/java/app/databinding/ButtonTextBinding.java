/*
 * Abstract binding for a layout with one button and one text view; each view is exposed under two
 * field names, and a subclass implements the setters for a FaqPresenter item and an AudioChannel
 * status.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.faq.FaqPresenter;
import app.tracking.AudioChannel;

public abstract class ButtonTextBinding extends ViewDataBinding {
    public FaqPresenter mItemModel;
    public final AppCompatButton actionButton;
    public final TextView labelText;
    /** The same views and item under the names the implementation binds. */
    public final AppCompatButton cmptFaqProposal;
    public final TextView disclaimerText;
    public FaqPresenter itemModel;

    /**
     * Each view argument is stored twice, so actionButton and cmptFaqProposal hold one button, and
     * labelText and disclaimerText hold one text view.
     */
    public ButtonTextBinding(
            Object bindings,
            View root,
            AppCompatButton cardRow,
            TextView enthalpyText) {
        super(0, root, bindings);
        this.actionButton = cardRow;
        this.labelText = enthalpyText;
        this.cmptFaqProposal = cardRow;
        this.disclaimerText = enthalpyText;
    }

    public abstract void setStatus(AudioChannel status);

    public abstract void setItemModel(FaqPresenter itemModel);
}
