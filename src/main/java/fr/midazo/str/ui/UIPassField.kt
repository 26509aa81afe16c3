/*
 * A text field whose input switches between masked and visible password each time a touch is
 * lifted near its right edge, with the trailing icon swapped to match. onTouchEvent flips the mode
 * flag and passes it to updatePasswordVisibility, so the flag and the display stay in step. The
 * first call from the constructor installs the icon that onTouchEvent later measures.
 */
package fr.midazo.str.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.InputType
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import fr.midazo.str.STR
import fr.midazo.str.edf.R

/**
 * Editable password field, that switch between showed and hidden password display
 */

class UIPassField(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    /**
     * If true, the component is in password show mode, else,
     * the component is in password hidden mode.
     */

    var mode = false

    // Constructor

    init {
        // Initialize the component in password hidden mode
        updatePasswordVisibility( false )
    }

    private fun updatePasswordVisibility( shown: Boolean ) {
        val app = context.applicationContext as STR

        // Both variants keep TYPE_CLASS_TEXT, so only the variation decides whether the characters
        // are masked.
        inputType = if( shown ) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        // Setting a password inputType can replace the typeface, so the font is applied again
        // after every switch.
        typeface = ResourcesCompat.getFont( context, R.font.roman )
        setCompoundDrawablesWithIntrinsicBounds( null, null,
                                                 ContextCompat.getDrawable( context, if( shown ) R.drawable.ic_visibility_off else R.drawable.ic_visibility ),
                                                 null )
    }

    /** Error styling on or off: the field's underline turns red while [show] is true. */
    fun showError( show: Boolean ) {
        backgroundTintList = if( show ) ColorStateList.valueOf( Color.RED ) else null
    }

    // Event override

    override fun onTouchEvent( event: MotionEvent? ): Boolean {
        // Touches right of this position hit the visibility icon area
        val iconStart = this.width - ( this.compoundDrawables[2].bounds.width() * 2 )
        // Only the lift of a touch toggles, so one tap flips the mode once. The hit zone is twice
        // the icon width. For example, width 1000 and icon width 48 give iconStart 904: a lift at
        // x 920 toggles, and one at 880 does not.
        if ( event != null && event.action == MotionEvent.ACTION_UP
             && event.x >= iconStart ) {

            // Switch the component edition mode
            mode = !mode
            updatePasswordVisibility( mode )

            // Reports the toggle as a click, so click listeners and accessibility services see it.
            performClick()
        }
        // The event always goes on to the normal handling, so cursor placement and focus still
        // work on a toggling tap.
        return super.onTouchEvent( event )
    }

}
