/*
 * Forwards each frame of a ValueAnimator to UI elements, with the constructor's type code choosing
 * how the target and the animated value are read. Codes 0 and 1 treat the value as a Float
 * percentage for the progress bar of a device or Wi-Fi configuration screen. Any other code treats
 * the target as a list of views and the value as an Int color applied to each.
 */
package app.briteria

import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import fr.midazo.str.ui.erlinstallation.UIDeviceConfig
import fr.midazo.str.ui.erlinstallation.UIWifiConfig
import android.view.View

/**
 * The type code must match both the kind of target and the animator's value type, since every
 * frame casts both to the types that code expects.
 */
class AnimationUpdateListener(val type: Int, val target: Any) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val worker = (target as UIDeviceConfig)
                val progressBar = worker.binding.progressBar
                // Read as a Float here, so the animator must produce float values; an Int animator
                // would fail this cast.
                val progress = animation.animatedValue as Float
                progressBar.setPercentage(progress)
            }

            1 -> {
                val worker = (target as UIWifiConfig)
                val progressBar = worker.binding.progressBar
                val progress = animation.animatedValue as Float
                progressBar.setPercentage(progress)
            }

            else -> {
                // Views of other types are passed over, and a view matching several checks below
                // receives each matching color change.
                val targetList = target as List<View>
                for (view in targetList) {
                    // Only the AppCompat image class is tinted; a plain ImageView falls through
                    // the remaining checks untouched.
                    if (view is AppCompatImageView) {
                        val imageView = view as ImageView
                        val color = animation.animatedValue as Int
                        imageView.setColorFilter(color)
                    }
                    if (view is TextView) {
                        val textView = view as TextView
                        val color = animation.animatedValue as Int
                        textView.setTextColor(color)
                    }
                    if (view is ConstraintLayout) {
                        val constraintLayout = view as ConstraintLayout
                        val color = animation.animatedValue as Int
                        // SRC_ATOP keeps the background's own alpha while replacing its color, so
                        // shaped or rounded backgrounds keep their outline.
                        constraintLayout.background.setColorFilter(
                            PorterDuffColorFilter(
                                color,
                                PorterDuff.Mode.SRC_ATOP
                            )
                        )
                    }
                }
            }
        }
    }
}
