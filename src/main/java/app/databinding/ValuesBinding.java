/*
 * Abstract binding holding a label, a count, a limit and an enabled flag, each written through an
 * abstract setter a subclass implements. The constructor takes root first but forwards component
 * last.
 */
package app.databinding;

import android.view.View;


public abstract class ValuesBinding extends ViewDataBinding {

    // data binding
    public String label;
    public Integer count;
    public Integer limit;
    public Boolean enabled;

    public ValuesBinding(View root, Object component) {
        super(0, root, component);
    }

    abstract public void setLabel(String value);

    abstract public void setCount(Integer value);

    abstract public void setLimit(Integer value);

    abstract public void setEnabled(Boolean value);
}
