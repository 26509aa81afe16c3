/*
 * Shows a help screen with a title, a video area and a help entry, driven by three view models:
 * two shared with the grandparent fragment and one shared across the activity. onCreateView binds
 * the layout, observes the message, meter id and power mode, logs a display event and embeds a FAQ
 * fragment, with both event and FAQ chosen by the process type. In TIC_REPORT mode, onResume wires
 * the YouTube player to cue a video and to flip screen orientation on full-screen changes.
 * navigateToRemoveCover picks the navigation host from the same process type.
 */
package fr.midazo.str.ui.erlinstallation

import androidx.fragment.app.q_2
import analytics.AnalyticsTracker
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import app.databinding.VideoDetailBinding
import app.briteria.CueVideoListener
import app.briteria.ErlBleViewModel
import app.briteria.ErlInstallationViewModel
import app.callback.UiCallbackDispatcher
import app.faq.FaqFragment
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import app.tracking.AudioChannel
import app.tracking.ProcessType
import app.tracking.TrackingEvent
import androidx.core.text.HtmlCompat
import androidx.navigation.Navigation
import z5.VMAPI
import utils.CoroutineUtils

class UISearchLinky : Fragment() {

    /**
     * Set in onCreateView; onResume and the player methods rely on it, which the fragment
     * lifecycle allows because onResume runs only after the view is created.
     */
    lateinit var binding: VideoDetailBinding

    /**
    This [viewModels] call shares the viewModel of the parent fragment's own parent
     */
    val searchViewModel: ErlBleViewModel by viewModels(ownerProducer = { requireParentFragment().requireParentFragment() })
    /** The installation's own view model, which holds the offer's meter number. */
    private val installViewModel: ErlInstallationViewModel by viewModels(ownerProducer = { requireParentFragment().requireParentFragment() })
    /**
     * The getter is renamed on the JVM because it would otherwise clash with getStateViewModel()
     * below, which has the same signature.
     */
    @get:JvmName("stateViewModelDelegate")
    private val stateViewModel: VMAPI by activityViewModels()

    /**
     * Keeps the last listener added so the next onResume can remove it first; stays null until the
     * first TIC_REPORT resume.
     */
    private var cueListener: CueVideoListener? = null
    private var fullScreenListener: YouTubePlayerFullScreenListener? = null

    fun getStateViewModel(): VMAPI {
        return stateViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment returns the root itself; lifecycleOwner lets
        // LiveData bound in the layout update, and searchView exposes this fragment to the layout.
        binding = VideoDetailBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            searchView = this@UISearchLinky
            videoInfo = stateViewModel.ticReportType
        }

        // The message may contain HTML and is reduced to plain text; a null message sets a null
        // title.
        searchViewModel.message.observe(viewLifecycleOwner) {
            binding.setTitle(it?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString() })
        }
        installViewModel.meterId.observe(viewLifecycleOwner, UiCallbackDispatcher(2, this))
        // A null mode falls back to AudioChannel.values()[0], the first declared constant.
        searchViewModel.powerMode.observe(viewLifecycleOwner) {
            binding.setVideoStatus(it ?: AudioChannel.values()[DEFAULT_MODE])
        }

        // The when has no else branch, so a new ProcessType case must be handled here, in the FAQ
        // choice below and in navigateToRemoveCover.
        AnalyticsTracker.track(requireContext(), when(getStateViewModel().ticReportType) {
            ProcessType.FULL_PROCESS -> TrackingEvent.SEARCH_LINKY_DISPLAY
            ProcessType.UPDATE  -> TrackingEvent.SEARCH_LINKY_UPDATE_DISPLAY
            ProcessType.TIC_REPORT  -> TrackingEvent.TIC_REPORT_HELPER_DISPLAY
        })

        // Uses the child manager so the FAQ belongs to this fragment; replace rather than add
        // prevents stacking copies when the view is recreated.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.btn_faq, FaqFragment.newInstance(when(getStateViewModel().ticReportType) {
                ProcessType.FULL_PROCESS -> TrackingEvent.SEARCH_LINKY_TAP_NEED_HELP
                ProcessType.UPDATE  -> TrackingEvent.SEARCH_LINKY_UPDATE_TAP_NEED_HELP
                ProcessType.TIC_REPORT  -> TrackingEvent.TIC_REPORT_HELPER_TAP_NEED_HELP
            }))
        }.commit()

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        if (getStateViewModel().ticReportType == ProcessType.TIC_REPORT) {
            val appContext = requireActivity().applicationContext as STR

            val videoIdRemoteConfigKey = "tic_report_install_video_link"
            // A null lookup result falls back to the bundled string resource below.
            val remoteConfigVideoId: String? = appContext.stt.findText(videoIdRemoteConfigKey)?.toString()

            // These listeners are added on every resume; the ones from the previous resume are
            // removed first, so the player holds a single cue listener and full-screen listener.
            cueListener?.let { binding.playerView.removeYouTubePlayerListener(it) }
            binding.playerView.addYouTubePlayerListener(
                CueVideoListener(remoteConfigVideoId ?: appContext.getString(R.string.tic_report_install_video_link)) {
                    binding.backButton.visibility = View.VISIBLE
                }.also { cueListener = it }
            )

            fullScreenListener?.let { binding.playerView.removeFullScreenListener(it) }
            binding.playerView.addFullScreenListener(object : YouTubePlayerFullScreenListener {
                // Portrait or reverse portrait becomes landscape; any other value, such as
                // landscape or unspecified, becomes portrait. Entering and then leaving full
                // screen from portrait therefore returns to portrait.
                private fun toggleOrientation() {
                    val current = requireActivity().requestedOrientation
                    val new = if (current == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || current == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT)
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    else
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    requireActivity().requestedOrientation = new
                }
                override fun onYouTubePlayerExitFullScreen() {
                    toggleOrientation()
                }

                override fun onYouTubePlayerEnterFullScreen() {
                    toggleOrientation()
                }
            }.also { fullScreenListener = it })
        }
    }

    // Lancement de page de retrait du cache
    fun navigateToRemoveCover() {
        // UPDATE runs in the update graph host and the other two types in the install host, so
        // both hosts must define this action.
        Navigation.findNavController(requireActivity(), when(getStateViewModel().ticReportType) {
                ProcessType.UPDATE -> R.id.nav_erl_update_fragment
                ProcessType.FULL_PROCESS, ProcessType.TIC_REPORT -> R.id.nav_erl_install_fragment
            }).navigate(
            R.id.action_UISearchLinky_to_UIRemoveLinkyCover, null)
    }

    /**
     * Only in TIC_REPORT mode is a full-screen listener registered, so only then does this also
     * change orientation.
     */
    fun toggleFullScreen() {
        binding.playerView.toggleFullScreen()
    }

    /**
     * Reads getTicReportType() on every access; nothing is cached.
     */
    private val VMAPI.ticReportType: ProcessType get() = getTicReportType()

    companion object {
        // Index into AudioChannel.values(), used when powerMode holds null.
        private const val DEFAULT_MODE = 0
    }
}
