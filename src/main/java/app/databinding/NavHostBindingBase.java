package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import z5.VMAPI;

public abstract class NavHostBindingBase extends ViewDataBinding {
    public final FrameLayout container;
    public VMAPI viewModel;

    public abstract void setViewModel(VMAPI viewModel);

    public NavHostBindingBase(Object data, View root, FrameLayout container) {
        // One observable local field is tracked, at index 0.
        super(1, root, data);
        // Host frame into which content is placed.
        this.container = container;
    }

    public static final int EMPTY_INDEX = 0;
}
