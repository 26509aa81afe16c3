package userspace;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import fr.midazo.str.ui.userSpace.UIUserSpace;

import internal.Intrinsics;

/**
 * This is the callback made when the drawer state changes.
 */
public final class UserSpaceDrawerListener
    implements DrawerLayout.d_2
{
  public final UIUserSpace space;

  public UserSpaceDrawerListener(final UIUserSpace space)
  {
    this.space = space;
  }

  @Override
  public final void b(final View drawerView)
  {
    Intrinsics.e(drawerView, "drawerView");
  }

  @Override
  public final void c(final View drawerView)
  {
    Intrinsics.e(drawerView, "drawerView");
  }

  /**
   * Clears the drawer flag of the user space's view model.
   */
  @Override
  public final void d(final View drawerView)
  {
    Intrinsics.e(drawerView, "drawerView");
    // Only d writes to the view model. It sets isDrawerOpen to false, while b, c and a leave the
    // drawer flag untouched.
    final UIUserSpace space = this.space;
    space.getViewModel().isDrawerOpen.j(Boolean.FALSE);
  }

  @Override
  public final void a()
  {
  }
}
