/*
 * Binds a dialog layout with a linear root, an instructions text and a confirm button to a
 * FeedbackScreen model, and sends the button's tap back to that screen. The constructor maps three
 * view slots, tags the root with this binding and calls invalidateAll. That sets the full-rebind
 * bit, so the first executeBindings pass attaches the click listener and passes both views to
 * n_2.V with their string keys. A tap reaches onClick through ClickHandler, which calls confirm
 * with the screen and its application context whenever a model is set.
 */
package app.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.callback.ClickHandler
import app.faq.FeedbackScreen
import app.faq.confirm
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import androidx.activity.n_2
import androidx.fragment.app.V

public class SealedDialogBinding private constructor(
  bindingComponent: DataBindingComponent?,
  view: View,
  bindings: Array<Any?>,
) : AbstractSealedDialogBinding(view, bindingComponent), ClickHandler.ClickCallback {
  // Bits: 0x1 view model, 0x2 full rebind.
  public var dirtyFlags: Long = -1

  public val instructionsText: TextView

  public val confirmButton: AppCompatButton

  /**
   * Carries source id 1 to onClick, but onClick ignores the id, so any source confirms.
   */
  public val confirmListener: ClickHandler

  public constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view,
      ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null))

  init {
    (bindings[0] as LinearLayout).setTag(null)
    this.instructionsText = bindings[1] as TextView
    this.instructionsText.setTag(null)
    this.confirmButton = bindings[2] as AppCompatButton
    this.confirmButton.setTag(null)
    view.setTag(R.id.dataBinding, this)
    // listeners
    confirmListener = ClickHandler(this, 1)
    invalidateAll()
  }

  public override fun invalidateAll(): Unit {
    synchronized(this) {
      // Assigns instead of OR-ing, so any pending bits are replaced by the full-rebind bit alone
      // and the next executeBindings pass redoes all of its work.
      dirtyFlags = 0x2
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
   * No observable is registered by this binding, so every change notification returns false.
   */
  public override fun m0(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int,
  ): Boolean {
    return false
  }

  /**
   * Stores the screen through the alias onto the base's model, sets bit 0x1 under the lock, then
   * calls F with variable id 36 and the base's o0.
   */
  public override fun setModel(viewModel: FeedbackScreen?): Unit {
    this.feedbackScreen = viewModel
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x1
    }
    F(36)
    super.o0()
  }

  public override fun executeBindings(): Unit {
    val dirtyFlagsLocal: Long
    // Reads and clears the flags under one lock, so a setter running at the same time either lands
    // before the snapshot or leaves its bit for the next pass.
    synchronized(this) {
      dirtyFlagsLocal = dirtyFlags
      dirtyFlags = 0
    }
    // Only the full-rebind bit drives work here, so the text keys and the click listener are set
    // once for each invalidateAll.
    if ((dirtyFlagsLocal and 0x2L) != 0L) {
      n_2.V(this.instructionsText,
          "dialog_info_sealed_instructions", null, null, null)
      this.confirmButton.setOnClickListener(confirmListener)
      n_2.V(this.confirmButton,
          "dialog_info_sealed_btn_confirm", null, null, null)
    }
  }

  public override fun onClick(sourceId: Int): Unit {
    // Copied to a local so that the null check and the call see the same screen.
    val feedbackScreenLocal = feedbackScreen
    if (feedbackScreenLocal != null) {
      // The cast throws ClassCastException if the application object is not an STR.
      val contextLocal = feedbackScreenLocal.V().applicationContext as STR
      confirm(feedbackScreenLocal, contextLocal)
    }
  }

  // The base's variable under this binding's name.
  @get:JvmName("feedbackScreenAlias") @set:JvmName("feedbackScreenAlias")
  private var feedbackScreen: FeedbackScreen?
    get() = model
    set(value) { model = value }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    // Only variable id 36 is accepted. Any other id stores nothing and returns false.
    if (36 == variableId) {
      setModel(variable as FeedbackScreen?)
    } else {
      return false
    }
    return true
  }
}
