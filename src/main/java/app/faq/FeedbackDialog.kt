/*
 * Bottom-sheet dialog whose view is data-bound to a fragment-scoped FeedbackViewModel and an
 * activity-scoped VMAPI, with helpers for the thanks dialog and the reaction icon tints. The
 * feature being rated comes from the fragment arguments. Once its view is made, any posted
 * response other than DISLIKE calls submitFeedback, which later shows the thanks dialog and dismisses
 * this sheet. Texts prefer app.stt entries and fall back to bundled string resources.
 */
package app.faq

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.FeedbackBindingBase
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import app.tracking.FeatureType
import app.tracking.FeedbackReaction
import app.tracking.TrackingEvent
import z5.VMAPI

class FeedbackDialog : BottomSheetDialogFragment() {

    /**
     * Public because submitFeedback reaches this and sharedViewModel through the dialog instance.
     */
    val viewModel by viewModels<FeedbackViewModel>()
    val sharedViewModel: VMAPI by activityViewModels()

    lateinit var binding: FeedbackBindingBase

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feedback, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setItem(this)
        binding.setDetail(viewModel)
        // The reaction buttons' icons follow the chosen reaction.
        viewModel.response.observe(viewLifecycleOwner, ObserverCallback(0, this))
        // A chosen reaction other than DISLIKE submits at once; the initial null (nothing chosen
        // yet) does not. DISLIKE leaves the sheet open with no submission from here. Observed once
        // per view, so a restart does not submit the chosen reaction again.
        viewModel.response.observe(viewLifecycleOwner) { response ->
            if (response != null && response != FeedbackReaction.DISLIKE) {
                submitFeedback(this)
            }
        }

        AnalyticsTracker.trackScreen(requireContext(), TrackingEvent.FEEDBACK_DISPLAY)
        // The "feature" argument must exactly name a FeatureType constant. A missing argument
        // becomes "", and valueOf then throws IllegalArgumentException.
        viewModel.feature = FeatureType.valueOf(arguments?.getString("feature") ?: "")

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        val app = requireActivity().application as STR
        binding.inputField.hint = app.stt.findText("feedback_placeholder")?.toString() ?: getString(R.string.feedback_placeholder)
    }

}

/**
 * Tracks the thanks screen, then shows it on the activity's fragment manager, so it does not
 * depend on this sheet staying open.
 */
fun showThanksDialog(dialog: FeedbackDialog) {
    AnalyticsTracker.trackScreen(dialog.requireContext(), TrackingEvent.FEEDBACK_DIALOG_DISPLAY)
    val app = dialog.requireActivity().application as STR
    val title = app.stt.findText("feedback_thanks") ?: dialog.getString(R.string.feedback_thanks)
    val description = app.stt.findText("feedback_thanks_details") ?: dialog.getString(R.string.feedback_thanks_details)
    MessageDialogFragment(
        title,
        description
    ).show(dialog.requireActivity().supportFragmentManager, "UIDialogFeedback")
}

// Tints the top compound drawable white when tint is set, otherwise in the reaction's colour.
fun tintButtonIcon(dialog: FeedbackDialog, button: AppCompatButton, tint: Boolean, reaction: FeedbackReaction) {
    // Index 1 of compoundDrawables is the top drawable, in left, top, right, bottom order.
    if (button.compoundDrawables.isNotEmpty()) {
        val color = when (reaction) {
            FeedbackReaction.DISLIKE -> android.R.color.holo_red_dark
            FeedbackReaction.NEUTRAL -> android.R.color.holo_orange_dark
            FeedbackReaction.LIKE -> android.R.color.holo_green_dark
        }
        button.compoundDrawables[1].setTint(
            ContextCompat.getColor(dialog.requireContext(), if (tint) android.R.color.white else color)
        )
    }
}
