package locale

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.soldenex.wsreader.R

/** The app language's fallback where the system has no per-app language screen: a snackbar says so. */
class LocaleFallbackTask(
    private val hostState: SnackbarHostState,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        hostState.showSnackbar(context.getString(R.string.app_language_unsupported))
    }
}
