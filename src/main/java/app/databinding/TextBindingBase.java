/*
 * Abstract binding base that keeps one TextView, label, taken at construction, forwards root and
 * component upward, and leaves onRefresh to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;


public abstract class TextBindingBase extends ViewDataBinding {
    public final TextView label;

    public TextBindingBase(Object _bindingComponent, View _root,
        TextView label) {
        super(0, _root, _bindingComponent);
        this.label = label;
    }
    public abstract void onRefresh();

    public static final int DEFAULT_VALUE = 0x0;
}
