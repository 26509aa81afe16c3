/*
 * Defines a fixed set of user-interface events, each bound through its constructor to a string tag
 * kept in the public trackingName field. Constants are grouped by screen: a DISPLAY constant is
 * usually followed by TAP constants for that screen's controls, and their tags mostly share one
 * prefix. The UPDATE groups near the end repeat the suffixes of the earlier setup screens, with
 * "reconf_" in place of "instal_". allConstants returns a newly built array that is listed by hand
 * rather than taken from values(). Tags are not unique across constants, so a lookup from tag to
 * constant is not one-to-one.
 */
package app.tracking;

/**
 * Declaration order matters. The implicit values() and ordinal() follow it, and allConstants
 * copies it by hand. Inserting a constant in the middle shifts the ordinal of every constant after
 * it, so anything that stores ordinals would change meaning.
 */
public enum TrackingEvent {

    /**
     * In this block each TAP tag is its screen's DISPLAY tag plus a suffix. For example,
     * "error_startup" plus "_feedback" gives "error_startup_feedback". The two help taps differ
     * only in the prefix they extend.
     */
    SERVER_DOWN_DISPLAY("serveur_down"),
    SERVER_DOWN_TAP_NEED_HELP("serveur_down_besoin_aide"),
    STARTUP_ERROR_DISPLAY("error_startup"),
    STARTUP_ERROR_TAP_FEEDBACK("error_startup_feedback"),
    STARTUP_ERROR_TAP_RETRY("error_startup_reessayer"),
    STARTUP_ERROR_TAP_DISCONNECT("error_startup_deconnecter"),
    STARTUP_ERROR_TAP_NEED_HELP("error_startup_besoin_aide"),

    /**
     * The first two consumption constants have no DISPLAY or TAP in their names. Their tags are
     * the bare prefixes that the feedback taps further down extend, such as "conso_heure" into
     * "conso_heure_feedback".
     */
    CONSUMPTION_LAST_HOUR("conso_heure"),
    CONSUMPTION_TODAY("conso_jour"),
    CONSUMPTION_TAP_INFO("conso_informations"),
    CONSUMPTION_TAP_TODAY("conso_aujourdhui"),
    CONSUMPTION_TAP_LAST_HOUR("conso_derniere_heure"),
    /**
     * The two "attente" tags extend the plain hour and day consumption tags. This keeps them
     * distinct from CONSUMPTION_LAST_HOUR and CONSUMPTION_TODAY even though they belong to the
     * same screens.
     */
    CONSUMPTION_BEGINNING_LAST_HOUR_DISPLAY("conso_heure_attente"),
    CONSUMPTION_BEGINNING_TODAY_DISPLAY("conso_jour_attente"),

    /**
     * The graph groups encode orientation in the tag suffix: "_v" goes with the PORTRAIT constant
     * and "_h" with the LANDSCAPE one. The last-hour and today groups then differ only in the
     * "heure" or "jour" part of the prefix.
     */
    POWER_GRAPH_DISPLAY_LAST_HOUR("puissance_heure"),
    POWER_LAST_HOUR_TAP_CHARTS("puissance_heure_graphique"),
    /**
     * The rotate constants sit beside the display and chart-tap constants but carry their own
     * tags. Orientation changes can therefore be told apart from showing the graph in the first
     * place.
     */
    POWER_GRAPH_LAST_HOUR_ROTATE_PORTRAIT("puissance_heure_v"),
    POWER_GRAPH_LAST_HOUR_ROTATE_LANDSCAPE("puissance_heure_h"),

    POWER_GRAPH_DISPLAY_TODAY("puissance_jour"),
    POWER_TODAY_TAP_CHARTS("puissance_jour_graphique"),
    POWER_GRAPH_TODAY_ROTATE_PORTRAIT("puissance_jour_v"),
    POWER_GRAPH_TODAY_ROTATE_LANDSCAPE("puissance_jour_h"),

    /**
     * "puissance_maintenant" is also the tag of POWER_TAP_NOW below. An event read back only by
     * its tag string cannot say which of the two constants produced it.
     */
    POWER_NOW_DISPLAY("puissance_maintenant"),
    POWER_NOW_TAP_EQUIVALENCE("puissance_maintenant_equivalence"),


    /**
     * The device-down dialog builds its tags from the power-now prefix plus "_ko", and its two
     * taps extend that again. For example, "puissance_maintenant_ko" plus "_reessayer" gives
     * "puissance_maintenant_ko_reessayer".
     */
    DIALOG_DEVICE_DOWN("puissance_maintenant_ko"),
    DIALOG_DEVICE_DOWN_TAP_RETRY("puissance_maintenant_ko_reessayer"),
    DIALOG_DEVICE_DOWN_TAP_CHECK_ERL("puissance_maintenant_ko_verifier_ERL"),

    /**
     * Three of these four tap constants reuse the tag of a display constant above. POWER_TAP_NOW
     * matches POWER_NOW_DISPLAY, POWER_TAP_LAST_HOUR matches POWER_GRAPH_DISPLAY_LAST_HOUR, and
     * POWER_TAP_TODAY matches POWER_GRAPH_DISPLAY_TODAY. Only the enum constant, not the string,
     * tells them apart.
     */
    POWER_TAP_INFO("puissance_informations"),
    POWER_TAP_NOW("puissance_maintenant"),
    POWER_TAP_LAST_HOUR("puissance_heure"),
    POWER_TAP_TODAY("puissance_jour"),

    USER_SPACE_TAP_MY_POWER("ma_puissance"),
    USER_SPACE_TAP_MY_CONSUMPTION("ma_consommation"),
    /**
     * The "menu" tag here is identical to that of MENU_DISPLAY further down. Both constants
     * produce the same string in trackingName.
     */
    USER_SPACE_TAP_MENU("menu"),

