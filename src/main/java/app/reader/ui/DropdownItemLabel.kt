package app.reader.ui

import androidx.compose.runtime.Composer
import X.D2_2

/** A menu item's label: the text [label] gives for [item]. */
class DropdownItemLabel(@Suppress("unused") private val kind: Int, private val label: (Any?) -> Any?, private val item: Any?) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        D2_2.b(label(item) as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}
