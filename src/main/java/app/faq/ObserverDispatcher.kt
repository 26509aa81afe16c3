/*
 * Routes observer updates, a permission-request result and a device-info request to one of several
 * screens or objects, choosing the behaviour by the integer kind and casting target to the type
 * that behaviour expects. onChanged holds one body per screen, ranging from a login redirect and
 * progress-bar animations to building a power chart and recolouring the live-power view.
 * onActivityResult always treats target as a UIUserPermissions, and collectDeviceInfo always
 * treats it as a DeviceInfoCache, filling it only once. A kind paired with a target of another
 * type fails with ClassCastException at the first cast.
 */
package app.faq

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.get
import androidx.lifecycle.Observer

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis

import fr.midazo.str.STR
import fr.midazo.str.edf.R
import fr.midazo.str.ui.UIMain
import fr.midazo.str.ui.erlinstallation.UIDeviceConfig
import fr.midazo.str.ui.erlinstallation.UIRebootErl
import fr.midazo.str.ui.erlinstallation.UIUserPermissions
import fr.midazo.str.ui.erlinstallation.UIWifiConfig
import fr.midazo.str.ui.userSpace.UIUserSpace

import stats.DeviceInfoCache
import app.tracking.AudioChannel
import app.tracking.ProcessType
import app.tracking.TrackingEvent
import app.ixnetec.ChartDataModel
import app.ixnetec.ConnectionFragment
import app.subscription.PowerWindow
import app.briteria.AnimationUpdateListener
import app.briteria.ErlBleViewModel
import utils.AnalyticsTracker
import utils.LevelValueFormatter

/**
 * Callback shared by several screens
 * @property kind selects which body runs in [onChanged]
 * @property target the screen or object the callback acts on
 */
class ObserverDispatcher(val kind: Int, val target: Any): Observer<Any?>, ActivityResultCallback<Any?>, DeviceInfoCache.Listener {

