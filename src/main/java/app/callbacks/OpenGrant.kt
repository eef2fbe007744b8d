package app.callbacks

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.soldenex.wsreader.R

/**
 * The callbacks that SettingsCallback hands to AddFoldersTask with the picked library folders:
 * kind 1 keeps the read permission of a picked folder, kind 2 reports the books added and ends
 * the adding (state false).
 */
class OpenGrant(
    val state: MutableState<Boolean>,
    val scope: CoroutineScope,
    val snackbar: SnackbarHostState,
    val context: Context,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            1 -> context.contentResolver.takePersistableUriPermission(arg as Uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            else -> {
                state.value = false
                scope.launch { snackbar.showSnackbar(context.getString(R.string.books_added, arg as Int)) }
            }
        }
        return Unit
    }
}
