/*
 * Shows a single snackbar as a suspending block that is run with a coroutine scope.
 */
package app.messages

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.soldenex.wsreader.R

/** Tells the user that dynamic colours need Android 12. */
class SnackbarTask(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // showSnackbar suspends until the snackbar is dismissed or its action is taken, so invoke
        // returns only then.
        snackbarHostState.showSnackbar(context.getString(R.string.material_you_unsupported))
    }
}