  /**
   * Handles a new value of the observed data for the screen selected by [kind]
   * @param t the new value
   */
  override fun onChanged(t: Any?) {
    // Kinds 0, 1, 2, 4, 5 and 6 have their own branches. Every other value, including 3, falls
    // into the else branch, which expects a ConnectionFragment and a Float?.
    when (kind) {
      /** [UIMain]: the session is no longer authenticated */
      0 -> {
        val main: UIMain = target as UIMain
        // A null value fails this non-null cast. Only true triggers the redirect, so false leaves
        // the screen unchanged.
        val isNotAuthenticated: Boolean = t as Boolean
        if (isNotAuthenticated) {
          val currentDestination: Int = R.id.UILogin
          // The app returns to the login destination before the sending flag is cleared and the
          // message is shown. The message uses the server text when one is found and otherwise
          // falls back to the bundled string.
          main.navigateToStartDestination(currentDestination, null)
          main.sessionViewModel.sending.value = false
          Toast
            .makeText(
              main,
              (main.applicationContext as STR)
                .stt
                .findText("error_not_authenticated_description")
                ?: main.getString(
                  R.string.error_not_authenticated_description
                ),
              Toast.LENGTH_LONG
            )
            .show()
        }
      }
      /** [UIDeviceConfig]: provisioning progress */
      1 -> {
        val deviceConfigFragment: UIDeviceConfig = target as UIDeviceConfig
        // A null step passes this cast but then fails at the !! below with NullPointerException.
        val provisionStep: Int? = t as Int?
        if (provisionStep == 1) {
          // Step 1 resets the bar to empty, so the first animation starts from 0 rather than from
          // a value left by an earlier run.
          deviceConfigFragment.binding.progressBar.setPercentage(0f)
        }
        // Each provisioning step fills an equal share of the bar: with 4 steps (the level of the
        // last step, WIFI_CONFIG), step 2 targets 2 * 25 = 50 percent.
        val progress = 100f / ErlBleViewModel.ProvStep.WIFI_CONFIG.level
        // Animates over 500 ms from the bar's current percentage to the target percentage of this
        // step.
        ValueAnimator.ofFloat(
          deviceConfigFragment.binding.progressBar.percentage,
          provisionStep!! * progress
        ).apply {
          duration = 500
          addUpdateListener(AnimationUpdateListener(0, deviceConfigFragment))
          start()
        }
      }
      /** [UIRebootErl]: audio channel of the device */
      2 -> {
        val userRebootFragment: UIRebootErl = target as UIRebootErl
        // A null channel, or any channel other than TRI, selects the default animation.
        val audioChannel: AudioChannel? = t as AudioChannel?
        userRebootFragment.binding.animationView.setAnimation(
          if (audioChannel == AudioChannel.TRI) R.raw.anim_tri_epingle else R.raw.anim_epingle
        )
      }
      /** [UIWifiConfig]: provisioning progress */
      4 -> {
        val wifiConfigFragment: UIWifiConfig = target as UIWifiConfig
        val provisionStep: Int? = t as Int?
        if (provisionStep == 1) wifiConfigFragment.binding.progressBar.setPercentage(0f)
        // Uses the same equal-share split as the device configuration screen, so with 4 steps,
        // step 3 targets 75 percent.
        val progress =  100f / ErlBleViewModel.ProvStep.WIFI_CONFIG.level
        ValueAnimator.ofFloat(
          wifiConfigFragment.binding.progressBar.getPercentage(),
          provisionStep!! * progress
        ).apply {
          duration = 500
          addUpdateListener(AnimationUpdateListener(1, wifiConfigFragment))
          start()
        }
        // The bar is set to the target right after the animator starts. A later emission therefore
        // reads the target value as its starting point.
        wifiConfigFragment.binding.progressBar.setPercentage(provisionStep * progress)
      }
      /** [UIUserSpace]: opening of the side menu */
      5 -> {
        val userSpaceFragment: UIUserSpace = target as UIUserSpace
        val isMenuOpen = t as Boolean
        // Only an opening request is handled here, so a false value leaves the drawer as it is.
        if (isMenuOpen) {
          val drawerLayout = userSpaceFragment.binding.drawerLayout
          drawerLayout.openDrawer(GravityCompat.START)
        }
      }
      /** [ChartDataModel]: contract power used to set up the chart */
      6 -> {
        val chartFragment: ChartDataModel = target as ChartDataModel
        // A null result returns before the chart is touched. A non-null value of another type
        // fails the cast.
        val result: PowerWindow.PowerContractRequestResult = t as PowerWindow.PowerContractRequestResult? ?: return
        val context: Context = chartFragment.requireContext()
        val chart: LineChart = chartFragment.binding.chart
        // The same interval list sets the limit lines below and the label formatter at the end.
        val powerXAxisLabels: List<Int> = result.intervals()
        val maxPowerFromContract = result.maxPower
        chart.setNoDataText(context.getString(R.string.power_no_data_chart))
        chart.setNoDataTextColor(ContextCompat.getColor(context, R.color.grey_light))
        chart.isDoubleTapToZoomEnabled = false
        chart.setPinchZoom(false)
        chart.isDragEnabled = false
        chart.axisRight.isEnabled = false
        chart.legend.isEnabled = false
        chart.description.isEnabled = false
        chart.setScaleEnabled(false)
        chart.isHighlightPerDragEnabled = false
        chart.xAxis.apply {
          isEnabled = true
          position = XAxis.XAxisPosition.BOTTOM
          setDrawGridLines(false)
          granularity = 1f
          setDrawLabels(true)
        }
        chart.axisLeft.apply {
          setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
          // There is one label per unit of contract power, so a maximum of 9 asks for 9 labels.
          labelCount = maxPowerFromContract
          gridColor = ContextCompat.getColor(context, R.color.grey_light)
          axisMinimum = 0f
          spaceTop = 20f
          setDrawAxisLine(false)
          setDrawGridLines(false)
          // The axis runs 20 percent above the contract maximum, so a maximum of 9 gives a top of
          // 10.8.
          axisMaximum = maxPowerFromContract * 1.2f
          // Clearing first stops lines from piling up when a new result is emitted for the same
          // chart.
          removeAllLimitLines()
        }
        // Adds one limit line per interval. Only the line equal to the contract maximum stays
        // solid, and every other line is dashed.
        powerXAxisLabels.forEachIndexed { _: Int, level: Int ->
          chart.axisLeft.addLimitLine(
            LimitLine(
              level.toFloat(),
              ""
            ).apply {
              lineWidth = 1f
              lineColor = ContextCompat.getColor(
                chartFragment.requireContext(),
                R.color.grey_inactive
              )
              if (level != maxPowerFromContract) enableDashedLine(5f, 5f, 0f)
            }
          )
        }
        chart.axisLeft.setDrawLimitLinesBehindData(true)
        chart.axisLeft.valueFormatter = LevelValueFormatter(maxPowerFromContract, powerXAxisLabels)
      }
      /** [ConnectionFragment]: live power */
      else -> {
        val connectionFragment: ConnectionFragment = target as ConnectionFragment
        val livePower: Float? = t as Float?
        val contract = connectionFragment.nowViewModel.liveWindow.value
        // With no live window there is no maximum to compare against, so nothing in the view
        // changes.
        if (contract != null) {
          val maxPowerPercentage = contract.maxPower.toFloat()
          // The colour is chosen from the share of the maximum. With a maximum of 6, a value of
          // 5.8 (96.7 percent) gives live_max, 5.0 (83.3 percent) gives live_middle, and anything
          // up to 80 percent or a null value keeps live_low.
          var liveColor = ContextCompat.getColor(connectionFragment.requireContext(), R.color.live_low)
          livePower?.let {
            when {
              (it / contract.maxPower.toFloat()) * 100f > 95f -> liveColor = ContextCompat.getColor(connectionFragment.requireContext(), R.color.live_max)
              (it / contract.maxPower.toFloat()) * 100f > 80f -> liveColor = ContextCompat.getColor(connectionFragment.requireContext(), R.color.live_middle)
            }
          }
          // Stop the running animation when a new value arrives
          livePower?.let { connectionFragment.binding.subtitleText.clearAnimation() }

          val constraintSet = ConstraintSet()
          val transition: TransitionSet = AutoTransition()
          // The top of the illustration's travel is 125 percent of the maximum, so a maximum of 6
          // gives 7.5.
          val translateMax = 25f * maxPowerPercentage / 100f + maxPowerPercentage

          // Move the top illustration according to the live power
          constraintSet.clone(connectionFragment.binding.illustrationView)
          transition.apply { duration = 600L }
          TransitionManager.beginDelayedTransition(connectionFragment.binding.illustrationView, transition)
          // The bias falls as power rises. A value of 3 against 7.5 gives 1 - 0.4 = 0.6. Values at
          // or above 7.5 give 0, and values near zero or null give the 0.98 cap.
          val translate: Float = livePower?.let {
            if (livePower >= translateMax) {
              0.0f
            } else {
              val t2 = 1 - livePower / translateMax
              if (t2 > 0.98f) 0.98f else t2
            }
          } ?: 0.98f
          constraintSet.getParameters(R.id.power_top).run {
            layout.verticalBias = translate
          }
          constraintSet.applyTo(connectionFragment.binding.illustrationView)

          // Animate the live color
          val liveColorFrom: Int =
            connectionFragment.nowViewModel.lowColor
          // Animates from the colour stored by the previous emission (saved at the end of this
          // branch) to the new one.
          ConnectionFragment.animateColors(liveColorFrom, liveColor, listOf(connectionFragment.binding.rightIcon)
          )

          // Animate the subscribed power color
          val liveColorToSub = if (liveColor == ContextCompat.getColor(connectionFragment.requireContext(), R.color.live_max))
            ContextCompat.getColor(connectionFragment.requireContext(), android.R.color.white)
          else {
            connectionFragment.nowViewModel.powerColor
          }
          // The power colour is primary when there is no value and white at live_max. Otherwise it
          // follows the live colour. It is saved as powerColor below and becomes the starting
          // colour for the next emission.
          val liveColorToPower = if (livePower == null)
          ContextCompat.getColor(connectionFragment.requireContext(), R.color.primary) else {
            if (liveColor == ContextCompat.getColor(
                connectionFragment.requireContext(),
                R.color.live_max)
            ) {
              ContextCompat.getColor(connectionFragment.requireContext(), android.R.color.white)
            } else {
              liveColor
            }
          }
          ConnectionFragment.animateColors(
            liveColorToSub,
            liveColorToPower,
            listOf(
              connectionFragment.binding.root.findViewById<TextView>(R.id.power_subscribed_limit),
              connectionFragment.binding.headerBinding.root,
            )
          )

          // The chip is white without a value, live_max at or above the contract maximum, and
          // grey_middle below it.
          if (livePower == null)
            ConnectionFragment.applyChipColor(connectionFragment, android.R.color.white)
          else
            if (livePower >= contract.maxPower)
              ConnectionFragment.applyChipColor(connectionFragment, R.color.live_max)
            else if (livePower < contract.maxPower)
              ConnectionFragment.applyChipColor(connectionFragment, R.color.grey_middle)

          connectionFragment.nowViewModel
            .powerColor = liveColorToPower

          // Animate the level lines below the live power
          val colorActivFrom = ContextCompat.getColor(connectionFragment.requireContext(), android.R.color.white)
          val colorActivTo = ContextCompat.getColor(connectionFragment.requireContext(), R.color.grey_inactive)
          val levels = contract.intervals()
          for (i in 0 until (levels.size - 1)) {
            val lineTo = connectionFragment.binding.containerLines[i]
            val lineLevel = lineTo.findViewById<AppCompatImageView>(R.id.level_line)
            val lineFrom = connectionFragment.binding.containerLines[i]
            val lineNoneTo = lineFrom.findViewById<TextView>(R.id.level_none)
            if (livePower != null && livePower > levels[levels.size - 2 - i]) {
              // The current text colour is checked first, so a line already in its target colour
              // is not animated again on every emission.
              if (lineNoneTo.currentTextColor != colorActivFrom) {
                ConnectionFragment.animateColors(colorActivTo,
                  colorActivFrom, listOf(lineLevel, lineNoneTo)
                )
              }
            } else {
              if (lineNoneTo.currentTextColor != colorActivTo)
                ConnectionFragment.animateColors(colorActivFrom,
                  colorActivTo, listOf(lineLevel, lineNoneTo)
                )
            }
          }

          // Highlight the labels when the live power is above 95% of the maximum
          val colorFo = ContextCompat.getColor(connectionFragment.requireContext(), android.R.color.white)
          val colorHe = ContextCompat.getColor(connectionFragment.requireContext(), R.color.grey_middle)
          // Each child line, together with the shared title texts, turns white when the power is
          // above 95 percent of the maximum (5.7 for a maximum of 6) and grey_middle otherwise.
          for (index in 0 until connectionFragment.binding.containerLines.childCount) {
            val lineTo = connectionFragment.binding.containerLines.getChildAt(index)
            val lineActive = lineTo.findViewById<TextView>(R.id.level)
            val viewsRefresh = listOf(
              lineActive,
              connectionFragment.binding.subtitleText,
              connectionFragment.binding.footerText,
              connectionFragment.binding.detailText,
              connectionFragment.binding.titleText)
            if (livePower != null && livePower > 95*maxPowerPercentage/100) {
              // Children without a level label are skipped, so they never trigger the shared text
              // animation.
              if (lineActive != null) {
                if (lineActive.currentTextColor != colorFo)
                  ConnectionFragment.animateColors(colorHe,
                    colorFo, viewsRefresh
                  )
              }
            } else {
              if (lineActive != null) {
                if (lineActive.currentTextColor != colorHe)
                  ConnectionFragment.animateColors(colorFo,
                    colorHe, viewsRefresh
                  )
              }
            }
          }

          // Position the power unit label
          constraintSet.clone(connectionFragment.binding.illustrationView)
          // The unit label sits higher (0.6) when there is no value and lower (0.8) when a value
          // is shown.
          if (livePower == null) {
            constraintSet.getParameters(R.id.txt_power_unit).run {
              layout.verticalBias = 0.6f
            }
          } else {
            constraintSet.getParameters(R.id.txt_power_unit).run {
              layout.verticalBias = 0.8f
            }
          }
          constraintSet.applyTo(connectionFragment.binding.illustrationView)
          // Stores this colour as the starting point of the next emission's live-colour animation.
          connectionFragment.nowViewModel.lowColor = liveColor
        }
      }
    }
  }

