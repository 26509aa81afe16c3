/*
 * Abstract binding for the main activity layout, with a FrameLayout container and a VMAPI
 * variable. inflate builds it from activity_main with no parent and without attaching.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import fr.midazo.str.edf.R;

import z5.VMAPI;

public abstract class NavHostBindingBase extends ViewDataBinding {
    public final FrameLayout container;
    public VMAPI mLoadingState;

    /**
     * Returns whatever mLoadingState holds, which is null until something assigns it.
     */
    public VMAPI getViewModel() {
        return mLoadingState;
    }

    public abstract void setViewModel(VMAPI viewModel);

    public NavHostBindingBase(Object data, View root, FrameLayout container) {
        super(1, root, data);
        this.container = container;
    }

    public static final int EMPTY_INDEX = 0;

    public static NavHostBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
    }
}
