package singletons

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.about.cardActions
import app.ui.about.cardIconRow

/** The about screen's card contents: the app's card (AppCard) and its author's row (SectionHeader). */
object ComposableSingletons {
    @JvmField
    val headerContent: @Composable ColumnScope.() -> Unit = cardActions

    @JvmField
    val sectionContent: @Composable ColumnScope.() -> Unit = cardIconRow
}