    /**
     * Each feedback tap appends "_feedback" to the tag of the screen it belongs to. For example,
     * "puissance_heure" becomes "puissance_heure_feedback" and "conso_jour" becomes
     * "conso_jour_feedback".
     */
    POWER_LAST_HOUR_TAP_FEEDBACK("puissance_heure_feedback"),
    POWER_TODAY_TAP_FEEDBACK("puissance_jour_feedback"),
    POWER_NOW_TAP_FEEDBACK("puissance_maintenant_feedback"),
    CONSUMPTION_LAST_HOUR_TAP_FEEDBACK("conso_heure_feedback"),
    CONSUMPTION_TODAY_TAP_FEEDBACK("conso_jour_feedback"),

    /**
     * This group follows the display-plus-suffix pattern on the prefix "client_non_souscrit". The
     * five constants produce five distinct tags.
     */
    CLIENT_NOT_QUALIFIED_DISPLAY("client_non_souscrit"),
    CLIENT_NOT_QUALIFIED_TAP_NEED_HELP("client_non_souscrit_besoin_aide"),
    CLIENT_NOT_QUALIFIED_TAP_EDF("client_non_souscrit_edf_et_moi"),
    CLIENT_NOT_QUALIFIED_TAP_DISCONNECT("client_non_souscrit_deconnexion"),
    CLIENT_NOT_QUALIFIED_TAP_SUBSCRIBE_INFO("client_non_souscrit_info_souscription"),

    /**
     * The delivery-error and technical-error groups have parallel suffixes for call, disconnect
     * and service. Their tags are separated by the words "livraison" and "technique".
     */
    DELIVERY_ERROR_DISPLAY("client_maintenance_livraison"),
    DELIVERY_ERROR_TAP_CALL("client_maintenance_livraison_appel_conseiller"),
    DELIVERY_ERROR_TAP_DISCONNECT("client_maintenance_livraison_deconnecter"),
    DELIVERY_ERROR_TAP_SERVICE("client_maintenance_livraison_service"),

    TECH_ERROR_DISPLAY("client_maintenance_technique"),
    TECH_ERROR_TAP_CALL("client_maintenance_technique_appel_conseiller"),
    TECH_ERROR_TAP_DISCONNECT("client_maintenance_technique_deconnecter"),
    /**
     * This tag's prefix reads "techniques" rather than the "technique" of the other three
     * constants in its group. Code that matches this group by the exact prefix string will not
     * match it.
     */
    TECH_ERROR_TAP_SERVICE("client_maintenance_techniques_service"),

    /**
     * The waiting-for-delivery screen uses the "instal_tic_report_attente" prefix. The other
     * "instal_tic_report" groups further down use the same stem with a different last word.
     */
    TIC_DELIVERY_DISPLAY("instal_tic_report_attente"),
    TIC_DELIVERY_TAP_NEED_HELP("instal_tic_report_attente_besoin_aide"),
    TIC_DELIVERY_TAP_DISCONNECT("instal_tic_report_attente_deconnexion"),
    TIC_DELIVERY_TAP_CANCEL("instal_tic_report_attente_annuler"),

    /**
     * The three feedback constants cover showing the form, submitting it and the dialog that
     * follows. Each has a distinct tag.
     */
    FEEDBACK_DISPLAY("feedback"),
    FEEDBACK_TAP_SUBMIT("feedback_envoyer"),
    FEEDBACK_DIALOG_DISPLAY("feedback_merci"),

    EQUIVALENCE_DISPLAY("puissance_equivalent"),

    /**
     * These single-screen groups each have a DISPLAY tag, and some have one tap. The combined
     * FAQ_MULTI_DISPLAY tag joins the words of the advisor and FAQ groups but is a separate string
     * from both.
     */
    SAV_DISPLAY("appel_conseiller"),
    SAV_TAP_CALL("appel_conseiller_call"),

    FAQ_DISPLAY("redirection_faq"),
    FAQ_TAP_OPEN("affichage_faq"),

    FAQ_MULTI_DISPLAY("appel_conseiller_et_faq"),

    /**
     * The menu's taps extend "menu" with a suffix, as in "menu" plus "_ecogestes". MENU_DISPLAY's
     * own tag also belongs to USER_SPACE_TAP_MENU.
     */
    MENU_DISPLAY("menu"),
    MENU_TAP_SERVICE("menu_service"),
    MENU_TAP_ERL("menu_erl"),
    MENU_TAP_APP("menu_app_principal"),
    MENU_TAP_NEED_HELP("menu_besoin_aide"),
    MENU_TAP_CALL_ADVISOR("menu_appel_conseiller"),
    MENU_TAP_DISCONNECT("menu_deconnexion"),
    MENU_TAP_ECO_GESTURES("menu_ecogestes"),


    /**
     * The service screen's TAP_CONDITIONS tag "service_conditions" is also the tag of
     * USER_CONDITIONS_DISPLAY below. A tap leading to the conditions screen and the display of
     * that screen yield the same string.
     */
    USER_SERVICE_DISPLAY("service"),
    USER_SERVICE_TAP_FEEDBACK("service_feedback"),
    USER_SERVICE_TAP_CONDITIONS("service_conditions"),
    USER_SERVICE_TAP_COOKIES_MANAGEMENT("service_gestion_cookies"),

    /**
     * USER_SERVICE_DISPLAY_STOP_OFFER and USER_SERVICE_TAP_STOP_OFFER both carry
     * "service_arret_confirm". The other three constants in this group each have their own tag.
     */
    USER_SERVICE_DISPLAY_STOP_OFFER("service_arret_confirm"),
    USER_SERVICE_UNSUBSCRIBED("service_arret_offre"),
    USER_SERVICE_TAP_STOP_OFFER("service_arret_confirm"),
    USER_SERVICE_TAP_CANCEL_STOP_OFFER("service_arret_annuler"),
    USER_SERVICE_DISPLAY_STOP_OFFER_OK("service_arret_ok"),

    /**
     * The conditions screen nests its tags under "service_conditions", adding one suffix per
     * control. For example, "service_conditions" plus "_tracking" gives
     * "service_conditions_tracking".
     */
    USER_CONDITIONS_DISPLAY("service_conditions"),
    USER_CONDITIONS_TAP_FEEDBACK("service_conditions_feedback"),
    USER_CONDITIONS_TAP_CONDITIONS("service_conditions_detaillees"),
    USER_CONDITIONS_TAP_TRACKING("service_conditions_tracking"),
    USER_CONDITIONS_TAP_CONFORMITY("service_conditions_confirmity"),



