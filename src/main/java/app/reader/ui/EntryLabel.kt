/*
 * Shows a menu entry's label by passing entry.toString() and the composer to D2_2.b.
 */
package app.reader.ui

import androidx.compose.runtime.Composer
import X.D2_2
import app.reader.model.MenuEntry

/** A menu entry's label: the entry's text. */
class EntryLabel(@Suppress("unused") private val kind: Int, private val entry: MenuEntry) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        D2_2.b(entry.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}
