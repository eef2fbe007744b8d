/*
 * Wraps a click action so that repeated taps within a short window trigger it only once.
 */
package app.feedback

import android.view.View

class DebouncedClickListener(private val action: (View) -> Unit) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        // A click passes only when more than 2500 ms have passed since the last accepted click;
        // the starting value of zero lets the first click through.
        if ((System.currentTimeMillis() - lastClickTime) > 2500) {
            lastClickTime = System.currentTimeMillis()
            action(v)
        }
    }
}
