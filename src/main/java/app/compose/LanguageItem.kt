/*
 * Draws one selectable language cell as a full-width card whose container and text colours depend
 * on whether it is selected.
 */
package app.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.soldenex.wsreader.helpers.book.BookLanguage

/** A language cell of the language sheet; the selected one is filled with the primary colour. */
@Composable
fun LanguageItem(language: BookLanguage, selected: Boolean, onClick: () -> Unit) {
    val colors = MaterialTheme.colorScheme
    // The padding comes after the height, so the 56dp slot has a 4dp inset on each side, and the
    // visible card is 48dp tall. Each text colour is paired with its container: onPrimary on
    // primary, onSurfaceVariant on surfaceVariant.
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(56.dp).padding(4.dp),
        colors = CardDefaults.cardColors(containerColor = if (selected) colors.primary else colors.surfaceVariant),
        content = LanguageTitleText(0, if (selected) colors.onPrimary else colors.onSurfaceVariant, language),
    )
}