    /**
     * The device screen uses the prefix "boitier" and three tap suffixes. Its tags do not collide
     * with any other group.
     */
    USER_DEVICE_DISPLAY("boitier"),
    USER_DEVICE_TAP_FEEDBACK("boitier_feedback"),
    USER_DEVICE_TAP_NEED_HELP("boitier_besoin_aide"),
    USER_DEVICE_TAP_UPDATE_WIFI("boitier_reconfigurer_wifi"),

    /**
     * The cookie events come in opposite pairs per section: expand and collapse for the necessary
     * and audience sections, then check and uncheck for the audience toggle. Each of the eight
     * tags is distinct.
     */
    COOKIES_DISPLAY("service_cookies"),
    COOKIES_TAP_FEEDBACK("service_cookies_feedback"),
    COOKIES_EXPAND_NECESSARY("service_cookies_deplie_necessaire"),
    COOKIES_COLLAPSE_NECESSARY("service_cookies_replie_necessaire"),
    COOKIES_EXPAND_AUDIENCE("service_cookies_deplie_audience"),
    COOKIES_COLLAPSE_AUDIENCE("service_cookies_replie_audience"),
    COOKIES_CHECK_AUDIENCE("service_cookies_active_mesu_audience"),
    COOKIES_UNCHECK_AUDIENCE("service_cookies_desactive_mesu_audience"),

    /**
     * This group and the helper group below extend "instal_tic_report" with "reprise" and "video"
     * respectively. Both then add per-control suffixes such as "_suivant" or "_precedent".
     */
    CHECK_TIC_POSSESSION_DISPLAY("instal_tic_report_reprise"),
    CHECK_TIC_POSSESSION_TAP_NEED_HELP("instal_tic_report_reprise_besoin_aide"),
    CHECK_TIC_POSSESSION_TAP_NEXT("instal_tic_report_reprise_installer"),
    CHECK_TIC_POSSESSION_TAP_SERVICE("instal_tic_report_reprise_service"),
    CHECK_TIC_POSSESSION_TAP_DISCONNECT("instal_tic_report_reprise_deconnexion"),

    TIC_REPORT_HELPER_DISPLAY("instal_tic_report_video"),
    TIC_REPORT_HELPER_TAP_FEEDBACK("instal_tic_report_video_feedback"),
    TIC_REPORT_HELPER_TAP_NEED_HELP("instal_tic_report_video_besoin_aide"),
    TIC_REPORT_HELPER_TAP_PREVIOUS("instal_tic_report_video_precedent"),
    TIC_REPORT_HELPER_TAP_NEXT("instal_tic_report_video_suivant"),


    /**
     * Unlike the other tags, the C1C2 tags contain a hyphen and upper-case letters. Any consumer
     * that expects only lower-case snake_case strings has to accept them.
     */
    C1C2_DISPLAY("instal_C1-C2"),
    C1C2_TAP_NEED_HELP("instal_C1-C2_besoin_aide"),
    C1C2_TAP_CONFIRM("instal_C1-C2_confirm"),
    C1C2_TAP_PREVIOUS("instal_C1-C2_precedent"),

    /**
     * The welcome screens of the two flows are separate groups. One is tagged with the
     * "sousc_bienvenue" prefix and the other with "instal_bienvenue".
     */
    SUBSCRIBE_WELCOME_DISPLAY("sousc_bienvenue"),
    SUBSCRIBE_WELCOME_TAP_NEED_HELP("sousc_bienvenue_besoin_aide"),
    SUBSCRIBE_WELCOME_TAP_SERVICE("sousc_bienvenue_service"),
    SUBSCRIBE_WELCOME_TAP_DISCONNECT("sousc_bienvenue_deconnecter"),

    CHECK_ERL_POSSESSION_DISPLAY("instal_bienvenue"),
    CHECK_ERL_POSSESSION_TAP_NEXT("instal_bienvenue_suivant"),
    CHECK_ERL_POSSESSION_TAP_SERVICE("instal_bienvenue_service"),
    CHECK_ERL_POSSESSION_TAP_DISCONNECT("instal_bienvenue_deconnecter"),
    CHECK_ERL_POSSESSION_TAP_TRACK_DELIVERY("instal_bienvenue_suivre_livraison"),

    /**
     * From here the setup screens follow one pattern: a DISPLAY tag "instal_<screen>" plus TAP
     * tags that add "_feedback", "_besoin_aide", "_precedent" or "_suivant" as each screen has
     * them.
     */
    REQUIREMENTS_DISPLAY("instal_prerequis"),
    REQUIREMENTS_TAP_FEEDBACK("instal_prerequis_feedback"),
    REQUIREMENTS_TAP_PREVIOUS("instal_prerequis_precedent"),
    REQUIREMENTS_TAP_NEXT("instal_prerequis_suivant"),



    DEVICE_LOCATION_DISPLAY("instal_quest_logement"),
    DEVICE_LOCATION_TAP_FEEDBACK("instal_quest_logement_feedback"),
    DEVICE_LOCATION_TAP_PREVIOUS("instal_quest_logement_precedent"),
    DEVICE_LOCATION_TAP_NEXT("instal_quest_logement_suivant"),

    /**
     * The consent group adds two non-tap events for checking and viewing conditions. Its tags all
     * extend "instal_consentement".
     */
    CONSENT_DISPLAY("instal_consentement"),
    CONSENT_TAP_NEXT("instal_consentement_suivant"),
    CONSENT_TAP_PREIVOUS("instal_consentement_precedent"),
    CONSENT_CHECK_CONDITIONS("instal_consentement_check_conditions"),
    CONSENT_SEE_CONDITIONS("instal_consentement_voir_conditions"),

    SEARCH_LINKY_DISPLAY("instal_trouver_linky"),
    SEARCH_LINKY_TAP_FEEDBACK("instal_trouver_linky_feedback"),
    SEARCH_LINKY_TAP_NEED_HELP("instal_trouver_linky_besoin_aide"),
    SEARCH_LINKY_TAP_PREVIOUS("instal_trouver_linky_precedent"),
    SEARCH_LINKY_TAP_NEXT("instal_trouver_linky_suivant"),


