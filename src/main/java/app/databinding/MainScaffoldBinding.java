/*
 * Abstract binding for a screen with a DrawerLayout and a BottomNavigationView; a subclass
 * implements setNavigationModel, which takes a ChartSelection, and resetNavigation.
 */
package app.databinding;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import userspace.ChartSelection;

public abstract class MainScaffoldBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public ChartSelection mNavigationModel;
    public final BottomNavigationView bottomNavigation;
    public final DrawerLayout drawerLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The two views are stored as given, with the snake_case parameters kept as bottomNavigation
     * and drawerLayout.
     */
    public MainScaffoldBinding(
            Object bindings,
            View root,
            BottomNavigationView bottom_navigation_view,
            DrawerLayout drawer_layout) {
        super(1, root, bindings);
        this.bottomNavigation = bottom_navigation_view;
        this.drawerLayout = drawer_layout;
    }

    public abstract void setNavigationModel(ChartSelection navigationModel);

    public abstract void resetNavigation();
}
