/*
 * Binds a FAQ report panel whose texts come from fixed keys: d0 sets four texts and the button's
 * click listener only on the full-rebind bit 4 that j0 sets at construction. The item model
 * appears in no view. setItemModel stores it and sets bit 1, which d0 does not test, and onClick
 * reads it at click time to call onYesAnswer. Nothing is observed, so onFieldChange always returns
 * false.
 */
package app.databinding;

import fr.midazo.str.edf.R;

public final class FaqReportBinding extends ButtonTextBinding implements click.ClickHandler.ClickCallback {

    public static final android.util.SparseIntArray VIEWS_WITH_IDS;

    public final android.widget.TextView titleText;
    public final android.widget.TextView bodyText;
    public final click.ClickHandler clickListener1;
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.bar, 5);
        VIEWS_WITH_IDS.put(R.id.btn_faq, 6);
    }

    public FaqReportBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Seven slots: 0 is the root layout, 1 and 2 text views kept here, 3 a text view and 4 the
        // button passed to the superclass, and 5 and 6 views located by id that are not kept as
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
    }

    private FaqReportBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, ((androidx.appcompat.widget.AppCompatButton) bindings[4])
            , ((android.widget.TextView) bindings[3])
            );
        this.cmptFaqProposal.setTag(null);
        this.disclaimerText.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.titleText = ((android.widget.TextView) bindings[1]);
        this.titleText.setTag(null);
        this.bodyText = ((android.widget.TextView) bindings[2]);
        this.bodyText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.clickListener1 = new click.ClickHandler(this, 1);
        j0();
    }

    @Override
    public void d0() {
        final long dirtyFlags;

        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs only on a full rebind; a new item model (bit 1) leaves the views untouched, because
        // the click handler reads the model directly.
        if ((dirtyFlags & 4) != 0) {

            this.cmptFaqProposal.setOnClickListener(this.clickListener1);
            androidx.activity.n_2.V(this.cmptFaqProposal, "tic_report_install_C1C2_confirm_disconnect", null, null, null);
            androidx.activity.n_2.V(this.disclaimerText, "tic_report_install_C1C2_caution", null, null, null);
            androidx.activity.n_2.V(this.titleText, "tic_report_install_C1C2_title", null, null, null);
            androidx.activity.n_2.V(this.bodyText, "tic_report_install_C1C2_body", null, null, null);
        }
    }

    @Override
    public boolean h0() {

        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void j0() {
        synchronized(this) {
            // Overwrites the flags with 4, the only bit d0 acts on.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only id 36; any other id returns false.
        if (36 == variableId) {
            setItemModel((app.faq.FaqPresenter) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItemModel(app.faq.FaqPresenter ItemModel) {
        this.itemModel = ItemModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setStatus(app.tracking.AudioChannel Status) {
    }

    @Override
    public final void onClick(int sourceId) {
        // localize variables for thread safety
        app.faq.FaqPresenter cachedViewModel = this.itemModel;
        boolean viewModelNotNull = false;
        // The field is read once into a local so that the null check and the call use the same
        // model; with no model set, a click does nothing.
        viewModelNotNull = (cachedViewModel) != (null);
        if (viewModelNotNull) {

            cachedViewModel.onYesAnswer();
        }
    }
}
