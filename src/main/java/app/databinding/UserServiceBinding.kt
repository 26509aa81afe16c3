/*
 * Binds a user-service screen of ten views to four inputs: a ConsentState, a VMAPI view model
 * whose current offer is a LiveData, the ServiceUiDefaults formatter holder and a UIUserService
 * screen. Setters store their value, set a bit under the lock and call F and o0. The current offer
 * is observed through updateLiveDataRegistration slot 0, and its changes come back through m0 as
 * bit 0x1. executeBindings snapshots the bits, derives the consent flags and the formatted start
 * date for the groups that changed, and writes them. Five ClickHandlers route taps to onClick,
 * which tracks them and then navigates, opens a feedback dialog, shows a stop-offer confirmation
 * or goes back.
 */
package app.databinding

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.adapters.TextBindingAdapter
import app.callback.ClickHandler
import app.faq.CancelDialogListener
import app.faq.ConfirmStopListener
import app.faq.FeedbackDialog
import app.navigation.NavigationHelper
import app.tracking.TrackingEvent
import app.util.AnalyticsTracker
import app.util.ServiceUiDefaults
import z5.VMAPI
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import fr.midazo.str.ui.userSpace.UIUserService
import userspace.ConsentState
import androidx.activity.n_2
import androidx.fragment.app.s
import androidx.fragment.app.a0
import androidx.fragment.app.W
import androidx.fragment.app.V
import androidx.activity.m_2

