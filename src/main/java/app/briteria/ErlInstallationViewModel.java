package app.briteria;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.faq.ObserverCallback;
import fr.midazo.str.ui.erlinstallation.UIErlInstallation.ErlInstallationStep;

/**
 * State of the ERL installation wizard host (UIErlInstallation): the current step, followed by the
 * progress bar, and the offer's meter number.
 */
public final class ErlInstallationViewModel extends ViewModel {
    /** The wizard step, set by NavScreenListener on each destination. */
    public final MutableLiveData<ErlInstallationStep> currentStep = new MutableLiveData<>(ErlInstallationStep.SEARCH_LINKY);
    /** The same live data under the name the layout binds. */
    public final MutableLiveData<ErlInstallationStep> step = currentStep;
    /** True in the steps that offer no feedback (WhenMappings index 1 to 5): hides the feedback button. */
    public final MediatorLiveData<Boolean> busy = new MediatorLiveData<>();
    /** False while the ERL is being configured over BLE or in error (WhenMappings index 2 to 6). */
    public final androidx.lifecycle.s_2<Boolean> enabled = new androidx.lifecycle.s_2<>();
    public final MutableLiveData<String> meterId = new MutableLiveData<>();

    public ErlInstallationViewModel() {
        busy.addSource(currentStep, new LiveDataObserver(busy, 0));
        enabled.addSource(currentStep, new ObserverCallback(5, enabled));
    }

    /** The step-to-case map of the two observers above. */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$fr$midazo$str$ui$erlinstallation$UIErlInstallation$ErlInstallationStep;

        static {
            int[] map = new int[ErlInstallationStep.values().length];
            map[ErlInstallationStep.CHECK_CREDENTIALS.ordinal()] = 1;
            map[ErlInstallationStep.CONNEXION_CONFIG.ordinal()] = 2;
            map[ErlInstallationStep.SEARCH_WIFI_AROUND_ERL.ordinal()] = 3;
            map[ErlInstallationStep.WIFI_CONFIG.ordinal()] = 4;
            map[ErlInstallationStep.ERROR.ordinal()] = 5;
            $SwitchMap$fr$midazo$str$ui$erlinstallation$UIErlInstallation$ErlInstallationStep = map;
        }
    }
}
