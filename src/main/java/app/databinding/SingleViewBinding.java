package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings with no bindable variables and no observed fields.
 */
public abstract class SingleViewBinding extends DataBindingBase {

  public SingleViewBinding(View _root, Object _bindingComponent) {
    super(0, _root, _bindingComponent);
  }

}