    /**
     * SEALED_TAP_CONFIRM extends "instal_scelle" rather than the group's display tag
     * "instal_scelle_info". It does not share the prefix of the other three constants here.
     */
    SEALED_DISPLAY("instal_scelle_info"),
    SEALED_TAP_SEALED("instal_scelle_info_scelle"),
    SEALED_TAP_NO_SEALED("instal_scelle_info_non_scelle"),
    SEALED_TAP_CONFIRM("instal_scelle_confirm"),


    REMOVE_LINKY_COVER_DISPLAY("instal_retirer_capot"),
    REMOVE_LINKY_COVER_TAP_FEEDBACK("instal_retirer_capot_feedback"),
    REMOVE_LINKY_COVER_TAP_NEED_HELP("instal_retirer_capot_besoin_aide"),
    REMOVE_LINKY_COVER_TAP_PREVIOUS("instal_retirer_capot_precedent"),
    REMOVE_LINKY_COVER_TAP_NEXT("instal_retirer_capot_suivant"),

    /**
     * The info screen logs a yes and a no tap for each of three questions. Each question is marked
     * by an ordinal word in the tag, such as "first" in "instal_tic_report_info_first_oui".
     */
    TIC_INFO_DISPLAY("instal_tic_report_info"),

    TIC_INFO_FIRST_TAP_YES("instal_tic_report_info_first_oui"),
    TIC_INFO_SECOND_TAP_YES("instal_tic_report_info_second_oui"),
    TIC_INFO_THIRD_TAP_YES("instal_tic_report_info_third_oui"),
    TIC_INFO_FIRST_TAP_NO("instal_tic_report_info_first_non"),
    TIC_INFO_SECOND_TAP_NO("instal_tic_report_info_second_non"),
    /**
     * This tag spells the ordinal word differently from TIC_INFO_THIRD_TAP_YES. Matching the pair
     * of third-question tags needs both exact strings.
     */
    TIC_INFO_THIRD_TAP_NO("instal_tic_report_info_thrid_non"),

    /**
     * The order-confirmation and thanks screens extend "instal_tic_report" with "confirm" and
     * "fin". Their confirm, disconnect and cancel taps add one more suffix.
     */
    TIC_REPORT_ORDER_DISPLAY("instal_tic_report_confirm"),
    TIC_REPORT_ORDER_TAP_FEEDBACK("instal_tic_report_confirm_feedback"),
    TIC_REPORT_ORDER_TAP_NEED_HELP("instal_tic_report_confirm_besoin_aide"),
    TIC_REPORT_ORDER_TAP_PREVIOUS("instal_tic_report_confirm_precedent"),
    TIC_REPORT_ORDER_TAP_CONFIRM("instal_tic_report_confirm_confirmer"),

    TIC_REPORT_THANKS_DISPLAY("instal_tic_report_fin"),
    TIC_REPORT_THANKS_TAP_FEEDBACK("instal_tic_report_fin_feedback"),
    TIC_REPORT_THANKS_TAP_NEED_HELP("instal_tic_report_fin_besoin_aide"),
    TIC_REPORT_THANKS_TAP_DISCONNECT("instal_tic_report_fin_deconnexion"),
    TIC_REPORT_THANKS_TAP_CANCEL("instal_tic_report_fin_annuler"),




    CONNECT_ERL_DISPLAY("instal_brancher_erl"),
    CONNECT_ERL_TAP_FEEDBACK("instal_brancher_erl_feedback"),
    CONNECT_ERL_TAP_NEED_HELP("instal_brancher_erl_besoin_aide"),
    CONNECT_ERL_TAP_PREVIOUS("instal_brancher_erl_precedent"),
    CONNECT_ERL_TAP_NEXT("instal_brancher_erl_suivant"),

    /**
     * The WAIT_ERL_SIGNAL group and the WAIT_ERL_CHARGED group below carry the same five tags,
     * each pair matching by suffix. DISPLAY to DISPLAY and FEEDBACK to FEEDBACK are examples of
     * these pairs.
     */
    WAIT_ERL_SIGNAL_DISPLAY("instal_clignot_1"),
    WAIT_ERL_SIGNAL_TAP_FEEDBACK("instal_clignot_1_feedback"),
    WAIT_ERL_SIGNAL_TAP_NEED_HELP("instal_clignot_1_besoin_aide"),
    WAIT_ERL_SIGNAL_TAP_PREVIOUS("instal_clignot_1_precedent"),
    WAIT_ERL_SIGNAL_TAP_NEXT("instal_clignot_1_suivant"),


    /**
     * These constants reuse the "instal_clignot_1" tags of the WAIT_ERL_SIGNAL group, so
     * trackingName cannot tell the two waiting steps apart.
     */
    WAIT_ERL_CHARGED_DISPLAY("instal_clignot_1"),
    WAIT_ERL_CHARGED_TAP_FEEDBACK("instal_clignot_1_feedback"),
    WAIT_ERL_CHARGED_TAP_NEED_HELP("instal_clignot_1_besoin_aide"),
    WAIT_ERL_CHARGED_TAP_PREVIOUS("instal_clignot_1_precedent"),
    WAIT_ERL_CHARGED_TAP_NEXT("instal_clignot_1_suivant"),


    /**
     * The permission step records outcomes rather than taps: SUCCESS and REJECT add "_autorise"
     * and "_refuse" to the display tag.
     */
    USER_PERMISSIONS_DISPLAY("instal_autorisation"),
    USER_PERMISSIONS_TAP_FEEDBACK("instal_autorisation_feedback"),
    USER_PERMISSIONS_SUCCESS("instal_autorisation_autorise"),
    USER_PERMISSIONS_REJECT("instal_autorisation_refuse"),


    /**
     * These three configuration constants and WIFI_CONFIG_CONNEXION are standalone steps. Each has
     * one tag and no TAP companions.
     */
    CONFIG_INFO("instal_verif_id"),
    CONFIG_MQTT("instal_config"),
    CONFIG_WIFI("instal_recherche_wifi"),

