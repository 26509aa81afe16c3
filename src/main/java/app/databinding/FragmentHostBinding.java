/*
 * Declares the binding for a screen made of a fragment container and an included instructions
 * binding, with a navigation model and a step index as its variables; a subclass supplies the
 * setters and onConfigChanged.
 */
package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import app.briteria.ErlUpdateViewModel;
import app.briteria.ErlInstallationViewModel;

public abstract class FragmentHostBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public ErlUpdateViewModel navModel;
    public Integer stepIndex;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentHostBinding(Object bindingComponent, View view, FragmentContainerView fragmentContainer, ValuesBinding instructionsView) {
        super(4, view, bindingComponent);
        this.fragmentContainer = fragmentContainer;
        this.instructionsView = instructionsView;
    }

    public abstract void setNavModel(ErlUpdateViewModel nav);
    public abstract void setStepIndex(Integer step);

    public abstract void onConfigChanged();


    public final FragmentContainerView fragmentContainer;
    /**
     * A whole nested binding rather than a view, received already built through the constructor.
     */
    public final ValuesBinding instructionsView;



}
