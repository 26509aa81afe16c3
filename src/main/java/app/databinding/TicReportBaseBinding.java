/*
 * Abstract base for the TIC report popup binding. It declares a bindable AudioChannel report type
 * and a FaqPresenter, with setters implemented by TicReportPopupBinding2, and has no observed
 * local fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.faq.FaqPresenter;
import app.tracking.AudioChannel;

public abstract class TicReportBaseBinding extends ViewDataBinding {

  @Bindable
  public AudioChannel mReportType;

  @Bindable
  public FaqPresenter mPresenter;

  public TicReportBaseBinding(Object _bindingComponent, View _root) {
    super(0, _root, _bindingComponent);
  }

  public abstract void setReportType(@Nullable AudioChannel reportType);

  public abstract void setPresenter(@Nullable FaqPresenter presenter);

}
