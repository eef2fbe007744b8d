package app.util

import android.view.HapticFeedbackConstants
import android.view.View

object Utils {
    /** The feedback of a tap that starts something longer (opening or downloading a book). */
    fun showLoadingAnimation(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
    }
}
