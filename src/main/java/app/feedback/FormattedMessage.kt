/*
 * Resolves a string resource whose arguments may include dates, which it first formats as text.
 */
package app.feedback

import android.app.Activity
import app.dates.Timestamp
import java.text.DateFormat
import java.util.Arrays
import java.util.Date

class FormattedMessage(
    private val resId: Int,
    private val formatArgs: Array<out Any?>
) : DetailScreen() {
    override fun resolveText(context: Activity): String {
        // Date and Timestamp arguments become date-only strings in the default locale, for example
        // Timestamp(millis) via Date(millis); all other arguments pass through unchanged.
        val formattedArgs =
            Arrays.stream<Any?>(formatArgs).map<Any?> { arg: Any? ->
                if (arg is Date) {
                    return@map DateFormat.getDateInstance()
                        .format(arg)
                } else if (arg is Timestamp) {
                    return@map DateFormat.getDateInstance()
                        .format(Date(arg.millis))
                }
                arg
            }.toArray()
        // The converted arguments are spread into getString, so their order must match the
        // placeholders in the resource.
        return context.getString(resId, *formattedArgs)
    }
}
