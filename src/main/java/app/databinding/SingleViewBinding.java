/*
 * Minimal abstract binding with no views or variables of its own, used as the base of
 * WifiSearchBinding.
 */
package app.databinding;

import android.view.View;


public abstract class SingleViewBinding extends ViewDataBinding {

  public SingleViewBinding(View _root, Object _bindingComponent) {
    super(0, _root, _bindingComponent);
  }

}
