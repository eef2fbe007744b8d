package app.feedback

import android.app.Activity

/**
 * A message for the user, whose text is resolved in the activity that shows it.
 */
abstract class DetailScreen {
    abstract fun resolveText(context: Activity): String
}
