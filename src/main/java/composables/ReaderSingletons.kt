package composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The reader's composable lambdas that capture nothing.
 */
object ReaderSingletons {
    /**
     * A dialog button's label: OK.
     */
    @JvmField
    val okLabel: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.ok)) }
}
