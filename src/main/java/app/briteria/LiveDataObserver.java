/*
 * Maps values from one observed source into a MediatorLiveData, and the kind fixed at construction
 * chooses the mapping. Kind 0 turns an installation step into a shown flag, and kind 1 turns
 * toolbar state into an equivalence count. Kind 2 turns a float into its decimal part, and any
 * other kind turns a device list into formatted addresses. Each branch writes exactly one value
 * with setValue. A null input yields a defined result: FALSE, null, an empty string or null,
 * depending on the kind.
 */
package app.briteria;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import app.subscription.DeviceDetails;
import app.subscription.DeviceItem;
import app.tracking.ColorScale;
import fr.midazo.str.ui.erlinstallation.UIErlInstallation;
import userspace.UserSpacePresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Observer shared by several live data sources; the kind selects how the
 * observed value is mapped into the live data.
 */
public final class LiveDataObserver implements Observer<Object> {
    /**
     * 0 maps the installation step, 1 the toolbar's equivalence count, 2 the decimal text, any
     * other value the device list.
     */
    public final int kind;
    public final MediatorLiveData liveData;

    @Override
    public final void onChanged(Object v) {
        switch (kind) {
            case 0: {
                // installation step
                UIErlInstallation.ErlInstallationStep value = (UIErlInstallation.ErlInstallationStep) v;
                int mapped;
                if (value == null) {
                    mapped = -1;
                } else {
                    // Looks up the step's ordinal in the step mapping table. Only table values 1
                    // through 5 count as shown; a null step maps to -1 and therefore to FALSE.
                    mapped = ErlInstallationViewModel.WhenMappings.$SwitchMap$fr$midazo$str$ui$erlinstallation$UIErlInstallation$ErlInstallationStep[value.ordinal()];
                }
                Boolean shown;
                switch (mapped) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        shown = Boolean.TRUE;
                        break;
                    default:
                        shown = Boolean.FALSE;
                        break;
                }
                liveData.setValue(shown);
                return;
            }
            case 1: {
                // the toolbar's equivalence count for the chosen point
                UserSpacePresenter.ToolbarState state = (UserSpacePresenter.ToolbarState) v;
                ColorScale color = state != null ? state.offer : null;
                Float ratio = state != null ? state.rate : null;
                // The count is computed only when both offer and rate are present; otherwise null
                // is published.
                liveData.setValue(ratio != null && color != null ? Integer.valueOf(utils.CoroutineUtils.equivalentCount(color, ratio.floatValue())) : null);
                return;
            }
            case 2: {
                // keeps the decimal part, with a comma as separator
                Float value = (Float) v;
                String text = String.valueOf(value);
                String decimals;
                if (value != null) {
                    // The substring starts at the dot and keeps it, and the dot is then replaced
                    // by a comma. Example: 12.5 becomes 12.5 as text, then .5, then ,5.
                    String fraction = text.substring(text.indexOf('.'), text.length());
                    decimals = fraction.replace(".", ",");
                } else {
                    // A null float publishes an empty string rather than null.
                    decimals = "";
                }
                liveData.setValue(decimals);
                return;
            }
            default: {
                // device list
                Iterable devices = (List) v;
                Object mapped = null;
                if (devices != null) {
                    // Presizes the list to the input's size when it is a Collection, otherwise to
                    // 10.
                    ArrayList list = new ArrayList<>(devices instanceof Collection ? ((Collection) devices).size() : 10);
                    for (DeviceItem item : (Iterable<DeviceItem>) devices) {
                        DeviceDetails details = item.address;
                        // A device without an address adds null, so the result keeps the input's
                        // size and order.
                        list.add(details != null ? details.format() : null);
                    }
                    mapped = list;
                }
                // A null input list publishes null, not an empty list.
                liveData.setValue(mapped);
                return;
            }
        }
    }

    public LiveDataObserver(MediatorLiveData liveData, int kind) {
        this.kind = kind;
        this.liveData = liveData;
    }
}