    WIFI_CONFIG_CONNEXION("instal_connex_wifi"),

    /**
     * The Wi-Fi choice screen adds taps for a hidden network and a rescan to the usual feedback,
     * help and next. The three result constants that follow use a separate "wifi_" prefix.
     */
    WIFI_SETUP_DISPLAY("instal_choix_wifi"),
    WIFI_SETUP_TAP_FEEDBACK("instal_choix_wifi_feedback"),
    WIFI_SETUP_TAP_NEED_HELP("instal_choix_wifi_besoin_aide"),
    WIFI_SETUP_TAP_HIDDEN("instal_choix_wifi_cache"),
    WIFI_SETUP_TAP_RETRY_SCAN("instal_choix_wifi_recommencer_scan"),
    WIFI_SETUP_TAP_NEXT("instal_choix_wifi_suivant"),

    WIFI_CONNECTED("wifi_connexion_succes"),
    WIFI_NOT_CONNECTED("wifi_connexion_echec"),
    WIFI_PASS_MISMATCH("wifi_mauvais_pass"),

    /**
     * The constant name is spelled INSTALL_SUCEESS_TAP_SERVICE, and callers must use that exact
     * identifier. Its tag follows the group's "instal_succes" prefix.
     */
    INSTALL_SUCCESS_DISPLAY("instal_succes"),
    INSTALL_SUCEESS_TAP_SERVICE("instal_succes_acceder_service"),

    /**
     * The generic setup-error screen uses the bare prefix "erreur". Its four taps each add one
     * suffix to it.
     */
    INSTALL_ERROR_DISPLAY("erreur"),
    INSTALL_ERROR_TAP_FEEDBACK("erreur_feedback"),
    INSTALL_ERROR_TAP_RETRY("erreur_reessayer"),
    INSTALL_ERROR_TAP_EXIT("erreur_deconnecter"),
    INSTALL_ERROR_TAP_NEED_HELP("erreur_besoin_aide"),

    /**
     * The UPDATE groups from here to INSTALL_SUCCESS_UPDATE_TAP_SERVICE mirror the setup groups
     * with "reconf_" in place of "instal_". For example, "instal_trouver_linky_suivant"
     * corresponds to "reconf_trouver_linky_suivant".
     */
    REQUIREMENTS_UPDATE_DISPLAY("reconf_prerequis"),
    REQUIREMENTS_UPDATE_TAP_FEEDBACK("reconf_prerequis_feedback"),
    REQUIREMENTS_UPDATE_TAP_PREVIOUS("reconf_prerequis_precedent"),
    REQUIREMENTS_UPDATE_TAP_NEXT("reconf_prerequis_suivant"),

    SEARCH_LINKY_UPDATE_DISPLAY("reconf_trouver_linky"),
    SEARCH_LINKY_UPDATE_TAP_FEEDBACK("reconf_trouver_linky_feedback"),
    SEARCH_LINKY_UPDATE_TAP_NEED_HELP("reconf_trouver_linky_besoin_aide"),
    SEARCH_LINKY_UPDATE_TAP_PREVIOUS("reconf_trouver_linky_precedent"),
    SEARCH_LINKY_UPDATE_TAP_NEXT("reconf_trouver_linky_suivant"),

    REMOVE_LINKY_COVER_UPDATE_DISPLAY("reconf_retirer_capot"),
    REMOVE_LINKY_COVER_UPDATE_TAP_FEEDBACK("reconf_retirer_capot_feedback"),
    REMOVE_LINKY_COVER_UPDATE_TAP_NEED_HELP("reconf_retirer_capot_besoin_aide"),
    REMOVE_LINKY_COVER_UPDATE_TAP_PREVIOUS("reconf_retirer_capot_precedent"),
    REMOVE_LINKY_COVER_UPDATE_TAP_NEXT("reconf_retirer_capot_suivant"),

    /**
     * The reboot screen has no counterpart among the "instal_" groups above. Its tags use the
     * "reconf_epingle" prefix.
     */
    REBOOT_ERL_DISPLAY("reconf_epingle"),
    REBOOT_ERL_TAP_FEEDBACK("reconf_epingle_feedback"),
    REBOOT_ERL_TAP_NEED_HELP("reconf_epingle_besoin_aide"),
    REBOOT_ERL_TAP_PREVIOUS("reconf_epingle_precedent"),
    REBOOT_ERL_TAP_NEXT("reconf_epingle_suivant"),

    /**
     * Unlike WAIT_ERL_CHARGED above, the update waiting screen has the distinct prefix
     * "reconf_clignot". It does not collide with the "instal_clignot_1" tags.
     */
    WAIT_ERL_CHARGED_UPDATE_DISPLAY("reconf_clignot"),
    WAIT_ERL_CHARGED_UPDATE_TAP_FEEDBACK("reconf_clignot_feedback"),
    WAIT_ERL_CHARGED_UPDATE_TAP_NEED_HELP("reconf_clignot_besoin_aide"),
    WAIT_ERL_CHARGED_UPDATE_TAP_PREVIOUS("reconf_clignot_precedent"),
    WAIT_ERL_CHARGED_UPDATE_TAP_NEXT("reconf_clignot_suivant"),


    USER_PERMISSIONS_UPDATE_DISPLAY("reconf_autorisation"),
    USER_PERMISSIONS_UPDATE_TAP_FEEDBACK("reconf_autorisation_feedback"),
    USER_PERMISSIONS_UPDATE_SUCCESS("reconf_autorisation_autorise"),
    USER_PERMISSIONS_UPDATE_REJECT("reconf_autorisation_refuse"),


    /**
     * The constant name is spelled CONFIG_UPDTAE_WIFI, and callers must refer to it exactly so.
     * There is no update counterpart of CONFIG_MQTT in this list.
     */
    CONFIG_UPDATE_INFO("reconf_verif_id"),
    CONFIG_UPDTAE_WIFI("reconf_recherche_wifi"),
    WIFI_CONFIG_CONNEXION_UPDATE("reconf_connex_wifi"),