  /**
   * Handles the result of the permission request of [UIUserPermissions]
   * @param result granted state by permission
   */
  override fun onActivityResult(result: Any?) {
    val userPermissionsFragment = target as UIUserPermissions
    val rejects: Map<String, Boolean> = result as Map<String, Boolean>
    // The checking flag is cleared before branching, so it is reset whether permissions were
    // granted or denied.
    userPermissionsFragment.viewModel.checkingPermissions.value = false
    // Any false entry means at least one permission was denied, which is only tracked. An empty
    // map has no false entry, so it proceeds to the Bluetooth setup check.
    if (rejects.containsValue(false))
      AnalyticsTracker
        .trackEvent(
          userPermissionsFragment.requireContext(),
          when(userPermissionsFragment.stateViewModel.getTicReportType()) {
            // Update processes report their own rejection event, and every other process type
            // reports the general one.
            ProcessType.UPDATE  -> TrackingEvent.USER_PERMISSIONS_UPDATE_REJECT
            else           -> TrackingEvent.USER_PERMISSIONS_REJECT
          }
        )
    else
      userPermissionsFragment.checkBluetoothSetup()
  }

  override fun collectDeviceInfo(context: Context): HashMap<String, String> {
    val deviceInfoCache = target as DeviceInfoCache
    // After the first fill, isLoaded short-circuits the method, so the build values are written
    // only once per cache object.
    if (deviceInfoCache.isLoaded) {
      return deviceInfoCache.info
    }
    deviceInfoCache.info.apply {
      // The keys become os_group, os_version and os_name.
      put(String.format("os_%s", "group"), "android")
      put(String.format("os_%s", "version"), Build.VERSION.RELEASE)
      put(String.format("os_%s", "name"), DeviceInfoCache.OS_NAME)
      put("manufacturer", Build.MANUFACTURER)
      put("model", Build.MODEL)
    }
    deviceInfoCache.isLoaded = true
    return deviceInfoCache.info
  }
}
