package app.ui.view

import android.view.HapticFeedbackConstants
import android.view.View

object ViewUtils {
    /**
     * The key-tap feedback of a choice in a sheet, felt as [view] is touched.
     */
    @JvmStatic
    fun performKeyTapFeedback(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
    }
}
