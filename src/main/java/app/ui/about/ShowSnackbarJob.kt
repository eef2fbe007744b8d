package app.ui.about

import android.content.Context
import androidx.compose.material3.SnackbarHostState

class ShowSnackbarJob(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) {
    /**
     * Suspends until the snackbar is dismissed or times out.
     */
    suspend operator fun invoke() {
        val message = context.getString(2131952000)
        snackbarHostState.showSnackbar(message)
    }
}
