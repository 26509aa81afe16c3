package userspace;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import fr.midazo.str.ui.userSpace.UIUserSpace;

import internal.Intrinsics;

/**
 * This is the callback made when the drawer state changes.
 */
public final class UserSpaceDrawerListener
    implements DrawerLayout.DrawerListener
{
  public final UIUserSpace space;

  public UserSpaceDrawerListener(final UIUserSpace space)
  {
    this.space = space;
  }

  @Override
  public final void onDrawerOpened(final View drawerView)
  {
    Intrinsics.e(drawerView, "drawerView");
  }

  @Override
  public final void onDrawerSlide(final View drawerView, final float slideOffset)
  {
    Intrinsics.e(drawerView, "drawerView");
  }

  /**
   * Clears the drawer flag of the user space's view model.
   */
  @Override
  public final void onDrawerClosed(final View drawerView)
  {
    Intrinsics.e(drawerView, "drawerView");
    // Only onDrawerClosed writes to the view model. It sets isMenuOpen to false, while the other
    // callbacks leave the drawer flag untouched.
    final UIUserSpace space = this.space;
    space.getViewModel().isMenuOpen.setValue(Boolean.FALSE);
  }

  @Override
  public final void onDrawerStateChanged(final int newState)
  {
  }
}
