/*
 * Shows the about-screen message from resources as a snackbar; calling the instance suspends until
 * showSnackbar returns.
 */
package app.ui.about

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import org.soldenex.wsreader.R

class ShowSnackbarJob(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) {
    suspend operator fun invoke() {
        val message = context.getString(R.string.about_snackbar)
        snackbarHostState.showSnackbar(message)
    }
}
