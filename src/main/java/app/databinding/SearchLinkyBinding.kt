/*
 * Binds a fourteen-slot Linky search layout, built on VideoDetailBinding's view fields, to several
 * values: a process type, a title string, two nullable flags, an AudioChannel status and a
 * UISearchLinky screen. Each setter stores its value through a private alias to the base field,
 * ORs its dirty bit under the lock, and calls F and o0. executeBindings snapshots and clears the
 * bits, derives booleans, strings and drawables only for the groups that changed, and writes them
 * to the views. Three ClickHandlers send ids 1 to 3 to onClick, which toggles full screen, tracks
 * and moves forward, or tracks and goes back, depending on the screen's process type.
 */
package app.databinding

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import android.os.Bundle
import androidx.navigation.NavController
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentContainerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import app.adapters.TextBindingAdapter
import app.callback.ClickHandler
import app.briteria.SearchLinkyInfoCoroutine
import kotlin.NoWhenBranchMatchedException as UnhandledBranchException
import app.navigation.NavigationHelper
import app.res.DrawableLoader
import app.tracking.AudioChannel
import app.tracking.ProcessType
import app.tracking.TrackingEvent
import app.util.AnalyticsTracker
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import fr.midazo.str.ui.erlinstallation.UISearchLinky
import androidx.activity.n_2
import androidx.fragment.app.W
import androidx.fragment.app.V
import androidx.activity.m_2

/**
 * Hands mapped slots 1 to 12 to the base in the base's parameter order, so the base's view fields
 * are set before init runs. Slot 0 is the root and slot 13 the view registered in sViewsWithIds.
 */
