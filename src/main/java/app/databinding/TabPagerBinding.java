/*
 * Abstract binding that pairs a TabLayout with a ViewPager2 and exposes a bindable PowerViewModel.
 * Subclasses implement setPagerModel and refreshTabs.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.viewpager2.widget.ViewPager2;

import app.ixnetec.PowerViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {

  public static final int UNSET = 0;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  public PowerViewModel mPagerModel;

  public TabPagerBinding(Object _bindingComponent, View _root, TabLayout tabLayout,
                         ViewPager2 viewPager) {
    // Declares one observed local field for subclasses.
    super(1, _root, _bindingComponent);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setPagerModel(@Nullable PowerViewModel pagerModel);

  public abstract void refreshTabs();

}
