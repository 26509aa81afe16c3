package app.tenant.text

/**
 * The feature flags the code asks OfferRepository about, by number: [idOf] gives the flag's name
 * in feature_flipping.json, [defaultOf] the value used when the file lacks it.
 */
object FeatureFlags {
    private val names = mapOf(
        1 to "conditions",
        2 to "conformity",
        3 to "consent_step",
        4 to "consumption_last_hour",
        5 to "consumption_today",
        6 to "consumption_year",
        7 to "load_curve",
        9 to "housing_survey",
        10 to "site_spinner",
        11 to "site_spinner_update",
        12 to "faq",
        13 to "device_state",
        14 to "help_button",
        15 to "oidc_state",
        16 to "power_last_hour",
        17 to "power_today",
        18 to "chart_orientation_lock",
        19 to "advisor_call",
        20 to "sealed_dialog",
        21 to "server_down",
        22 to "consent_state",
        23 to "eligibility",
        24 to "tic_questions",
        25 to "token_refresh",
    )

    /** Flags that are off unless the file turns them on; every other flag defaults to on. */
    private val offByDefault = setOf(21)

    @JvmStatic
    fun idOf(featureId: Int): String = names[featureId] ?: "feature_$featureId"

    @JvmStatic
    fun defaultOf(featureId: Int): Boolean = featureId !in offByDefault
}
