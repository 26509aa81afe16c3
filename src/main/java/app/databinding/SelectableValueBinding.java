/*
 * Abstract binding that exposes a bindable ColorScale model and an integer index, with the setters
 * left to a subclass and no observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.tracking.ColorScale;

public abstract class SelectableValueBinding extends ViewDataBinding {

  @Bindable
  public ColorScale model;

  @Bindable
  public Integer index;

  public SelectableValueBinding(View _root, Object _bindingComponent) {
    super(0, _root, _bindingComponent);
  }

  public abstract void setModel(@Nullable ColorScale model);

  public abstract void setIndex(@Nullable Integer index);

}
