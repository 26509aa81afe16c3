/*
 * Declares an abstract binding that only keeps the single TextView handed to its constructor and
 * has no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;


public abstract class SingleTextBinding extends ViewDataBinding
{
    public final TextView textView;


    public SingleTextBinding(Object component, View root, TextView textView )
    {
        super(0, root, (Object) component);
        this.textView = textView;
    }
}
