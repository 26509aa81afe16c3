/*
 * Binds the equivalence chooser: two clickable rows write a ColorScale into the view model's
 * LiveData, and the radio button reflects that value. executeBindings registers an observer on
 * resultData as local field 0. Each later value change then reaches onFieldChange, sets bit 0x1
 * and schedules another pass that reads the value again. The full-rebind bit attaches the two
 * listeners and runs the n_2.V calls.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import app.databinding.callback.ClickHandler;
import app.ixnetec.EquivalenceViewModel;
import app.tracking.ColorScale;
import fr.midazo.str.edf.R;

/**
 * Binding of fragment_equivalence: the two equivalence rows (human, solar) write the chosen
 * ColorScale into the view model's resultData; the radio button shows whether solar is chosen.
 */
public final class SelectionBaseBindingImpl extends SelectionBaseBinding implements ClickHandler.ClickCallback {

    public final ClickHandler humanListener;
    public final ClickHandler solarListener;
    // Bits: 0x1 resultData value, 0x2 viewModel, 0x4 full rebind.
    public long mDirtyFlags = -1L;

    public SelectionBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private SelectionBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RadioButton) bindings[3], (LinearLayout) bindings[1], (LinearLayout) bindings[2],
                (TextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.layoutOne.setTag(null);
        this.layoutTwo.setTag(null);
        this.radioOption.setTag(null);
        this.labelView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        humanListener = new ClickHandler(this, 1);
        // Source ids 1 and 2 are what _internalCallbackOnClick uses to tell the two rows apart.
        solarListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the registration made under local field 0 with field id 0 counts; anything else
        // returns false and no rebind is requested.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (36 == variableId) {
            setViewModel((EquivalenceViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(EquivalenceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public void refreshState() {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EquivalenceViewModel model = this.viewModel;
        // 0x7 covers every bit, so a new value, a new view model or a full rebind all read
        // resultData again.
        if ((dirtyFlags & 0x7L) != 0L) {
            MutableLiveData<ColorScale> resultData = model != null ? model.resultData : null;
            // Passing null when there is no view model drops any earlier registration; androidx
            // observes LiveData only once a lifecycle owner has been set on the binding.
            updateLiveDataRegistration(0, resultData);
            ColorScale scale = resultData != null ? resultData.getValue() : null;
            // A null value or HUMAN leaves the radio button unchecked; only SOLAR checks it.
            radioOption.setChecked(scale == ColorScale.SOLAR);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            layoutOne.setOnClickListener(humanListener);
            layoutTwo.setOnClickListener(solarListener);
            androidx.activity.n_2.V(labelView, "power_human_energy_equivalence", null, null, null);
            androidx.activity.n_2.V(radioOption, "power_solar_energy_equivalence", null, null, null);
        }
    }

    @Override
    public void _internalCallbackOnClick(int sourceId) {
        EquivalenceViewModel model = this.viewModel;
        if (model != null) {
            // Any source other than 1 means SOLAR. For example, a tap on layoutTwo gives id 2 and
            // stores SOLAR; the observer marks 0x1, and the next pass checks the radio button.
            // Nothing happens while no view model is set.
            model.resultData.setValue(sourceId == 1 ? ColorScale.HUMAN : ColorScale.SOLAR);
        }
    }
}
