package app.callbacks

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The callbacks (kinds 1 and 2) that SettingsCallback hands to AddFoldersTask with the picked
 * library folders. What they do comes with the library's folders, which are not built yet.
 */
class OpenGrant(
    val state: MutableState<Boolean>,
    val scope: CoroutineScope,
    val snackbar: SnackbarHostState,
    val context: Context,
    val kind: Int,
)