    WIFI_SETUP_UPDATE_DISPLAY("reconf_choix_wifi"),
    WIFI_SETUP_UPDATE_TAP_FEEDBACK("reconf_choix_wifi_feedback"),
    WIFI_SETUP_UPDATE_TAP_NEED_HELP("reconf_choix_wifi_besoin_aide"),
    WIFI_SETUP_UPDATE_TAP_HIDDEN("reconf_choix_wifi_cache"),
    WIFI_SETUP_UPDATE_TAP_RETRY_SCAN("reconf_choix_wifi_recommencer_scan"),
    WIFI_SETUP_UPDATE_TAP_NEXT("reconf_choix_wifi_suivant"),

    /**
     * The update Wi-Fi results add "reconf_" in front of the setup result tags. For example,
     * "wifi_connexion_succes" becomes "reconf_wifi_connexion_succes".
     */
    WIFI_UPDATE_CONNECTED("reconf_wifi_connexion_succes"),
    WIFI_UPDATE_NOT_CONNECTED("reconf_wifi_connexion_echec"),
    WIFI_UPDATE_PASS_MISMATCH("reconf_wifi_mauvais_pass"),

    INSTALL_SUCCESS_UPDATE_DISPLAY("reconf_succes"),
    INSTALL_SUCCESS_UPDATE_TAP_SERVICE("reconf_succes_acceder_service"),

    /**
     * The login and site-choice events extend "login" and "choix_site". CHOOSE_SITE_TAP_SITE uses
     * the fixed suffix "_item", so the tag alone does not say which site was chosen.
     */
    LOGIN_DISPLAY("login"),
    LOGIN_SUCCESS("login_connexion_succes"),
    LOGIN_FAILED("login_connexion_echec"),
    CHOOSE_SITE_DISPLAY("choix_site"),
    CHOOSE_SITE_TAP_SITE("choix_site_item"),
    CHOOSE_SITE_TAP_DISCONNECT("choix_site_deconnecter"),

    /**
     * These last four are standalone events with no DISPLAY or TAP companions. The semicolon after
     * OPEN_SUBSCRIBE_INFO ends the constant list, so new constants go before it.
     */
    TRACKING_CONSENT_TAP_AGREE("consentement_accepte"),
    POST_LOGIN_FAILED("post_login_echec"),
    APP_REVIEW_FAILED("notation_echec"),
    OPEN_SUBSCRIBE_INFO("login_info_souscription");

    /**
     * The field is public and final and is set once per constant in the constructor, so it never
     * changes after class initialisation. It holds the literal passed in each declaration above,
     * and the same literal may appear on more than one constant.
     */
    public final String trackingName;

    /**
     * Enum constructors run only while the constants are created. No code can build a new
     * TrackingEvent, so the set of tags is fixed at compile time.
     */
    TrackingEvent(String trackingName) {
        this.trackingName = trackingName;
    }