public class UserServiceBinding private constructor(
  bindingComponent: DataBindingComponent?,
  view: View,
  bindings: Array<Any?>,
) : AbstractUserServiceBinding(view, bindingComponent), ClickHandler.ClickCallback {
  // Bits: 0x1 current offer, 0x2 consent state, 0x4 user service, 0x8 view model,
  // 0x10 UI defaults, 0x20 full rebind.
  public var dirtyFlags: Long = -1

  public val backButton: AppCompatImageButton

  public val stopOfferButton: AppCompatButton

  public val titleText: TextView

  public val feedbackButton: AppCompatImageButton

  public val bodyText: TextView

  public val subscribeDateText: TextView

  public val priceText: TextView

  public val conditionsButton: AppCompatButton

  public val cookiesButton: AppCompatButton

  public val stopOfferText: TextView

  public val cookiesListener: ClickHandler

  public val feedbackListener: ClickHandler

  public val backListener: ClickHandler

  public val stopOfferListener: ClickHandler

  public val conditionsListener: ClickHandler

  public constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view,
      ViewDataBinding.mapBindings(bindingComponent, view, 11, null, null))

  init {
    (bindings[0] as LinearLayout).setTag(null)
    this.backButton = bindings[1] as AppCompatImageButton
    this.backButton.setTag(null)
    // The stop-offer button sits at slot 10, after stopOfferText at slot 9, not next to the back
    // button.
    this.stopOfferButton = bindings[10] as AppCompatButton
    this.stopOfferButton.setTag(null)
    this.titleText = bindings[2] as TextView
    this.titleText.setTag(null)
    this.feedbackButton = bindings[3] as AppCompatImageButton
    this.feedbackButton.setTag(null)
    this.bodyText = bindings[4] as TextView
    this.bodyText.setTag(null)
    this.subscribeDateText = bindings[5] as TextView
    this.subscribeDateText.setTag(null)
    this.priceText = bindings[6] as TextView
    this.priceText.setTag(null)
    this.conditionsButton = bindings[7] as AppCompatButton
    this.conditionsButton.setTag(null)
    this.cookiesButton = bindings[8] as AppCompatButton
    this.cookiesButton.setTag(null)
    this.stopOfferText = bindings[9] as TextView
    this.stopOfferText.setTag(null)
    view.setTag(R.id.dataBinding, this)
    // listeners
    cookiesListener = ClickHandler(this, 4)
    feedbackListener = ClickHandler(this, 2)
    backListener = ClickHandler(this, 1)
    stopOfferListener = ClickHandler(this, 5)
    conditionsListener = ClickHandler(this, 3)
    invalidateAll()
  }

  public override fun invalidateAll(): Unit {
    synchronized(this) {
      // 0x20 is in every mask of executeBindings, so a full rebind rewrites every group and
      // registers the offer LiveData again.
      dirtyFlags = 0x20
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

  public override fun m0(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int,
  ): Boolean {
    // Only local field 0, the current-offer LiveData registered in executeBindings, is handled.
    // Any other field returns false.
    when (localFieldId) {
      0 -> {
        return onChangeViewModelCurrentOffer(`object` as LiveData<*>?,
            fieldId)
      }
    }
    return false
  }

  private fun onChangeViewModelCurrentOffer(viewModelCurrentOffer: LiveData<*>?, fieldId: Int):
      Boolean {
    // Field id 0 stands for "all properties".
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x1 lies in masks 0x39 and 0x29, so a new offer value formats the date again and
        // re-evaluates both date views.
        dirtyFlags = dirtyFlags or 0x1
      }
      return true
    }
    return false
  }

  /**
   * Puts the ServiceUiDefaults object into detailModel and sets bit 0x10, which reaches only the
   * 0x39 group that formats the offer date.
   */
  public override fun releaseViews(): Unit {
    this.detailModel = ServiceUiDefaults
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x10
    }
    F(15)
    super.o0()
  }

  /**
   * Bit 0x2 joins the full-rebind bit in mask 0x22, which recomputes the consent booleans and
   * their three views.
   */
  public override fun setStatusModel(consentState: ConsentState?): Unit {
    this.statusModel = consentState
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x2
    }
    F(23)
    super.o0()
  }

  /**
   * The screen is read only by onClick, and bit 0x4 matches no mask in executeBindings.
   */
  public override fun setUserService(userService: UIUserService?): Unit {
    this.userService = userService
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x4
    }
    F(36)
    super.o0()
  }

  /**
   * Bit 0x8 reaches masks 0x39 and 0x29, so a new view model re-registers its offer LiveData and
   * rebinds the date views.
   */
  public override fun setViewModel(viewModel: VMAPI?): Unit {
    this.viewModel = viewModel
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x8
    }
    F(3)
    super.o0()
  }

  /**
   * Accepts ids 23, 36 and 3. Any other id, including 15 used by releaseViews, returns false.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    when (variableId) {
      23 -> setStatusModel(variable as ConsentState?)
      36 -> setUserService(variable as UIUserService?)
      3 -> setViewModel(variable as VMAPI?)
      else -> return false
    }
    return true
  }

  public override fun executeBindings(): Unit {
    val dirtyFlagsLocal: Long
    synchronized(this) {
      dirtyFlagsLocal = dirtyFlags
      dirtyFlags = 0
    }
    val consentStateLocal = this.statusModel
    val viewModelLocal = this.viewModel
    val defaultUiStateLocal = this.detailModel
    val consentStateDenied: Boolean
    val consentStateAccepted: Boolean
    val consentStateCalculated: Boolean
    var viewModelCurrentOfferSubscriptionNotNull = false
    var defaultUiStateFormatForViewModelCurrentOfferSubscription:
        String? = null
    // A null state gives accepted false and denied false, so consentStateCalculated is true. A
    // state with hasFeature13 true makes it false. When this group is clean, the values are
    // unused.
    if ((dirtyFlagsLocal and 0x22L) != 0L) {
      if (consentStateLocal != null) {
        consentStateDenied = consentStateLocal.hasFeature13
        consentStateAccepted = consentStateLocal.hasFeature22
      } else {
        consentStateAccepted = false
        consentStateDenied = false
      }
      consentStateCalculated = !consentStateDenied
    } else {
      consentStateAccepted = false
      consentStateCalculated = false
    }
    // Runs on an offer value, defaults or view model change, or a full rebind. Registering slot 0
    // each time points the observer at the current view model's LiveData, or passes null when
    // there is no view model.
    if ((dirtyFlagsLocal and 0x39L) != 0L) {
      val viewModelCurrentOffer = viewModelLocal?.currentOffer
      updateLiveDataRegistration(0, viewModelCurrentOffer)
      // The formatter comes from ServiceUiDefaults whenever detailModel is non-null, whatever
      // object it holds.
      val defaultUiStateFormat =
          if (defaultUiStateLocal != null) ServiceUiDefaults.formatter else null
      val currentOfferValue = viewModelCurrentOffer?.value
      val viewModelCurrentOfferSubscription = currentOfferValue?.startDate
      // Mask 0x29 leaves out the defaults bit 0x10, so a defaults change alone keeps this false
      // and does not rewrite the two date views.
      if ((dirtyFlagsLocal and 0x29L) != 0L) {
        viewModelCurrentOfferSubscriptionNotNull = viewModelCurrentOfferSubscription != null
      }
      // A missing view model, offer value or start date leaves the formatted text null.
      if (viewModelCurrentOfferSubscription != null) {
        defaultUiStateFormatForViewModelCurrentOfferSubscription =
            defaultUiStateFormat!!.format(viewModelCurrentOfferSubscription)
      }
    }
    // Click listeners and fixed string keys are set only on a full rebind.
    if ((dirtyFlagsLocal and 0x20L) != 0L) {
      this.backButton.setOnClickListener(this.backListener)
      this.stopOfferButton.setOnClickListener(this.stopOfferListener)
      n_2.V(this.stopOfferButton,
          "user_service_stop_offer", null, null, null)
      n_2.V(this.titleText,
          "user_service", null, null, null)
      this.feedbackButton.setOnClickListener(this.feedbackListener)
      n_2.V(this.bodyText,
          "user_service_body", null, null, null)
      n_2.V(this.subscribeDateText,
          "user_service_subscribe_date", null, null, null)
      this.conditionsButton.setOnClickListener(this.conditionsListener)
      n_2.V(this.conditionsButton,
          "user_service_see_conditions", null, null, null)
      this.cookiesButton.setOnClickListener(this.cookiesListener)
      n_2.V(this.cookiesButton,
          "user_service_cookies_management", null, null, null)
      n_2.V(this.stopOfferText,
          "user_service_stop_offer_text", null, null, null)
    }
    if ((dirtyFlagsLocal and 0x22L) != 0L) {
      n_2.X(this.stopOfferButton, consentStateAccepted)
      // feedbackButton goes to n_2.T with the negation of hasFeature13, while the stop-offer
      // button and text go to n_2.X with hasFeature22.
      n_2.T(this.feedbackButton, consentStateCalculated)
      n_2.X(this.stopOfferText, consentStateAccepted)
    }
    if ((dirtyFlagsLocal and 0x29L) != 0L) {
      n_2.X(this.subscribeDateText,
          viewModelCurrentOfferSubscriptionNotNull)
      n_2.X(this.priceText, viewModelCurrentOfferSubscriptionNotNull)
    }
    // priceText gets the formatted start date, or null when no offer date exists.
    if ((dirtyFlagsLocal and 0x39L) != 0L) {
      TextBindingAdapter.setText(this.priceText, defaultUiStateFormatForViewModelCurrentOfferSubscription)
    }
  }

  public override fun onClick(sourceId: Int): Unit {
    when(sourceId) {
      // Each branch does nothing while the screen is unset.
      3 -> {
        val userServiceLocal = userService
        if (userServiceLocal != null) {
          AnalyticsTracker.trackTap(userServiceLocal.W(), TrackingEvent.USER_SERVICE_TAP_CONDITIONS)
          // The conditions and cookies taps track an event, then pass an action from UIUserService
          // with null arguments to m_2.f on the nav_host_fragment controller.
          m_2.f(NavigationHelper.findNavController(userServiceLocal.V(), R.id.nav_host_fragment),
              R.id.action_UIUserService_to_UIUserConditions, null)
        }
      }
      4 -> {
        val userServiceLocal = userService
        if (userServiceLocal != null) {
          AnalyticsTracker.trackTap(userServiceLocal.W(), TrackingEvent.USER_SERVICE_TAP_COOKIES_MANAGEMENT)
          m_2.f(NavigationHelper.findNavController(userServiceLocal.V(), R.id.nav_host_fragment),
              R.id.action_UIUserService_to_UIUserCookies, null)
        }
      }
      2 -> {
        val userServiceLocal = userService
        if (userServiceLocal != null) {
          AnalyticsTracker.trackTap(userServiceLocal.W(), TrackingEvent.USER_SERVICE_TAP_FEEDBACK)
          // The dialog gets a bundle with feature set to Service through a0, and is shown on the
          // activity's support fragment manager under the tag UIUserService.
          val fragment = FeedbackDialog()
          val args = Bundle()
          args.putString("feature", "Service")
          fragment.a0(args)
          fragment.show(userServiceLocal.requireActivity().supportFragmentManager, "UIUserService")
        }
      }
      5 -> {
        val userServiceLocal = userService
        if (userServiceLocal != null) {
          // Uses track with a display event, not trackTap, before the confirmation dialog is
          // built.
          AnalyticsTracker.track(userServiceLocal.requireContext(), TrackingEvent.USER_SERVICE_DISPLAY_STOP_OFFER)
          val app: STR = userServiceLocal.V().application as STR
          // Each dialog text first asks the app's string provider by key. When getText returns
          // null, it falls back to s with the matching R.string id.
          AlertDialog.Builder(userServiceLocal.W())
              .setTitle(app.stringProvider()
                  .getText("stop_offer_title") ?: userServiceLocal.s(R.string.stop_offer_title))
              .setMessage(app.stringProvider()
                  .getText("stop_offer_details") ?: userServiceLocal.s(R.string.stop_offer_details))
              .setNegativeButton(app.stringProvider()
                  .getText("common_btn_cancel") ?: userServiceLocal.s(R.string.common_btn_cancel),
                  CancelDialogListener(2, userServiceLocal))
              .setPositiveButton(app.stringProvider()
                  .getText("stop_offer_btn_confirm") ?: userServiceLocal.s(R.string.stop_offer_btn_confirm),
                  ConfirmStopListener(1, userServiceLocal))
              .show()
        }
      }
      1 -> {
        val userServiceLocal = userService
        if (userServiceLocal != null) {
          // Back calls onBackPressed on what V returns, with no tracking.
          userServiceLocal.V().onBackPressed()
        }
      }
    }
  }
}
