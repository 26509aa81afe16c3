package app.briteria;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import fr.midazo.str.ui.erlinstallation.UIErlUpdate.ErlUpdateStep;

/**
 * State of the ERL Wi-Fi update wizard host (UIErlUpdate): the current step, followed by the
 * progress bar.
 */
public final class ErlUpdateViewModel extends ViewModel {
    /** The wizard step, set by NavUpdateListener on each destination. */
    public final MutableLiveData<ErlUpdateStep> currentStep = new MutableLiveData<>(ErlUpdateStep.SEARCH_LINKY);
    /** Hides the wizard's host container. */
    public final MutableLiveData<Boolean> busy = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> enabled = new MutableLiveData<>(Boolean.TRUE);
}
