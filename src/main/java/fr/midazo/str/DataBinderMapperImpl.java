/*
 * Resolves a data-binding object for an inflated layout. A layout resource id is turned into a
 * dense local id, and the root view's tag is checked against the expected "layout/<name>_0"
 * string. The binding class chosen by that local id is then built around the view.
 * LAYOUT_ID_LOOKUP is filled once in a static block and is the shared state that the single-view
 * getDataBinder depends on; the view-array overload uses it only to decide whether a missing tag
 * is an error. getLayoutId goes the other way, from a tag string back to the R.layout id, by
 * reflection rather than through the table. collectDependencies hands the base adapters mapper to
 * the data binding runtime, while convertBrIdToString and the view-array overload return null.
 */
package fr.midazo.str;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.midazo.str.edf.R;

import app.databinding.NavHostBinding;
import app.databinding.ConsumptionBinding2;
import app.databinding.CredentialsCheckBinding;
import app.databinding.ConnexionBinding;
import app.databinding.WifiSearchBinding;
import app.databinding.PowerEquivalenceBindingImpl;
import app.databinding.InstallInstructionsBinding;
import app.databinding.InstallProgressBarBinding;
import app.databinding.CheckErlPossessionBinding2;
import app.databinding.TicPossessionBinding;
import app.databinding.RecyclerScreenBinding;
import app.databinding.AddressBinding;
import app.databinding.ConnectErlBindingImpl;
import app.databinding.ConsumptionBindingImpl;
import app.databinding.ConsumptionBinding;
import app.databinding.ConsumptionBinding3;
import app.databinding.DeliveryErrorBindingImpl;
import app.databinding.DeliveryTicSentBinding;
import app.databinding.DeviceConfigBinding;
import app.databinding.DialogDeviceDownBindingImpl;
import app.databinding.DeviceLocationFragmentBinding;
import app.databinding.SelectionBaseBindingImpl;
import app.databinding.ErlInstallationBinding;
import app.databinding.ErlInstallationBinding2;
import app.databinding.ErrorBinding;
import app.databinding.HelpButtonBinding;
import app.databinding.FeedbackBinding;
import app.databinding.InfoButtonBinding;
import app.databinding.InfoSealedBinding;
import app.databinding.InfoTicStepsBinding;
import app.databinding.TrackingConsentBinding;
import app.databinding.InstallationErrorBinding2;
import app.databinding.InstallationSuccessBindingImpl;
import app.databinding.LoginFragmentBinding;
import app.databinding.NotQualifiedBindingImpl;
import app.databinding.PowerGraphBinding;
import app.databinding.PowerSummaryBinding;
import app.databinding.RebootErlBinding;
import app.databinding.RemoveLinkyCoverBinding2;
import app.databinding.RequirementsBinding;
import app.databinding.SearchLinkyBinding;
import app.databinding.VideoPlayerBinding;
import app.databinding.ServerDownBinding;
import app.databinding.SubscribeWelcomeBinding2;
import app.databinding.TicInstallationBinding;
import app.databinding.TicInstallationBinding2;
import app.databinding.TicReportOrderBinding2;
import app.databinding.TicReportThanksBinding2;
import app.databinding.UserConditionsBindingImpl;
import app.databinding.UserConsentBinding;
import app.databinding.UserCookiesBinding;
import app.databinding.UserDeviceBinding;
import app.databinding.ErlPermissionsBinding;
import app.databinding.UserServiceBinding;
import app.databinding.DrawerNavigationBinding;
import app.databinding.ConsumptionTabsBinding;
import app.databinding.PowerInfoPopupBinding;
import app.databinding.UserSpaceMenuBinding;
import app.databinding.PowerTabsBinding;
import app.databinding.UserSpaceToolbarBinding2;
import app.databinding.WaitErlChargedBinding2;
import app.databinding.WaitErlSignalBinding2;
import app.databinding.WifiConnectBinding;
import app.databinding.WifiSetupBinding2;
import app.databinding.DialogZoomInfoBinding;
import app.databinding.StateBindingImpl;
import app.databinding.SealedDialogBinding;
import app.databinding.TicReportPopupBinding2;
import app.databinding.TicReportBinding;
import app.databinding.TicReportPopupBinding;
import app.databinding.FaqReportBinding;
import app.databinding.ContractInfoBinding;
import app.databinding.PowerMaxBinding;

