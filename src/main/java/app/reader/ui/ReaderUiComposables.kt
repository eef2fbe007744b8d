package app.reader.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The stepper buttons' contents: the leading button steps the value up, the trailing one down.
 */
object ReaderUiComposables {
    @JvmField
    val leadingIconContent: @Composable () -> Unit = { Text("+") }

    @JvmField
    val trailingIconContent: @Composable () -> Unit = { Text("-") }
}
