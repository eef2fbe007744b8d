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
        // Date and Timestamp arguments become date strings in the default locale and format before
        // substitution; every other argument passes through unchanged.
        val formattedArgs =
            Arrays.stream<Any?>(formatArgs).map<Any?> { `object`: Any? ->
                if (`object` is Date) {
                    return@map DateFormat.getDateInstance()
                        .format(`object`)
                } else if (`object` is Timestamp) {
                    return@map DateFormat.getDateInstance()
                        .format(Date(`object`.millis))
                }
                `object`
            }.toArray()
        return context.getString(resId, *formattedArgs)
    }
}
