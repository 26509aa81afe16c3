package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout with a single text view and no bound variables.
 */
public abstract class SingleTextBinding extends ViewDataBinding
{
    public final TextView textView;


    public SingleTextBinding(Object component, View root, TextView textView )
    {
        super((Object) component, root, 0);
        this.textView = textView;
    }
}
