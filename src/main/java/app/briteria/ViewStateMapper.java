package app.briteria;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import fr.midazo.str.ui.erlinstallation.UITicInstallation.InstallStep;

/**
 * State of the TIC installation wizard host (UITicInstallation): the current step, followed by the
 * progress bar.
 */
public final class ViewStateMapper extends ViewModel {
    /** The wizard step, set by NavUpdateListener on each destination. */
    public final MutableLiveData<InstallStep> state = new MutableLiveData<>(InstallStep.CONNECT_TIC);
    /**
     * Read by the binding as !hidden through n_2.S, which hides a view on true: the wizard's host
     * shows while this holds true.
     */
    public final MutableLiveData<Boolean> hidden = new MutableLiveData<>(Boolean.TRUE);
    public final MutableLiveData<Boolean> enabled = new MutableLiveData<>(Boolean.TRUE);

    /** The step-to-case map read by UiEventHandler (kind 5). */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$fr$midazo$str$ui$erlinstallation$UITicInstallation$InstallStep;

        static {
            int[] map = new int[InstallStep.values().length];
            map[InstallStep.WIFI_SETUP.ordinal()] = 1;
            map[InstallStep.CHECK_CREDENTIALS.ordinal()] = 2;
            map[InstallStep.CONNEXION_CONFIG.ordinal()] = 3;
            map[InstallStep.SEARCH_WIFI_AROUND_ERL.ordinal()] = 4;
            map[InstallStep.WIFI_CONFIG.ordinal()] = 5;
            $SwitchMap$fr$midazo$str$ui$erlinstallation$UITicInstallation$InstallStep = map;
        }
    }
}
