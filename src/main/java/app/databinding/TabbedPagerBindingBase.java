/*
 * Holds the tab layout and view pager of the user-space consumption screen together with a state
 * model, leaving setState and onRebind abstract. inflate creates the binding for
 * fragment_user_space_consumption through DataBindingUtil.
 */
package app.databinding;

public abstract class TabbedPagerBindingBase extends ViewDataBinding {

    public static final int DEFAULT_STATE = 0;

    public abstract void setState(app.consumption.viewmodel.UserSpaceConsumptionViewModel state);

    public abstract void onRebind();
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    // Same view as tabLayout, under the name the consumption screen reads.
    public final com.google.android.material.tabs.TabLayout consumptionTab;
    public app.consumption.viewmodel.UserSpaceConsumptionViewModel state;

    public TabbedPagerBindingBase(Object bindingComponent, android.view.View root, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(0, root, bindingComponent);
        this.tabLayout = tabLayout;
        // Both fields are final and receive the same instance here, so they can never refer to
        // different tab layouts.
        this.consumptionTab = tabLayout;
        this.viewPager = viewPager;
    }


    public static TabbedPagerBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, fr.midazo.str.edf.R.layout.fragment_user_space_consumption, root, attachToRoot);
    }
}
