/*
 * Abstract binding holding two text views, a label and a subtitle, that subclasses such as
 * ServerDownBinding pass in, with refreshViews left abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;


public abstract class TwoTextBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final TextView consumptionLabel;
    public final TextView subtitle;

    static {
        DEFAULT_VALUE = 0;
    }

    public TwoTextBinding(Object bindingComponent, View root, TextView consumptionLabel, TextView subtitle) {
        super(0, root, bindingComponent);
        this.consumptionLabel = consumptionLabel;
        this.subtitle = subtitle;
    }

    public abstract void refreshViews();
}
