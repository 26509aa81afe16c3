/*
 * Abstract base for the TIC installation screen binding. It holds the fragment container and the
 * included ValuesBinding progress layout, and declares a ViewStateMapper and a progress step as
 * bindable variables. TicInstallationBinding is the concrete subclass that implements the setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.fragment.app.FragmentContainerView;

import app.briteria.ViewStateMapper;

public abstract class TicInstallationBaseBinding extends ViewDataBinding {

  public static final int UNSET = 0;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ValuesBinding progressInclude;

  @Bindable
  public ViewStateMapper mViewModel;

  @Bindable
  public Integer mProgressStep;

  public TicInstallationBaseBinding(Object _bindingComponent, View _root,
                                    int _localFieldCount, FragmentContainerView fragmentContainer,
                                    ValuesBinding progressInclude) {
    // Unlike the other bases here, the observed field count comes from the subclass;
    // TicInstallationBinding passes 4.
    super(_localFieldCount, _root, _bindingComponent);
    this.fragmentContainer = fragmentContainer;
    this.progressInclude = progressInclude;
  }

  public abstract void setViewModel(@Nullable ViewStateMapper viewModel);

  public abstract void setProgressStep(@Nullable Integer progressStep);

  public abstract void refreshState();

}
