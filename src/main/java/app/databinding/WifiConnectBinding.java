/*
 * Binds a progress screen: a label fed by the WifiConfigViewModel's loaderText LiveData, a fixed
 * connect text, a progress bar, and an included instructions layout held as a SingleTextBinding.
 * The dirtyFlags bits are: 1 for an included-binding change, 2 for a loaderText change, 4 for a
 * new view model and 32 for a full invalidation from j0. d0 reads and clears these bits under
 * synchronized(this) and updates the label from them. The included binding follows this one: it
 * gets the same lifecycle owner, its e0 runs on every d0 pass, its pending state counts in h0, and
 * j0 invalidates it too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.slaviboy.progressbar.ProgressBar;

import app.adapters.TextBindingAdapter;
import app.briteria.ErlBleViewModel;
import app.briteria.WifiConfigViewModel;
import fr.midazo.str.edf.R;

public final class WifiConnectBinding extends ProgressBaseBinding {
    public long dirtyFlags;
    public final TextView wifiConnectText;

    public WifiConnectBinding(androidx.databinding.c_2 bindingComponent, View view) {
        // Seven slots: 0 the root, 1 wifiConnectText, 2 a TextView handed to the superclass, 3 the
        // included layout declared in includes, 4 to 6 the views listed in viewsWithIds.
        this(bindingComponent, view, ViewDataBinding.l0(bindingComponent, view, 7, includes, viewsWithIds));
    }

    private WifiConnectBinding(androidx.databinding.c_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[2], (SingleTextBinding) bindings[3], (ProgressBar) bindings[6]);
        LinearLayout illustrationLayout = (LinearLayout) bindings[4];
        AppCompatImageView stepIllustration = (AppCompatImageView) bindings[5];
        dirtyFlags = -1;
        this.label.setTag(null);
        ViewDataBinding containedBinding = this.statusInclude;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.wifiConnectText = (TextView) bindings[1];
        this.wifiConnectText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        j0();
    }

    public static final SparseIntArray viewsWithIds;
    public static final ViewDataBinding.IncludedLayouts includes;

    static {
        ViewDataBinding.IncludedLayouts includeData = new ViewDataBinding.IncludedLayouts(7);
        // Ties the included layout to slot 3, the slot the constructor casts to SingleTextBinding.
        includeData.setIncludes(0, new String[]{"erl_installation_important_instructions"}, new int[]{3}, new int[]{R.layout.erl_installation_important_instructions});
        includes = includeData;
        SparseIntArray tempViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 line up with the constructor's casts to LinearLayout, AppCompatImageView
        // and ProgressBar.
        tempViewsWithIds.put(R.id.illu_config, 4);
        tempViewsWithIds.put(R.id.step_illu, 5);
        tempViewsWithIds.put(R.id.progress_bar, 6);
        viewsWithIds = tempViewsWithIds;
    }

    /**
     * Should be called to notify binding about parent lifecycle owner.
     */
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner, so this binding and the included one share a single lifecycle
        // owner.
        statusInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 23 is accepted; other ids return false, and a value that is not a
        // WifiConfigViewModel throws ClassCastException.
        if (23 != variableId) return false;
        setViewModel((WifiConfigViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(WifiConfigViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 4 is inside d0's 0x26 mask, so the label is recomputed from the new model.
            dirtyFlags |= 4L;
        }
        F(23);
        o0();
    }

    @Override
    public final void setStatus(ErlBleViewModel status) {

    }

    @Override
    public final void updateState() {

    }

    /**
     * Applies pending changes to the bound views.
     */
    @Override
    public final void d0() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        WifiConfigViewModel viewModel = this.viewModel;
        boolean complexModelTextValueBoolean = false;
        java.lang.CharSequence complexModelTextValue = null;
        // 0x26 is bits 2, 4 and 32. complexModelTextValueBoolean is true only for a non-null text;
        // a null model, null LiveData or null value gives false and a null text.
        if ((dirtyFlagsLocal & 0x26L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> complexViewModelLoaderText = viewModel != null ? viewModel.getLoaderText() : null;
            // Slot 1 is the one m0 maps to onChangeViewModelLoaderText.
            r0(1, complexViewModelLoaderText);
            if ((complexViewModelLoaderText != null)) {
                complexModelTextValue = complexViewModelLoaderText.getValue();
            }
            complexModelTextValueBoolean = complexModelTextValue != null;

        }
        if ((dirtyFlagsLocal & 0x026L) != 0) {
            androidx.activity.n_2.Q(this.label, (complexModelTextValueBoolean));
            TextBindingAdapter.setText(this.label, (complexModelTextValue));
        }
        // Bit 32 comes only from j0, so the fixed text key is applied once per full invalidation.
        if ((dirtyFlagsLocal & 0x20L) != 0) {
            androidx.activity.n_2.V(this.wifiConnectText, "config_wifi_connect", null, null, null);
        }
        // Called on every pass whatever the flags; bit 1 from the included binding is in no mask
        // and leads only to this call.
        statusInclude.e0();
    }

    /**
     * Notifies that a variable or observable changes state.
     */
    @Override
    public final boolean m0(int modelPosition, int flags, Object modelRef) {
        boolean result = false;
        switch (modelPosition) {
            case 0: {
                return onChangeStatusInclude((SingleTextBinding) modelRef, flags);
            }
            case 1: {
                return onChangeViewModelLoaderText((androidx.lifecycle.LiveData<java.lang.CharSequence>) modelRef, flags);
            }
        }
        return result;
    }

    // --- Internal method for child status binding
    private boolean onChangeStatusInclude(SingleTextBinding modelProp, int props) {
        boolean result = false;
        // Only field id 0 sets the bit and reports a change; other ids return false.
        switch (props) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                    result = true;
                }
            }
        }
        return result;
    }

    // --- Internal method for model variable loaderText
    private boolean onChangeViewModelLoaderText(androidx.lifecycle.LiveData<java.lang.CharSequence> modelProp, int props) {
        boolean result = false;
        switch (props) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 2L;
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Checks if any variables in the binding have pending updates.
     */
    @Override
    public final boolean h0() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (statusInclude.h0()) {
            return true;
        }
        return false;
    }

    /**
     * Invalidates all binding targets, forcing execution of all pending updates.
     */
    @Override
    public final void j0() {
        synchronized (this) {
            // 32 is in both d0 masks, so the next pass redoes the label and the fixed text; the
            // included binding is invalidated as well.
            dirtyFlags = 32L;
        }
        statusInclude.j0();
        o0();
    }
}
