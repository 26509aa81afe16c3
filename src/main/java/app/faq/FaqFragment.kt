/*
 * Fills a generated layout binding with the fragment itself, its view model and the menu flag, and
 * offers dialogs that lead to an FAQ web page or a phone call to an advisor. onCreateView copies
 * the fragment arguments into the view model, and showErrorDialog and openFaqPage read them back
 * from there, so the view must be created before they run. showErrorDialog logs the cached
 * tracking event, then picks a dialog from two feature flags and an availability check. The
 * Factory builds the argument bundle that onCreateView reads.
 */
package app.faq

import androidx.fragment.app.q_2
import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsTracker
import app.databinding.ActionBinding
import app.tracking.ErrorCode
import app.tracking.TrackingEvent
import app.util.CoroutineUtils
import app.listeners.UiEventHandler
import fr.midazo.str.STR
import fr.midazo.str.edf.R

/**
 * Holds no state of its own beyond the binding and the permission launcher; everything read from
 * the arguments lives in the view model.
 */
class FaqFragment : q_2() {
    private lateinit var binding: ActionBinding
    private val viewModel : SettingsViewModel by viewModels()
    private lateinit var callPermissionLauncher: ActivityResultLauncher<String>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActionBinding.inflate(inflater, container, false)
        // Makes observable values in the binding follow the view's lifecycle rather than the
        // fragment's, so updates stop once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.erlStep = this
        binding.deviceStatus = viewModel
        // With no arguments at all the flag is false, the same as an explicit false.
        binding.flag = arguments?.getBoolean("isMenu", false) ?: false
        viewModel.cachedLabel = arguments?.getString("trackingFeature")
        // -1 marks a missing error code
        val errorCode = arguments?.getInt("errorCode", -1)
        // When arguments is null, errorCode is null, which is not -1, so cachedCode stays null. An
        // explicit -1 passed in is treated the same as no code.
        viewModel.cachedCode = if (errorCode == -1) null else errorCode
        // Factory never writes "params", so cachedUrl is null unless a caller adds that key to the
        // bundle itself.
        viewModel.cachedUrl = arguments?.getString("params")

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback re-runs callAdvisor only after a grant, so the permission check passes on
        // the second pass and the call starts, while SAV_TAP_CALL is tracked a second time. A
        // denial is tracked. Registration happens here, before the fragment is started, as
        // registerForActivityResult requires.
        callPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { UiEventHandler(0, this).onActivityResult(it) }
    }

    /**
     * The event is tracked before the permission check, so every tap counts, including taps that
     * only lead to the permission prompt.
     */
    fun callAdvisor() {
        AnalyticsTracker.track(
            requireContext(),
            TrackingEvent.SAV_TAP_CALL
        )
        // ACTION_CALL dials without user confirmation and needs CALL_PHONE. Starting it without
        // the grant would throw a SecurityException, hence the check.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE)
            != android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            callPermissionLauncher.launch(Manifest.permission.CALL_PHONE)
        } else {
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = Uri.parse("tel:0100000000")
            startActivity(intent)
        }

    }

    fun showErrorDialog() {
        val feature = viewModel.cachedLabel
        val errorCode = viewModel.cachedCode
        // feature holds a TrackingEvent name written by newInstance, so valueOf maps it back. Any
        // other string would make valueOf throw IllegalArgumentException. With no feature, nothing
        // is tracked here.
        if (feature != null) {
            if (errorCode != null) {
                AnalyticsTracker.trackError(
                    requireContext(),
                    errorCode,
                    TrackingEvent.valueOf(feature)
                )
            } else {
                AnalyticsTracker.track(
                    requireContext(),
                    TrackingEvent.valueOf(feature)
                )
            }
        }

        // Requires the application object to be STR; any other application class fails this cast.
        val str = requireActivity().applicationContext as STR
        val faqModuleInstalled = str.features().isEnabled(19)
        val hasFaq = str.features().isEnabled(12)
        // Branches are tried in order. Both flags on gives the open-or-call dialog, only hasFaq
        // gives the open-only dialog, only faqModuleInstalled gives the call-only dialog. With
        // neither flag, no dialog appears, though the tracking above has already run.
        when {
            hasFaq && faqModuleInstalled -> {
                if (CoroutineUtils.isAvailable(str)) {
                    AnalyticsTracker.trackEvent(
                        requireContext(),
                        TrackingEvent.FAQ_MULTI_DISPLAY
                    )
                    // Each label prefers the text found under its key and falls back to the
                    // bundled string resource when findText returns null.
                    AlertDialog.Builder(requireContext())
                        .setTitle(
                            str.texts().findText("dialog_faq_multi_title")
                                ?: str.getString(R.string.dialog_faq_multi_title)
                        )
                        .setMessage(
                            str.texts().findText("dialog_faq_multi_details")
                                ?: str.getString(R.string.dialog_faq_multi_details)
                        )
                        .setPositiveButton(
                            str.texts().findText("dialog_faq_multi_btn_open")
                                ?: str.getString(R.string.dialog_faq_multi_btn_open)
                        ) { _: DialogInterface, _: Int -> openFaqPage() }
                        .setNeutralButton(
                            str.texts().findText("common_btn_cancel")
                                ?: str.getString(R.string.common_btn_cancel)
                        ) { _: DialogInterface, _: Int -> }
                        .setNegativeButton(
                            str.texts().findText("dialog_faq_multi_btn_call")
                                ?: str.getString(R.string.dialog_faq_multi_btn_call)
                        ) { _, _ ->  callAdvisor() }
                        .show()
                } else {
                    // Shown when the availability check fails: a close-only dialog with no call
                    // button, whose message is built from the advisor number.
                    val activity = requireActivity()
                    val str = activity.applicationContext as STR
                    // The number comes from the texts under "phone_number_advisor", or the literal
                    // below when that key has none.
                    val number = str.texts().findText("phone_number_advisor")
                        ?: "0100000000"
                    android.app.AlertDialog.Builder(activity)
                        .setTitle(
                            str.texts().findText("dialog_call_advisor_title")
                                ?: str.getString(R.string.dialog_call_advisor_title)
                        )
                        .setMessage(
                            str.texts().getTextOrFallback(
                                "dialog_faq_multi_no_phone_details",
                                str.getString(R.string.dialog_faq_multi_no_phone_details),
                                number.toString()
                            )
                        )
                        .setPositiveButton(
                            str.texts().findText("common_btn_close")
                                ?: str.getString(R.string.common_btn_close),
                        ) { _: DialogInterface?, _: Int -> }.create().show()
                }
            }
            // Reached only when faqModuleInstalled is false, so no call option is offered and no
            // availability check is made.
            hasFaq -> {
                AnalyticsTracker.trackEvent(requireContext(), TrackingEvent.FAQ_DISPLAY)
                AlertDialog.Builder(requireContext())
                    .setTitle(
                        str.texts().findText("dialog_open_faq_title")
                            ?: str.getString(R.string.dialog_open_faq_title)
                    )
                    .setMessage(
                        str.texts().findText("dialog_open_faq_details")
                            ?: str.getString(R.string.dialog_open_faq_details)
                    )
                    .setPositiveButton(
                        str.texts().findText("dialog_open_faq_btn_open")
                            ?: str.getString(R.string.dialog_open_faq_btn_open)
                    ) { _: DialogInterface, _: Int -> openFaqPage() }
                    .setNegativeButton(
                        str.texts().findText("common_btn_cancel")
                            ?: str.getString(R.string.common_btn_cancel)
                    ) { _: DialogInterface, _: Int -> }
                    .show()
            }
            faqModuleInstalled -> {
                // With only the module flag on, the dialog offers just the call. When availability
                // is false, no dialog is built here and the network settings open instead.
                if (CoroutineUtils.isAvailable(str)) {
                    AnalyticsTracker.trackEvent(requireContext(), TrackingEvent.SAV_DISPLAY)
                    AlertDialog.Builder(requireContext())
                        .setTitle(
                            str.texts().findText("dialog_call_advisor_title")
                                ?: str.getString(R.string.dialog_call_advisor_title)
                        )
                        .setMessage(
                            str.texts().findText("dialog_call_advisor_details")
                                ?: str.getString(R.string.dialog_call_advisor_details)
                        )
                        .setPositiveButton(
                            str.texts().findText("dialog_call_advisor_btn_call")
                                ?: str.getString(R.string.dialog_call_advisor_btn_call)
                        ) { _: DialogInterface, _: Int -> callAdvisor() }
                        .setNegativeButton(
                            str.texts().findText("common_btn_cancel")
                                ?: str.getString(R.string.common_btn_cancel)
                        ) {_: DialogInterface, _: Int ->  }
                        .show()
                } else {
                    CoroutineUtils.showUnavailable(requireActivity())
                }
            }
        }
    }

    fun openFaqPage() {
        AnalyticsTracker.trackEvent(requireContext(), TrackingEvent.FAQ_TAP_OPEN)
        val faqSite = if (viewModel.cachedUrl != null) "https://faq.example" + "?type=" + viewModel.cachedUrl
            else "https://faq.example"
        // ACTION_VIEW leaves the choice of app to the system, typically a browser.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(faqSite)
        startActivity(intent)
    }

    /**
     * Builds the bundle onCreateView reads: "trackingFeature" as the enum name and "isMenu".
     * "errorCode" is set only when given, and "params" is never set here.
     */
    companion object Factory {
        const val DEFAULT_CODE = 0
        @JvmStatic
        fun newInstance(
            trackingFeature: TrackingEvent,
            isMenu: Boolean = false,
            errorCode: Int? = null
        ) = FaqFragment().apply {
            arguments = Bundle().apply {
                putString("trackingFeature", trackingFeature.name)
                putBoolean("isMenu", isMenu)
                // Leaving the key out when errorCode is null makes getInt return its -1 default,
                // which onCreateView turns back into null. So newInstance(event) round-trips to
                // cachedCode == null.
                errorCode?.let { putInt("errorCode", errorCode) }
            }
        }

        /**
         * The shape the Java callers use: every argument given, then the defaults mask of the
         * three-argument form. The given values are used as passed.
         */
        @JvmStatic
        fun newInstance(
            trackingFeature: TrackingEvent,
            isMenu: Boolean,
            errorCode: Int?,
            @Suppress("UNUSED_PARAMETER") defaultsMask: Int
        ) = newInstance(trackingFeature, isMenu, errorCode)
    }
}
