/*
 * Keeps one LanguagePreference call's preference, commit callback and flags, so the language row
 * can be recomposed with them alone.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package settings

import androidx.compose.runtime.Composer
import app.reader.settings.MutableState
import app.ui.util.LanguagePreference
import androidx.compose.runtime.updateChangedFlags

/** Recomposes the language row (kind 0) with the arguments it was drawn with. */
class LanguageItemRestart(
    private val preference: MutableState,
    private val commit: () -> Unit,
    private val changed: Int,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The force bit is or-ed into the stored flags, and the restart's own flag is ignored.
     */
    override fun invoke(composer: Composer, force: Int) =
        LanguagePreference(preference, commit, composer, updateChangedFlags(changed or 1))
}