    // Every event, in declaration order
    public static final TrackingEvent[] allConstants() {
        // Each call builds a new array, so a caller can change it without affecting other callers.
        // The list is kept by hand, unlike values(), so a constant added to the declarations
        // appears here only if it is also added to this list at the matching position.
        return new TrackingEvent[]{
                SERVER_DOWN_DISPLAY,
                SERVER_DOWN_TAP_NEED_HELP,
                STARTUP_ERROR_DISPLAY,
                STARTUP_ERROR_TAP_FEEDBACK,
                STARTUP_ERROR_TAP_RETRY,
                STARTUP_ERROR_TAP_DISCONNECT,
                STARTUP_ERROR_TAP_NEED_HELP,
                CONSUMPTION_LAST_HOUR,
                CONSUMPTION_TODAY,
                CONSUMPTION_TAP_INFO,
                CONSUMPTION_TAP_TODAY,
                CONSUMPTION_TAP_LAST_HOUR,
                CONSUMPTION_BEGINNING_LAST_HOUR_DISPLAY,
                CONSUMPTION_BEGINNING_TODAY_DISPLAY,
                POWER_GRAPH_DISPLAY_LAST_HOUR,
                POWER_LAST_HOUR_TAP_CHARTS,
                POWER_GRAPH_LAST_HOUR_ROTATE_PORTRAIT,
                POWER_GRAPH_LAST_HOUR_ROTATE_LANDSCAPE,
                POWER_GRAPH_DISPLAY_TODAY,
                POWER_TODAY_TAP_CHARTS,
                POWER_GRAPH_TODAY_ROTATE_PORTRAIT,
                POWER_GRAPH_TODAY_ROTATE_LANDSCAPE,
                POWER_NOW_DISPLAY,
                POWER_NOW_TAP_EQUIVALENCE,
                DIALOG_DEVICE_DOWN,
                DIALOG_DEVICE_DOWN_TAP_RETRY,
                DIALOG_DEVICE_DOWN_TAP_CHECK_ERL,
                POWER_TAP_INFO,
                POWER_TAP_NOW,
                POWER_TAP_LAST_HOUR,
                POWER_TAP_TODAY,
                USER_SPACE_TAP_MY_POWER,
                USER_SPACE_TAP_MY_CONSUMPTION,
                USER_SPACE_TAP_MENU,
                POWER_LAST_HOUR_TAP_FEEDBACK,
                POWER_TODAY_TAP_FEEDBACK,
                POWER_NOW_TAP_FEEDBACK,
                CONSUMPTION_LAST_HOUR_TAP_FEEDBACK,
                CONSUMPTION_TODAY_TAP_FEEDBACK,
                CLIENT_NOT_QUALIFIED_DISPLAY,
                CLIENT_NOT_QUALIFIED_TAP_NEED_HELP,
                CLIENT_NOT_QUALIFIED_TAP_EDF,
                CLIENT_NOT_QUALIFIED_TAP_DISCONNECT,
                CLIENT_NOT_QUALIFIED_TAP_SUBSCRIBE_INFO,
                DELIVERY_ERROR_DISPLAY,
                DELIVERY_ERROR_TAP_CALL,
                DELIVERY_ERROR_TAP_DISCONNECT,
                DELIVERY_ERROR_TAP_SERVICE,
                TECH_ERROR_DISPLAY,
                TECH_ERROR_TAP_CALL,
                TECH_ERROR_TAP_DISCONNECT,
                TECH_ERROR_TAP_SERVICE,
                TIC_DELIVERY_DISPLAY,
                TIC_DELIVERY_TAP_NEED_HELP,
                TIC_DELIVERY_TAP_DISCONNECT,
                TIC_DELIVERY_TAP_CANCEL,
                FEEDBACK_DISPLAY,
                FEEDBACK_TAP_SUBMIT,
                FEEDBACK_DIALOG_DISPLAY,
                EQUIVALENCE_DISPLAY,
                SAV_DISPLAY,
                SAV_TAP_CALL,
                FAQ_DISPLAY,
                FAQ_TAP_OPEN,
                FAQ_MULTI_DISPLAY,
                MENU_DISPLAY,
                MENU_TAP_SERVICE,
                MENU_TAP_ERL,
                MENU_TAP_APP,
                MENU_TAP_NEED_HELP,
                MENU_TAP_CALL_ADVISOR,
                MENU_TAP_DISCONNECT,
                MENU_TAP_ECO_GESTURES,
                USER_SERVICE_DISPLAY,
                USER_SERVICE_TAP_FEEDBACK,
                USER_SERVICE_TAP_CONDITIONS,
                USER_SERVICE_TAP_COOKIES_MANAGEMENT,
                USER_SERVICE_DISPLAY_STOP_OFFER,
                USER_SERVICE_UNSUBSCRIBED,
                USER_SERVICE_TAP_STOP_OFFER,
                USER_SERVICE_TAP_CANCEL_STOP_OFFER,
                USER_SERVICE_DISPLAY_STOP_OFFER_OK,
                USER_CONDITIONS_DISPLAY,
                USER_CONDITIONS_TAP_FEEDBACK,
                USER_CONDITIONS_TAP_CONDITIONS,
                USER_CONDITIONS_TAP_TRACKING,
                USER_CONDITIONS_TAP_CONFORMITY,
                USER_DEVICE_DISPLAY,
                USER_DEVICE_TAP_FEEDBACK,
                USER_DEVICE_TAP_NEED_HELP,
                USER_DEVICE_TAP_UPDATE_WIFI,
                COOKIES_DISPLAY,
                COOKIES_TAP_FEEDBACK,
                COOKIES_EXPAND_NECESSARY,
                COOKIES_COLLAPSE_NECESSARY,
                COOKIES_EXPAND_AUDIENCE,
                COOKIES_COLLAPSE_AUDIENCE,
                COOKIES_CHECK_AUDIENCE,
                COOKIES_UNCHECK_AUDIENCE,
                CHECK_TIC_POSSESSION_DISPLAY,
                CHECK_TIC_POSSESSION_TAP_NEED_HELP,
                CHECK_TIC_POSSESSION_TAP_NEXT,
                CHECK_TIC_POSSESSION_TAP_SERVICE,
                CHECK_TIC_POSSESSION_TAP_DISCONNECT,
                TIC_REPORT_HELPER_DISPLAY,
                TIC_REPORT_HELPER_TAP_FEEDBACK,
                TIC_REPORT_HELPER_TAP_NEED_HELP,
                TIC_REPORT_HELPER_TAP_PREVIOUS,
                TIC_REPORT_HELPER_TAP_NEXT,
                C1C2_DISPLAY,
                C1C2_TAP_NEED_HELP,
                C1C2_TAP_CONFIRM,
                C1C2_TAP_PREVIOUS,
                SUBSCRIBE_WELCOME_DISPLAY,
                SUBSCRIBE_WELCOME_TAP_NEED_HELP,
                SUBSCRIBE_WELCOME_TAP_SERVICE,
                SUBSCRIBE_WELCOME_TAP_DISCONNECT,
                CHECK_ERL_POSSESSION_DISPLAY,
                CHECK_ERL_POSSESSION_TAP_NEXT,
                CHECK_ERL_POSSESSION_TAP_SERVICE,
                CHECK_ERL_POSSESSION_TAP_DISCONNECT,
                CHECK_ERL_POSSESSION_TAP_TRACK_DELIVERY,
                REQUIREMENTS_DISPLAY,
                REQUIREMENTS_TAP_FEEDBACK,
                REQUIREMENTS_TAP_PREVIOUS,
                REQUIREMENTS_TAP_NEXT,
                DEVICE_LOCATION_DISPLAY,
                DEVICE_LOCATION_TAP_FEEDBACK,
                DEVICE_LOCATION_TAP_PREVIOUS,
                DEVICE_LOCATION_TAP_NEXT,
                CONSENT_DISPLAY,
                CONSENT_TAP_NEXT,
                CONSENT_TAP_PREIVOUS,
                CONSENT_CHECK_CONDITIONS,
                CONSENT_SEE_CONDITIONS,
                SEARCH_LINKY_DISPLAY,
                SEARCH_LINKY_TAP_FEEDBACK,
                SEARCH_LINKY_TAP_NEED_HELP,
                SEARCH_LINKY_TAP_PREVIOUS,
                SEARCH_LINKY_TAP_NEXT,
                SEALED_DISPLAY,
                SEALED_TAP_SEALED,
                SEALED_TAP_NO_SEALED,
                SEALED_TAP_CONFIRM,
                REMOVE_LINKY_COVER_DISPLAY,
                REMOVE_LINKY_COVER_TAP_FEEDBACK,
                REMOVE_LINKY_COVER_TAP_NEED_HELP,
                REMOVE_LINKY_COVER_TAP_PREVIOUS,
                REMOVE_LINKY_COVER_TAP_NEXT,
                TIC_INFO_DISPLAY,
                TIC_INFO_FIRST_TAP_YES,
                TIC_INFO_SECOND_TAP_YES,
                TIC_INFO_THIRD_TAP_YES,
                TIC_INFO_FIRST_TAP_NO,
                TIC_INFO_SECOND_TAP_NO,
                TIC_INFO_THIRD_TAP_NO,
                TIC_REPORT_ORDER_DISPLAY,
                TIC_REPORT_ORDER_TAP_FEEDBACK,
                TIC_REPORT_ORDER_TAP_NEED_HELP,
                TIC_REPORT_ORDER_TAP_PREVIOUS,
                TIC_REPORT_ORDER_TAP_CONFIRM,
                TIC_REPORT_THANKS_DISPLAY,
                TIC_REPORT_THANKS_TAP_FEEDBACK,
                TIC_REPORT_THANKS_TAP_NEED_HELP,
                TIC_REPORT_THANKS_TAP_DISCONNECT,
                TIC_REPORT_THANKS_TAP_CANCEL,
                CONNECT_ERL_DISPLAY,
                CONNECT_ERL_TAP_FEEDBACK,
                CONNECT_ERL_TAP_NEED_HELP,
                CONNECT_ERL_TAP_PREVIOUS,
                CONNECT_ERL_TAP_NEXT,
                WAIT_ERL_SIGNAL_DISPLAY,
                WAIT_ERL_SIGNAL_TAP_FEEDBACK,
                WAIT_ERL_SIGNAL_TAP_NEED_HELP,
                WAIT_ERL_SIGNAL_TAP_PREVIOUS,
                WAIT_ERL_SIGNAL_TAP_NEXT,
                WAIT_ERL_CHARGED_DISPLAY,
                WAIT_ERL_CHARGED_TAP_FEEDBACK,
                WAIT_ERL_CHARGED_TAP_NEED_HELP,
                WAIT_ERL_CHARGED_TAP_PREVIOUS,
                WAIT_ERL_CHARGED_TAP_NEXT,
                USER_PERMISSIONS_DISPLAY,
                USER_PERMISSIONS_TAP_FEEDBACK,
                USER_PERMISSIONS_SUCCESS,
                USER_PERMISSIONS_REJECT,
                CONFIG_INFO,
                CONFIG_MQTT,
                CONFIG_WIFI,
                WIFI_CONFIG_CONNEXION,
                WIFI_SETUP_DISPLAY,
                WIFI_SETUP_TAP_FEEDBACK,
                WIFI_SETUP_TAP_NEED_HELP,
                WIFI_SETUP_TAP_HIDDEN,
                WIFI_SETUP_TAP_RETRY_SCAN,
                WIFI_SETUP_TAP_NEXT,
                WIFI_CONNECTED,
                WIFI_NOT_CONNECTED,
                WIFI_PASS_MISMATCH,
                INSTALL_SUCCESS_DISPLAY,
                INSTALL_SUCEESS_TAP_SERVICE,
                INSTALL_ERROR_DISPLAY,
                INSTALL_ERROR_TAP_FEEDBACK,
                INSTALL_ERROR_TAP_RETRY,
                INSTALL_ERROR_TAP_EXIT,
                INSTALL_ERROR_TAP_NEED_HELP,
                REQUIREMENTS_UPDATE_DISPLAY,
                REQUIREMENTS_UPDATE_TAP_FEEDBACK,
                REQUIREMENTS_UPDATE_TAP_PREVIOUS,
                REQUIREMENTS_UPDATE_TAP_NEXT,
                SEARCH_LINKY_UPDATE_DISPLAY,
                SEARCH_LINKY_UPDATE_TAP_FEEDBACK,
                SEARCH_LINKY_UPDATE_TAP_NEED_HELP,
                SEARCH_LINKY_UPDATE_TAP_PREVIOUS,
                SEARCH_LINKY_UPDATE_TAP_NEXT,
                REMOVE_LINKY_COVER_UPDATE_DISPLAY,
                REMOVE_LINKY_COVER_UPDATE_TAP_FEEDBACK,
                REMOVE_LINKY_COVER_UPDATE_TAP_NEED_HELP,
                REMOVE_LINKY_COVER_UPDATE_TAP_PREVIOUS,
                REMOVE_LINKY_COVER_UPDATE_TAP_NEXT,
                REBOOT_ERL_DISPLAY,
                REBOOT_ERL_TAP_FEEDBACK,
                REBOOT_ERL_TAP_NEED_HELP,
                REBOOT_ERL_TAP_PREVIOUS,
                REBOOT_ERL_TAP_NEXT,
                WAIT_ERL_CHARGED_UPDATE_DISPLAY,
                WAIT_ERL_CHARGED_UPDATE_TAP_FEEDBACK,
                WAIT_ERL_CHARGED_UPDATE_TAP_NEED_HELP,
                WAIT_ERL_CHARGED_UPDATE_TAP_PREVIOUS,
                WAIT_ERL_CHARGED_UPDATE_TAP_NEXT,
                USER_PERMISSIONS_UPDATE_DISPLAY,
                USER_PERMISSIONS_UPDATE_TAP_FEEDBACK,
                USER_PERMISSIONS_UPDATE_SUCCESS,
                USER_PERMISSIONS_UPDATE_REJECT,
                CONFIG_UPDATE_INFO,
                CONFIG_UPDTAE_WIFI,
                WIFI_CONFIG_CONNEXION_UPDATE,
                WIFI_SETUP_UPDATE_DISPLAY,
                WIFI_SETUP_UPDATE_TAP_FEEDBACK,
                WIFI_SETUP_UPDATE_TAP_NEED_HELP,
                WIFI_SETUP_UPDATE_TAP_HIDDEN,
                WIFI_SETUP_UPDATE_TAP_RETRY_SCAN,
                WIFI_SETUP_UPDATE_TAP_NEXT,
                WIFI_UPDATE_CONNECTED,
                WIFI_UPDATE_NOT_CONNECTED,
                WIFI_UPDATE_PASS_MISMATCH,
                INSTALL_SUCCESS_UPDATE_DISPLAY,
                INSTALL_SUCCESS_UPDATE_TAP_SERVICE,
                LOGIN_DISPLAY,
                LOGIN_SUCCESS,
                LOGIN_FAILED,
                CHOOSE_SITE_DISPLAY,
                CHOOSE_SITE_TAP_SITE,
                CHOOSE_SITE_TAP_DISCONNECT,
                TRACKING_CONSENT_TAP_AGREE,
                POST_LOGIN_FAILED,
                APP_REVIEW_FAILED,
                OPEN_SUBSCRIBE_INFO
        };
    }
}