import java.util.ArrayList;
import java.util.List;
import androidx.activity.m_2;

/**
 * Apart from the static table the class holds no state, so one instance can answer every call and
 * the order of calls does not matter. Its overrides are final, so subclasses cannot change how
 * layouts are resolved.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout resource ids and values are local ids 1 to 71, which the switch statements
     * in getDataBinder use. A key that is absent reads back as 0, which getDataBinder treats as a
     * layout this mapper does not handle. The initial capacity of 71 equals the number of entries
     * the static block puts, so filling it needs no growth. The field is public and the array is
     * mutable, so any put from elsewhere changes what getDataBinder accepts.
     */
    public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(71);

    static {
        // Entries follow layout-name order and local ids are numbered consecutively from 1. A new
        // layout needs both an entry here and a case with the same number in the matching block of
        // getDataBinder; without the case, lookups for it end in a default branch and return null.
        LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 1);
        LAYOUT_ID_LOOKUP.put(R.layout.consumption_head, 2);
        LAYOUT_ID_LOOKUP.put(R.layout.device_config_check_credentials, 3);
        LAYOUT_ID_LOOKUP.put(R.layout.device_config_connexion_config, 4);
        LAYOUT_ID_LOOKUP.put(R.layout.device_config_search_wifi_around_erl, 5);
        LAYOUT_ID_LOOKUP.put(R.layout.equivalence_item, 6);
        LAYOUT_ID_LOOKUP.put(R.layout.erl_installation_important_instructions, 7);
        LAYOUT_ID_LOOKUP.put(R.layout.erl_installation_progress_bar, 8);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_erl_possession, 9);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_tic_possession, 10);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_site, 11);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_site_item, 12);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_connect_erl, 13);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_consumption_begining, 14);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_consumption_last_hour, 15);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_consumption_today, 16);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_error, 17);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_tic, 18);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_config, 19);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_down, 20);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_location, 21);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_equivalence, 22);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_erl_installation, 23);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_erl_update, 24);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_error, 25);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq_item, 26);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, 27);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_item, 28);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_info_sealed, 29);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_info_tic, 30);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_info_tracking, 31);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_installation_error, 32);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_installation_success, 33);
        // Worked example used below: R.layout.fragment_login maps to local id 34, which lands in
        // the first block because (34 - 1) / 50 = 0.
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, 34);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_not_qualified, 35);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_power_chart, 36);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_power_now, 37);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_reboot_erl, 38);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_remove_linky_cover, 39);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_requirements, 40);
        // Local id 41 serves both the portrait and the landscape variant of this layout, since
        // both resolve to the one R.layout id; the tag alone decides which binding class is built.
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_linky, 41);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_server_down, 42);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscribe_welcome, 43);
        // Like 41, local id 44 covers a layout with a landscape variant, told apart later by its
        // "layout-land/" tag.
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_tic_installation, 44);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_tic_report_order, 45);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_tic_report_thanks, 46);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_conditions, 47);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_consent, 48);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_cookies, 49);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_device, 50);
        // Local id 51 is the first id of the second block: (51 - 1) / 50 = 1, so its case lives in
        // the second switch, not the first.
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_permissions, 51);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_service, 52);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_space, 53);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_space_consumption, 54);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_space_info, 55);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_space_menu, 56);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_space_power, 57);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_space_toolbar, 58);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_wait_erl_charged, 59);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_wait_erl_signal, 60);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_config, 61);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_setup, 62);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_zoom_info, 63);
        LAYOUT_ID_LOOKUP.put(R.layout.info_sealed_step_one, 64);
        LAYOUT_ID_LOOKUP.put(R.layout.info_sealed_step_two, 65);
        LAYOUT_ID_LOOKUP.put(R.layout.info_tic_step_c1c2, 66);
        LAYOUT_ID_LOOKUP.put(R.layout.info_tic_step_one, 67);
        LAYOUT_ID_LOOKUP.put(R.layout.info_tic_step_three, 68);
        LAYOUT_ID_LOOKUP.put(R.layout.info_tic_step_two, 69);
        LAYOUT_ID_LOOKUP.put(R.layout.power_chips, 70);
        // Local id 71 is the highest in the table: (71 - 1) / 50 = 1. Ids up to 100 still fit the
        // two blocks handled in getDataBinder, but an id of 101 or more computes block 2 and falls
        // through to return null.
        LAYOUT_ID_LOOKUP.put(R.layout.power_head, 71);
    }

    /**
     * The data binding runtime merges the mappers returned here with this one, so layouts owned by
     * the base adapters library are resolved by that library's own mapper.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A new list is built on each call, sized for its one element.
        ArrayList<DataBinderMapper> list = new ArrayList<>(1);
        // Fully qualified because the library mapper has the same simple name as this class.
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    /**
     * An unknown layoutId yields null, not an exception. A known id throws when the root view has
     * no tag or a tag that differs from the one string expected for that layout, or the landscape
     * string for local ids 41 and 44.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The cast runs before any lookup, so a component of another type fails with
        // ClassCastException even for layouts this mapper does not handle. A null component passes
        // the cast and is handed to the binding constructors as null.
        androidx.databinding.c_2 bindingComponent = (androidx.databinding.c_2) component;
        // SparseIntArray.get yields 0 for a missing key. An id owned by another mapper therefore
        // fails the localId > 0 test and goes straight to the final return null, without its tag
        // ever being read.
        int localId = LAYOUT_ID_LOOKUP.get(layoutId);
        // Starts null and stays null only when a default branch is taken; every matching case
        // either assigns a binding or throws.
        ViewDataBinding binding = null;
        if (localId > 0) {
            // The tag is the only thing that tells apart layout variants sharing one resource id,
            // so it is read once here and compared in each case.
            Object tag = view.getTag();
            if (tag == null) {
                // A known layout whose root carries no tag fails here, before any case is tried,
                // with a plain RuntimeException rather than the IllegalArgumentException used for
                // a wrong tag.
                throw new RuntimeException("view must have a tag");
            }
            // local ids are handled in blocks of 50
            int block = (localId - 1) / 50;
            // Examples: local id 34 gives 33 / 50 = 0 and takes this switch, local id 50 gives 49
            // / 50 = 0 and still takes it, and local id 51 gives 50 / 50 = 1 and moves on to the
            // second test.
            if (block == 0) {
                // Every case has the same shape: compare the tag with the expected string, throw
                // if it differs, otherwise build the binding class written in that case. The class
                // comes from the case itself and not from the layout name, so renaming a binding
                // class means editing its case here.
                switch (localId) {
                    case 1:
                        // equals is called on the literal, so a tag that is not a String compares
                        // unequal and is rejected with IllegalArgumentException rather than a
                        // ClassCastException.
                        if (!"layout/activity_main_0".equals(tag)) {
                            // The received tag is passed to m_2.e along with the message prefix.
                            // Throwing here means no binding object is created for a view whose
                            // tag does not match the layout id it was looked up with.
                            throw new IllegalArgumentException(m_2.e("The tag for activity_main is invalid. Received: ",
                                    tag));
                        }
                        // The constructor receives the cast component and the tagged root view.
                        // break leaves binding assigned for the shared return after the switch.
                        binding = new NavHostBinding(bindingComponent, view);
                        break;
                    case 2:
                        if (!"layout/consumption_head_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for consumption_head is invalid. Received: ",
                                    tag));
                        }
                        binding = new ConsumptionBinding2(bindingComponent, view);
                        break;
                    case 3:
                        if (!"layout/device_config_check_credentials_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for device_config_check_credentials is invalid. Received: ",
                                    tag));
                        }
                        binding = new CredentialsCheckBinding(bindingComponent, view);
                        break;
                    case 4:
                        if (!"layout/device_config_connexion_config_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for device_config_connexion_config is invalid. Received: ",
                                    tag));
                        }
                        binding = new ConnexionBinding(bindingComponent, view);
                        break;
                    case 5:
                        if (!"layout/device_config_search_wifi_around_erl_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for device_config_search_wifi_around_erl is invalid. Received: ",
                                    tag));
                        }
                        binding = new WifiSearchBinding(bindingComponent, view);
                        break;
                    case 6:
                        if (!"layout/equivalence_item_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for equivalence_item is invalid. Received: ",
                                    tag));
                        }
                        binding = new PowerEquivalenceBindingImpl(bindingComponent, view);
                        break;
                    case 7:
                        if (!"layout/erl_installation_important_instructions_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for erl_installation_important_instructions is invalid. Received: ",
                                    tag));
                        }
                        binding = new InstallInstructionsBinding(bindingComponent, view);
                        break;
                    case 8:
                        if (!"layout/erl_installation_progress_bar_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for erl_installation_progress_bar is invalid. Received: ",
                                    tag));
                        }
                        binding = new InstallProgressBarBinding(bindingComponent, view);
                        break;
                    case 9:
                        if (!"layout/fragment_check_erl_possession_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_check_erl_possession is invalid. Received: ",
                                    tag));
                        }
                        binding = new CheckErlPossessionBinding2(bindingComponent, view);
                        break;
                    case 10:
                        if (!"layout/fragment_check_tic_possession_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_check_tic_possession is invalid. Received: ",
                                    tag));
                        }
                        binding = new TicPossessionBinding(bindingComponent, view);
                        break;
                    case 11:
                        if (!"layout/fragment_choose_site_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_choose_site is invalid. Received: ",
                                    tag));
                        }
                        binding = new RecyclerScreenBinding(bindingComponent, view);
                        break;
                    case 12:
                        if (!"layout/fragment_choose_site_item_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_choose_site_item is invalid. Received: ",
                                    tag));
                        }
                        binding = new AddressBinding(bindingComponent, view);
                        break;
                    case 13:
                        if (!"layout/fragment_connect_erl_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_connect_erl is invalid. Received: ",
                                    tag));
                        }
                        binding = new ConnectErlBindingImpl(bindingComponent, view);
                        break;
                    case 14:
                        if (!"layout/fragment_consumption_begining_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_consumption_begining is invalid. Received: ",
                                    tag));
                        }
                        binding = new ConsumptionBindingImpl(bindingComponent, view);
                        break;
                    case 15:
                        if (!"layout/fragment_consumption_last_hour_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_consumption_last_hour is invalid. Received: ",
                                    tag));
                        }
                        binding = new ConsumptionBinding(bindingComponent, view);
                        break;
                    case 16:
                        if (!"layout/fragment_consumption_today_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_consumption_today is invalid. Received: ",
                                    tag));
                        }
                        binding = new ConsumptionBinding3(bindingComponent, view);
                        break;
                    case 17:
                        if (!"layout/fragment_delivery_error_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_delivery_error is invalid. Received: ",
                                    tag));
                        }
                        binding = new DeliveryErrorBindingImpl(bindingComponent, view);
                        break;
                    case 18:
                        if (!"layout/fragment_delivery_tic_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_delivery_tic is invalid. Received: ",
                                    tag));
                        }
                        binding = new DeliveryTicSentBinding(bindingComponent, view);
                        break;
                    case 19:
                        if (!"layout/fragment_device_config_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_device_config is invalid. Received: ",
                                    tag));
                        }
                        binding = new DeviceConfigBinding(bindingComponent, view);
                        break;
                    case 20:
                        if (!"layout/fragment_device_down_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_device_down is invalid. Received: ",
                                    tag));
                        }
                        binding = new DialogDeviceDownBindingImpl(bindingComponent, view);
                        break;
                    case 21:
                        if (!"layout/fragment_device_location_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_device_location is invalid. Received: ",
                                    tag));
                        }
                        binding = new DeviceLocationFragmentBinding(bindingComponent, view);
                        break;
                    case 22:
                        if (!"layout/fragment_equivalence_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_equivalence is invalid. Received: ",
                                    tag));
                        }
                        binding = new SelectionBaseBindingImpl(bindingComponent, view);
                        break;
                    case 23:
                        if (!"layout/fragment_erl_installation_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_erl_installation is invalid. Received: ",
                                    tag));
                        }
                        binding = new ErlInstallationBinding(bindingComponent, view);
                        break;
                    case 24:
                        if (!"layout/fragment_erl_update_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_erl_update is invalid. Received: ",
                                    tag));
                        }
                        binding = new ErlInstallationBinding2(bindingComponent, view);
                        break;
                    case 25:
                        if (!"layout/fragment_error_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_error is invalid. Received: ",
                                    tag));
                        }
                        binding = new ErrorBinding(bindingComponent, view);
                        break;
                    case 26:
                        if (!"layout/fragment_faq_item_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_faq_item is invalid. Received: ",
                                    tag));
                        }
                        binding = new HelpButtonBinding(bindingComponent, view);
                        break;
                    case 27:
                        if (!"layout/fragment_feedback_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_feedback is invalid. Received: ",
                                    tag));
                        }
                        binding = new FeedbackBinding(bindingComponent, view);
                        break;
                    case 28:
                        if (!"layout/fragment_feedback_item_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_feedback_item is invalid. Received: ",
                                    tag));
                        }
                        binding = new InfoButtonBinding(bindingComponent, view);
                        break;
                    case 29:
                        if (!"layout/fragment_info_sealed_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_info_sealed is invalid. Received: ",
                                    tag));
                        }
                        binding = new InfoSealedBinding(bindingComponent, view);
                        break;
                    case 30:
                        if (!"layout/fragment_info_tic_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_info_tic is invalid. Received: ",
                                    tag));
                        }
                        binding = new InfoTicStepsBinding(bindingComponent, view);
                        break;
                    case 31:
                        if (!"layout/fragment_info_tracking_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_info_tracking is invalid. Received: ",
                                    tag));
                        }
                        binding = new TrackingConsentBinding(bindingComponent, view);
                        break;
                    case 32:
                        if (!"layout/fragment_installation_error_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_installation_error is invalid. Received: ",
                                    tag));
                        }
                        binding = new InstallationErrorBinding2(bindingComponent, view);
                        break;
                    case 33:
                        if (!"layout/fragment_installation_success_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_installation_success is invalid. Received: ",
                                    tag));
                        }
                        binding = new InstallationSuccessBindingImpl(bindingComponent, view);
                        break;
                    case 34:
                        // Tracing R.layout.fragment_login: the table gives 34, block 0 selects
                        // this switch, and only the tag "layout/fragment_login_0" gets past this
                        // test, producing a LoginFragmentBinding.
                        if (!"layout/fragment_login_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_login is invalid. Received: ",
                                    tag));
                        }
                        binding = new LoginFragmentBinding(bindingComponent, view);
                        break;
                    case 35:
                        if (!"layout/fragment_not_qualified_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_not_qualified is invalid. Received: ",
                                    tag));
                        }
                        binding = new NotQualifiedBindingImpl(bindingComponent, view);
                        break;
                    case 36:
                        if (!"layout/fragment_power_chart_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_power_chart is invalid. Received: ",
                                    tag));
                        }
                        binding = new PowerGraphBinding(bindingComponent, view);
                        break;
                    case 37:
                        if (!"layout/fragment_power_now_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_power_now is invalid. Received: ",
                                    tag));
                        }
                        binding = new PowerSummaryBinding(bindingComponent, view);
                        break;
                    case 38:
                        if (!"layout/fragment_reboot_erl_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_reboot_erl is invalid. Received: ",
                                    tag));
                        }
                        binding = new RebootErlBinding(bindingComponent, view);
                        break;
                    case 39:
                        if (!"layout/fragment_remove_linky_cover_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_remove_linky_cover is invalid. Received: ",
                                    tag));
                        }
                        binding = new RemoveLinkyCoverBinding2(bindingComponent, view);
                        break;
                    case 40:
                        if (!"layout/fragment_requirements_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_requirements is invalid. Received: ",
                                    tag));
                        }
                        binding = new RequirementsBinding(bindingComponent, view);
                        break;
                    case 41:
                        // The landscape tag is tested first; when it matches, VideoPlayerBinding
                        // is built and the case breaks before the portrait check. Any other tag
                        // falls through to the portrait check, so exactly two strings are accepted
                        // for local id 41.
                        if ("layout-land/fragment_search_linky_0".equals(tag)) {
                            binding = new VideoPlayerBinding(bindingComponent, view);
                            break;
                        }
                        if (!"layout/fragment_search_linky_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_search_linky is invalid. Received: ",
                                    tag));
                        }
                        // Reached only for the exact portrait tag. The two variants produce
                        // different binding classes, so the runtime type of the result depends on
                        // which variant was inflated.
                        binding = new SearchLinkyBinding(bindingComponent, view);
                        break;
                    case 42:
                        if (!"layout/fragment_server_down_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_server_down is invalid. Received: ",
                                    tag));
                        }
                        binding = new ServerDownBinding(bindingComponent, view);
                        break;
                    case 43:
                        if (!"layout/fragment_subscribe_welcome_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_subscribe_welcome is invalid. Received: ",
                                    tag));
                        }
                        binding = new SubscribeWelcomeBinding2(bindingComponent, view);
                        break;
                    case 44:
                        // Same pattern as local id 41: "layout-land/fragment_tic_installation_0"
                        // selects TicInstallationBinding2, the plain "layout/" tag selects
                        // TicInstallationBinding, and every other tag throws.
                        if ("layout-land/fragment_tic_installation_0".equals(tag)) {
                            binding = new TicInstallationBinding2(bindingComponent, view);
                            break;
                        }
                        if (!"layout/fragment_tic_installation_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_tic_installation is invalid. Received: ",
                                    tag));
                        }
                        binding = new TicInstallationBinding(bindingComponent, view);
                        break;
                    case 45:
                        if (!"layout/fragment_tic_report_order_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_tic_report_order is invalid. Received: ",
                                    tag));
                        }
                        binding = new TicReportOrderBinding2(bindingComponent, view);
                        break;
                    case 46:
                        if (!"layout/fragment_tic_report_thanks_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_tic_report_thanks is invalid. Received: ",
                                    tag));
                        }
                        binding = new TicReportThanksBinding2(bindingComponent, view);
                        break;
                    case 47:
                        if (!"layout/fragment_user_conditions_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_user_conditions is invalid. Received: ",
                                    tag));
                        }
                        binding = new UserConditionsBindingImpl(bindingComponent, view);
                        break;
                    case 48:
                        if (!"layout/fragment_user_consent_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_user_consent is invalid. Received: ",
                                    tag));
                        }
                        binding = new UserConsentBinding(bindingComponent, view);
                        break;
                    case 49:
                        if (!"layout/fragment_user_cookies_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_user_cookies is invalid. Received: ",
                                    tag));
                        }
                        binding = new UserCookiesBinding(bindingComponent, view);
                        break;
                    // Local id 50 is the last one sent to this first switch, since (50 - 1) / 50 =
                    // 0.
                    case 50:
                        if (!"layout/fragment_user_device_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_user_device is invalid. Received: ",
                                    tag));
                        }
                        binding = new UserDeviceBinding(bindingComponent, view);
                        break;
                    // Every id from 1 to 50 has a case above, so this branch is taken only if the
                    // table gains an id in that range without a matching case; binding then stays
                    // null.
                    default:
                        break;
                }
                // Returning inside the block test keeps ids 1 to 50 from ever reaching the second
                // switch.
                return binding;
            }
            // Local ids 51 to 100 arrive here, but only 51 to 71 have cases.
            if (block == 1) {
                switch (localId) {
                    // fragment_user_permissions is the first layout past the 50-id boundary, so it
                    // opens this second switch.
                    case 51:
                        if (!"layout/fragment_user_permissions_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_user_permissions is invalid. Received: ",
                                    tag));
                        }
                        binding = new ErlPermissionsBinding(bindingComponent, view);
                        break;
                    case 52:
                        if (!"layout/fragment_user_service_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_user_service is invalid. Received: ",
                                    tag));
                        }
                        binding = new UserServiceBinding(bindingComponent, view);
                        break;
                    case 53:
                        if (!"layout/fragment_user_space_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_user_space is invalid. Received: ",
                                    tag));
                        }
                        binding = new DrawerNavigationBinding(bindingComponent, view);
                        break;
                    case 54:
                        if (!"layout/fragment_user_space_consumption_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_user_space_consumption is invalid. Received: ",
                                    tag));
                        }
                        binding = new ConsumptionTabsBinding(bindingComponent, view);
                        break;
                    case 55:
                        if (!"layout/fragment_user_space_info_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_user_space_info is invalid. Received: ",
                                    tag));
                        }
                        binding = new PowerInfoPopupBinding(bindingComponent, view);
                        break;
                    case 56:
                        if (!"layout/fragment_user_space_menu_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_user_space_menu is invalid. Received: ",
                                    tag));
                        }
                        binding = new UserSpaceMenuBinding(bindingComponent, view);
                        break;
                    case 57:
                        if (!"layout/fragment_user_space_power_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_user_space_power is invalid. Received: ",
                                    tag));
                        }
                        binding = new PowerTabsBinding(bindingComponent, view);
                        break;
                    case 58:
                        if (!"layout/fragment_user_space_toolbar_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_user_space_toolbar is invalid. Received: ",
                                    tag));
                        }
                        binding = new UserSpaceToolbarBinding2(bindingComponent, view);
                        break;
                    case 59:
                        if (!"layout/fragment_wait_erl_charged_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_wait_erl_charged is invalid. Received: ",
                                    tag));
                        }
                        binding = new WaitErlChargedBinding2(bindingComponent, view);
                        break;
                    case 60:
                        if (!"layout/fragment_wait_erl_signal_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_wait_erl_signal is invalid. Received: ",
                                    tag));
                        }
                        binding = new WaitErlSignalBinding2(bindingComponent, view);
                        break;
                    case 61:
                        if (!"layout/fragment_wifi_config_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_wifi_config is invalid. Received: ",
                                    tag));
                        }
                        binding = new WifiConnectBinding(bindingComponent, view);
                        break;
                    case 62:
                        if (!"layout/fragment_wifi_setup_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_wifi_setup is invalid. Received: ",
                                    tag));
                        }
                        binding = new WifiSetupBinding2(bindingComponent, view);
                        break;
                    case 63:
                        if (!"layout/fragment_zoom_info_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for fragment_zoom_info is invalid. Received: ",
                                    tag));
                        }
                        binding = new DialogZoomInfoBinding(bindingComponent, view);
                        break;
                    case 64:
                        if (!"layout/info_sealed_step_one_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for info_sealed_step_one is invalid. Received: ",
                                    tag));
                        }
                        binding = new StateBindingImpl(bindingComponent, view);
                        break;
                    case 65:
                        if (!"layout/info_sealed_step_two_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for info_sealed_step_two is invalid. Received: ",
                                    tag));
                        }
                        binding = new SealedDialogBinding(bindingComponent, view);
                        break;
                    case 66:
                        if (!"layout/info_tic_step_c1c2_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for info_tic_step_c1c2 is invalid. Received: ",
                                    tag));
                        }
                        binding = new FaqReportBinding(bindingComponent, view);
                        break;
                    case 67:
                        if (!"layout/info_tic_step_one_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for info_tic_step_one is invalid. Received: ",
                                    tag));
                        }
                        binding = new TicReportBinding(bindingComponent, view);
                        break;
                    case 68:
                        if (!"layout/info_tic_step_three_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for info_tic_step_three is invalid. Received: ",
                                    tag));
                        }
                        binding = new TicReportPopupBinding(bindingComponent, view);
                        break;
                    case 69:
                        if (!"layout/info_tic_step_two_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for info_tic_step_two is invalid. Received: ",
                                    tag));
                        }
                        binding = new TicReportPopupBinding2(bindingComponent, view);
                        break;
                    // Tracing R.layout.power_chips: the table gives 70, (70 - 1) / 50 = 1 selects
                    // this switch, and the tag "layout/power_chips_0" produces a
                    // ContractInfoBinding.
                    case 70:
                        if (!"layout/power_chips_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for power_chips is invalid. Received: ",
                                    tag));
                        }
                        binding = new ContractInfoBinding(bindingComponent, view);
                        break;
                    // Local id 71 closes the table. A layout added with local id 72 would still
                    // compute block 1 and belong in this switch.
                    case 71:
                        if (!"layout/power_head_0".equals(tag)) {
                            throw new IllegalArgumentException(m_2.e("The tag for power_head is invalid. Received: ",
                                    tag));
                        }
                        binding = new PowerMaxBinding(bindingComponent, view);
                        break;
                    // Local ids 72 to 100 would compute block 1 and end here with binding still
                    // null.
                    default:
                        break;
                }
                // Null here only through the default branch just above.
                return binding;
            }
        }
        // Reached for layout ids absent from the table, which read as local id 0, and for local
        // ids of 101 or more, whose block number matches neither test.
        return null;
    }

    /**
     * getLayoutId does not consult LAYOUT_ID_LOOKUP. It returns the R.layout id for any tag whose
     * name matches a field of R.layout, including layouts that getDataBinder returns null for, and
     * 0 signals no match.
     */
    @Override
    public final int getLayoutId(String tag) {
        // The tag is "layout/<name>_0" (or "layout-land/..."): the layout id is read from R.layout by name.
        if (tag == null || !tag.endsWith("_0") || tag.indexOf('/') < 0) {
            // The null test comes first, so endsWith and indexOf are never called on null. A tag
            // without a '/' or without the "_0" suffix cannot be split into a layout name.
            return 0;
        }
        // The name starts just past the first '/' and drops the final two characters. For
        // "layout/fragment_login_0" the '/' is at index 6 and the length is 23, so substring(7,
        // 21) gives "fragment_login". "layout-land/fragment_tic_installation_0" yields
        // "fragment_tic_installation", so both orientations return the same id. The '/' cannot sit
        // in the last two characters, which are checked to be "_0", so the start never exceeds the
        // end and substring does not throw.
        String name = tag.substring(tag.indexOf('/') + 1, tag.length() - 2);
        try {
            // getField finds public fields of R.layout, where resource ids are public static ints,
            // and getInt(null) reads such a static field without an instance.
            return R.layout.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            // NoSuchFieldException for an unknown name and IllegalAccessException both extend
            // ReflectiveOperationException, so a tag naming no layout gives 0 instead of
            // propagating.
            return 0;
        }
    }

    /**
     * Every localId gives null, so callers never receive a name for a binding variable id.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        // BR ids are plain literals in this app: there is no name table.
        return null;
    }

    /**
     * Used for layouts whose root is several views. It never builds a binding and always returns
     * null, but it still throws when a known layout's first view lacks a tag, in line with the
     * single-view check.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The length test comes first, so an empty array never reaches views[0]. The table lookup
        // comes before getTag, so views of unknown layouts are not inspected at all. A null array
        // fails with NullPointerException at views.length.
        if (views.length != 0 && LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            // Same exception type and message as the single-view overload, so both paths report a
            // missing tag the same way.
            throw new RuntimeException("view must have a tag");
        }
        // Also returned for known layouts whose first view is tagged, so this method never returns
        // a non-null binding.
        return null;
    }
}
