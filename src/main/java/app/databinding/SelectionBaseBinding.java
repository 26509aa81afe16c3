/*
 * Abstract base binding that holds a radio button, two linear layouts, a label and an
 * EquivalenceViewModel. Subclasses supply refreshState and setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;


import app.ixnetec.EquivalenceViewModel;

public abstract class SelectionBaseBinding extends ViewDataBinding {
    public static final int UNSELECTED = 0;
    public final TextView labelView;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final RadioButton radioOption;
    /**
     * Nothing in this class assigns it; only subclasses write it.
     */
    public EquivalenceViewModel viewModel;

    public abstract void refreshState();

    public abstract void setViewModel(EquivalenceViewModel viewModel);

    public SelectionBaseBinding(Object _bindingComponent, View _root, RadioButton radioOption, LinearLayout layoutOne, LinearLayout layoutTwo, TextView labelView) {
        super(1, _root, _bindingComponent);
        this.radioOption = radioOption;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.labelView = labelView;
    }
}
