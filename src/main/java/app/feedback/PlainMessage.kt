/*
 * Gives back fixed text, ignoring the activity it receives.
 */
package app.feedback

import android.app.Activity

class PlainMessage(private val text: String) : DetailScreen() {
    override fun resolveText(context: Activity): String {
        return text
    }
}