public class SearchLinkyBinding private constructor(
  bindingComponent: DataBindingComponent?,
  view: View,
  bindings: Array<Any?>,
) : VideoDetailBinding(bindingComponent,
    view, bindings[7] as AppCompatImageButton, bindings[11] as AppCompatButton,
    bindings[12] as AppCompatButton, bindings[10] as TextView, bindings[4] as AppCompatImageView,
    bindings[5] as AppCompatImageView, bindings[2] as TextView, bindings[9] as TextView,
    bindings[8] as TextView, bindings[1] as TextView, bindings[3] as TextView,
    bindings[6] as YouTubePlayerView), ClickHandler.ClickCallback {
  // Bits: 0x1 process type, 0x4 search view, 0x8 title, 0x10 status, 0x20 details visibility,
  // 0x40 image visibility, 0x80 full rebind.
  public var dirtyFlags: Long = -1

  public val previousListener: ClickHandler

  public val helpListener: ClickHandler

  public val nextListener: ClickHandler

  /**
   * Asks for 14 slots. sViewsWithIds adds btn_faq at slot 13, a view with no binding expression of
   * its own.
   */
  public constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view,
      ViewDataBinding.mapBindings(bindingComponent, view, 14, null, sViewsWithIds))

  init {
    val faqContainer = bindings[13] as FragmentContainerView?
    this.helpButton.setTag(null)
    this.primaryButton.setTag(null)
    this.secondaryButton.setTag(null)
    this.titleText.setTag(null)
    this.thumbnailImage.setTag(null)
    this.shareImage.setTag(null)
    this.durationText.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    this.viewsText.setTag(null)
    this.dateText.setTag(null)
    this.channelText.setTag(null)
    this.descriptionText.setTag(null)
    this.playerView.setTag(null)
    view.setTag(R.id.dataBinding, this)
    // listeners
    previousListener = ClickHandler(this, 3)
    helpListener = ClickHandler(this, 1)
    nextListener = ClickHandler(this, 2)
    invalidateAll()
  }

  public override fun invalidateAll(): Unit {
    synchronized(this) {
      // Every mask tested in executeBindings includes 0x80, so this single bit makes the next pass
      // rewrite every view group.
      dirtyFlags = 0x80
    }
    o0()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
      return false
    }
  }

  /**
   * Bit 0x8 joins 0x80 in mask 0x88, which only refreshes descriptionText.
   */
  public override fun setTitle(videoTitle: String?): Unit {
    this.videoTitle = videoTitle
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x8
    }
    F(1)
    super.o0()
  }

  /**
   * Bit 0x1 reaches the 0x81 group, which rederives all process-type booleans and the channel
   * text.
   */
  public override fun setVideoInfo(videoInfo: ProcessType?): Unit {
    this.videoInfo = videoInfo
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x1
    }
    F(6)
    super.o0()
  }

  /**
   * Stores detailsVisible. Bit 0x20 drives only the thumbnail, duration and description group.
   */
  public override fun setFavorite(detailsVisible: Boolean?): Unit {
    this.detailsVisible = detailsVisible
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x20
    }
    F(18)
    super.o0()
  }

  /**
   * Stores imageVisible. Bit 0x40 drives only the shareImage group.
   */
  public override fun setPlaying(imageVisible: Boolean?): Unit {
    this.imageVisible = imageVisible
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x40
    }
    F(19)
    super.o0()
  }

  /**
   * Bit 0x10 makes the next pass reselect both Linky illustrations.
   */
  public override fun setVideoStatus(videoStatus: AudioChannel?): Unit {
    this.videoStatus = videoStatus
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x10
    }
    F(22)
    super.o0()
  }

  /**
   * The screen is read only by onClick. Bit 0x4 matches no mask in executeBindings, so this setter
   * causes no view update.
   */
  public override fun setSearchView(searchView: UISearchLinky?): Unit {
    this.searchView = searchView
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x4
    }
    F(36)
    super.o0()
  }

  public override fun executeBindings(): Unit {
    var dirtyFlagsLocal: Long
    synchronized(this) {
      dirtyFlagsLocal = dirtyFlags
      dirtyFlags = 0
    }
    // Each field is read once, so all groups in this pass use the same values even if a setter
    // runs meanwhile.
    val videoInfoLocal: ProcessType? = this.videoInfo
    val videoTitleLocal: String? = this.videoTitle
    val videoStatusLocal: AudioChannel? = this.videoStatus
    val detailsVisibleLocal: Boolean? = this.detailsVisible
    val imageVisibleLocal: Boolean? = this.imageVisible
    // Mask 0x81 means a process-type change or a full rebind. When neither is set, the derived
    // values keep their false or null defaults and are not written.
    val videoInfoFlags = dirtyFlagsLocal and 0x81L
    var videoInfoTicReport = false
    var videoInfoFullProcess = false
    var videoInfoTicReportFullProcess = false
    var videoInfoFullProcessTitleKey: String? = null
    var videoInfoFullProcessString: String? = null
    if (videoInfoFlags != 0L) {
      // Worked values: TIC_REPORT gives ticReport true, fullProcess true and ticReportFullProcess
      // false. FULL_PROCESS gives false, false, true. A null or any other type gives false, true,
      // true.
      videoInfoTicReport = videoInfoLocal == ProcessType.TIC_REPORT
      videoInfoFullProcess = videoInfoLocal != ProcessType.FULL_PROCESS
      videoInfoTicReportFullProcess = videoInfoLocal != ProcessType.TIC_REPORT
      val videoInfoFullProcessProcess = videoInfoLocal == ProcessType.FULL_PROCESS
      // Records the branch taken; these bits are not read afterwards.
      dirtyFlagsLocal = if (videoInfoFullProcessProcess) {
        dirtyFlagsLocal or 0x200L or 8192L
      } else {
        dirtyFlagsLocal or 0x100L or 4096L
      }
      // Any type other than FULL_PROCESS, null included, selects the update-config title key and
      // string.
      videoInfoFullProcessTitleKey =
          if (videoInfoFullProcessProcess) "search_linky_title" else "search_linky_update_config_title"
      videoInfoFullProcessString =
          if (videoInfoFullProcessProcess) channelText.resources.getString(R.string.search_linky_title) else channelText.resources.getString(R.string.search_linky_update_config_title)
    }
    // Mask 0x90 means a status change or a full rebind.
    val videoStatusFlags = dirtyFlagsLocal and 0x90L
    var videoStatusTriViewShareImageDrawable: Drawable? = null
    var videoStatusTriThumbnailImageDrawable: Drawable? = null
    if (videoStatusFlags != 0L) {
      // Only TRI picks the triphase pair, so a null status or any other channel falls back to
      // illu_linky_no_adco and illu_linky_with_arrow.
      val videoStatusTri = videoStatusLocal == AudioChannel.TRI
      // Records the branch taken; these bits are not read afterwards.
      dirtyFlagsLocal = if (videoStatusTri) {
        dirtyFlagsLocal or 0x800L or 32768L
      } else {
        dirtyFlagsLocal or 0x400L or 16384L
      }
      videoStatusTriViewShareImageDrawable = DrawableLoader.load(this.shareImage.context,
          if (videoStatusTri) R.drawable.illu_linky_triphase else R.drawable.illu_linky_no_adco)
      videoStatusTriThumbnailImageDrawable = if (videoStatusTri) {
        DrawableLoader.load(this.thumbnailImage.context, R.drawable.illu_linky_triphase_with_arrow)
      } else {
        DrawableLoader.load(this.thumbnailImage.context, R.drawable.illu_linky_with_arrow)
      }
    }
    val detailsFlags = dirtyFlagsLocal and 0xa0L
    // safeUnbox turns a null Boolean into false, so an unset flag counts as false. When its group
    // is clean, the value stays false and is not written.
    val detailsVisibleValue: Boolean =
        if (detailsFlags != 0L) ViewDataBinding.safeUnbox(detailsVisibleLocal) else false
    val imageFlags = dirtyFlagsLocal and 0xc0L
    val imageVisibleValue: Boolean =
        if (imageFlags != 0L) ViewDataBinding.safeUnbox(imageVisibleLocal) else false
    // Click listeners and fixed string keys are set only on a full rebind.
    if ((dirtyFlagsLocal and 0x80L) != 0L) {
      this.helpButton.setOnClickListener(helpListener)
      this.primaryButton.setOnClickListener(nextListener)
      n_2.V(this.primaryButton, "common_btn_next",
          null, null, null)
      this.secondaryButton.setOnClickListener(previousListener)
      n_2.V(this.secondaryButton,
          "common_btn_previous", null, null, null)
      n_2.V(this.titleText, "search_linky_footnote",
          null, null, null)
      n_2.V(this.durationText, "search_linky_details",
          null, null, null)
      n_2.V(this.viewsText, "tic_report_install_details",
          null, null, null)
      n_2.V(this.dateText, "tic_report_install_title",
          null, null, null)
    }
    // The resolved resource string is written to channelText first, then the matching key is
    // passed to n_2.V for the same view.
    if ((dirtyFlagsLocal and 0x81L) != 0L) {
      n_2.X(this.secondaryButton, videoInfoFullProcess)
      n_2.X(this.titleText, videoInfoTicReportFullProcess)
      n_2.X(this.viewsText, videoInfoTicReport)
      n_2.X(this.dateText, videoInfoTicReport)
      n_2.X(this.channelText, videoInfoTicReportFullProcess)
      TextBindingAdapter.setText(this.channelText, videoInfoFullProcessString)
      n_2.V(this.channelText, videoInfoFullProcessTitleKey,
          null, null, null)
      n_2.X(this.playerView, videoInfoTicReport)
    }
    // All three views in this group get the same detailsVisible value.
    if (detailsFlags != 0L) {
      n_2.X(this.thumbnailImage, detailsVisibleValue)
      n_2.X(this.durationText, detailsVisibleValue)
      n_2.X(this.descriptionText, detailsVisibleValue)
    }
    // Drawables are reloaded on each status change or full rebind, so a null status sets the
    // non-triphase images.
    if ((dirtyFlagsLocal and 0x90L) != 0L) {
      this.thumbnailImage.setImageDrawable(videoStatusTriThumbnailImageDrawable)
      this.shareImage.setImageDrawable(videoStatusTriViewShareImageDrawable)
    }
    if (imageFlags != 0L) {
      n_2.X(this.shareImage, imageVisibleValue)
    }
    // descriptionText gets the raw title, and a null title is passed on to TextBindingAdapter
    // unchanged.
    if ((dirtyFlagsLocal and 0x88L) != 0L) {
      TextBindingAdapter.setText(this.descriptionText, videoTitleLocal)
    }
  }

  /**
   * No observable is registered by this binding, so every change notification returns false.
   */
  public override fun m0(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int,
  ): Boolean {
    return false
  }

  public override fun onClick(sourceId: Int): Unit {
    // In every branch, an unset screen makes the tap do nothing.
    when(sourceId) {
      1 -> {
        val searchViewLocal = searchView
        if (searchViewLocal != null) {
          searchViewLocal.toggleFullScreen()
        }
      }
      2 -> {
        val searchViewLocal = searchView
        if (searchViewLocal != null) {
          val contextSearchViewW: Context = searchViewLocal.W()
          // Ordinals 0, 1 and 2 pick the search, update and TIC report events. Any other ordinal
          // throws before anything is tracked.
          val processTypeOrdinal: Int =
              searchViewLocal.getStateViewModel().processType.ordinal
          val trackingEvent: TrackingEvent
          when(processTypeOrdinal) {
            0 -> {
              trackingEvent = TrackingEvent.SEARCH_LINKY_TAP_NEXT
            }
            1 -> {
              trackingEvent = TrackingEvent.SEARCH_LINKY_UPDATE_TAP_NEXT
            }
            2 -> {
              trackingEvent = TrackingEvent.TIC_REPORT_HELPER_TAP_NEXT
            }
            else -> throw UnhandledBranchException()
          }
          // The tap is tracked before the next step is chosen.
          AnalyticsTracker.trackTap(contextSearchViewW, trackingEvent)
          val contextLocal = searchViewLocal.V().applicationContext as STR
          when(searchViewLocal.getStateViewModel().processType.ordinal) {
            0 -> {
              // For ordinal 0, the choice depends on flag 20 of the app's ff. When it is enabled,
              // the info coroutine runs in the view lifecycle scope, which cancels it when the
              // screen's view is destroyed. Otherwise navigateToRemoveCover runs directly.
              if (contextLocal.ff.isEnabled(20)) {
                searchViewLocal.viewLifecycleOwner.lifecycleScope.launch {
                    SearchLinkyInfoCoroutine(searchViewLocal).run() }
              } else {
                searchViewLocal.navigateToRemoveCover()
              }
            }
            1 -> {
              searchViewLocal.navigateToRemoveCover()
            }
            2 -> {
              // For ordinal 2, the controller comes from nav_tic_install_fragment, and the action
              // to UIWaitErlSignal is passed to m_2.f with null arguments.
              m_2.f(NavigationHelper.findNavController(searchViewLocal.V(), R.id.nav_tic_install_fragment),
                  R.id.action_UISearchLinky_to_UIWaitErlSignal, null)
            }
          }
        }
      }
      3 -> {
        val searchViewLocal = searchView
        if (searchViewLocal != null) {
          val contextSearchViewW: Context = searchViewLocal.W()
          val processTypeOrdinal: Int =
              searchViewLocal.getStateViewModel().processType.ordinal
          val trackingEvent: TrackingEvent
          when(processTypeOrdinal) {
            0 -> {
              trackingEvent = TrackingEvent.SEARCH_LINKY_TAP_PREVIOUS
            }
            1 -> {
              trackingEvent = TrackingEvent.SEARCH_LINKY_UPDATE_TAP_PREVIOUS
            }
            2 -> {
              trackingEvent = TrackingEvent.TIC_REPORT_HELPER_TAP_PREVIOUS
            }
            else -> throw UnhandledBranchException()
          }
          AnalyticsTracker.trackTap(contextSearchViewW, trackingEvent)
          // Previous always ends by calling onBackPressed on what V returns, whatever the process
          // type.
          searchViewLocal.V().onBackPressed()
        }
      }
    }
  }

  // The base's view and variables under this layout's names.
  private val helpButton: AppCompatImageButton get() = backButton
  @get:JvmName("videoTitleAlias") @set:JvmName("videoTitleAlias")
  private var videoTitle: String?
    get() = mTitle
    set(value) { mTitle = value }
  @get:JvmName("videoInfoAlias") @set:JvmName("videoInfoAlias")
  private var videoInfo: ProcessType?
    get() = mVideoInfo
    set(value) { mVideoInfo = value }
  @get:JvmName("detailsVisibleAlias") @set:JvmName("detailsVisibleAlias")
  private var detailsVisible: Boolean?
    get() = mFavorite
    set(value) { mFavorite = value }
  @get:JvmName("imageVisibleAlias") @set:JvmName("imageVisibleAlias")
  private var imageVisible: Boolean?
    get() = mPlaying
    set(value) { mPlaying = value }
  @get:JvmName("videoStatusAlias") @set:JvmName("videoStatusAlias")
  private var videoStatus: AudioChannel?
    get() = mVideoStatus
    set(value) { mVideoStatus = value }
  @get:JvmName("searchViewAlias") @set:JvmName("searchViewAlias")
  private var searchView: UISearchLinky?
    get() = mSearchView
    set(value) { mSearchView = value }

  private fun navigate(navController: NavController, resId: Int, args: Bundle?) = navController.navigate(resId, args)

  /**
   * Maps variable ids 1, 6, 18, 19, 22 and 36 to their setters. Any other id stores nothing and
   * returns false.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    if (1 == variableId) {
      setTitle(variable as String?)
    } else if (6 == variableId) {
      setVideoInfo(variable as ProcessType?)
    } else if (18 == variableId) {
      setFavorite(variable as Boolean?)
    } else if (19 == variableId) {
      setPlaying(variable as Boolean?)
    } else if (22 == variableId) {
      setVideoStatus(variable as AudioChannel?)
    } else if (36 == variableId) {
      setSearchView(variable as UISearchLinky?)
    } else {
      return false
    }
    return true
  }

  public companion object {
    @JvmField
    public val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      // Registers btn_faq at slot 13, which is why the constructor asks mapBindings for 14 slots.
      sViewsWithIds.put(R.id.btn_faq, 13)
    }
  }
}
