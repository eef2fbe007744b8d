/*
 * Fills a dropdown column with one entry per item, each made from a composable label lambda and a
 * remembered click handler passed to X.p_2.b. Kind 0 treats items as any values: it labels them
 * through labelProvider and handles clicks through DropdownItemClick with dismiss and onSelect.
 * Any other kind treats items as MenuEntry and labels them with EntryLabel. It also reads onSelect
 * and labelProvider as no-argument actions, captured in a CapturedAction with dismiss and the
 * entry. Both kinds first fill in dismiss's changed bits, then use them for the skip test and as
 * one reason to rebuild each handler.
 */
package app.reader.ui

import androidx.compose.runtime.Composer
import app.reader.model.MenuEntry
import app.ui.actions.CapturedAction
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.internal.composableLambda

class DropdownMenuContent(
    private val items: List<*>,
    private val onSelect: Function<*>,
    private val labelProvider: Function<*>,
    private val kind: Int,
) : (ColumnScope, () -> Any?, Composer, Int) -> Unit {
    override fun invoke(
        scope: ColumnScope,
        dismiss: () -> Any?,
        composer: Composer,
        flags: Int
    ) {
        when (kind) {
            0 -> {
                var flags = flags
                // When bits 0x30 are unset, dismiss's bits are not yet in flags, so they are
                // added: 0x20 when changedInstance(dismiss) is true, otherwise 0x10.
                if ((flags and 0x30) == 0) {
                    flags = flags or if (composer.changedInstance(dismiss)) 0x20 else 0x10
                }
                // The body is skipped only when bits 0x91 read exactly 0x90 and skipping is true. For
                // example, flags 0x91 always runs it.
                if ((flags and 0x91) == 0x90 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each pass opens and closes a replace group with the same key, so handlers
                    // are matched to items by position. An empty list emits nothing.
                    for (item in items) {
                        val itemLabel = composableLambda(composer, -201898556, true, DropdownItemLabel(2, labelProvider as (Any?) -> Any?, item))
                        composer.startReplaceGroup(557030405)
                        val select = onSelect as (Any?) -> Any?
                        val invArgs = (((flags and 0x70) == 32) or composer.changed(select) or composer.changedInstance(item))
                        var rememberedValue = composer.rememberedValue()
                        if (invArgs || rememberedValue === Composer.Empty) {
                            rememberedValue = DropdownItemClick(dismiss, select, item, 0)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        val onClick = rememberedValue as (() -> Any?)
                        composer.endReplaceGroup()
                        X.p_2.b(itemLabel, onClick, null, null, null, false, null, null, null, composer, 6)
                    }
                }
            }
            else -> {
                // Fills in dismiss's bits the same way as kind 0, in one expression; the 144 below
                // is 0x90.
                val changed = if ((flags and 0x30) == 0) flags or (if (composer.changedInstance(dismiss)) 32 else 16) else flags
                if ((changed and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The cast is unchecked, so an element that is not a MenuEntry fails only when
                    // the loop reads it.
                    for (entry in items as List<MenuEntry>) {
                        val itemLabel = composableLambda(composer, -1474730697, true, EntryLabel(4, entry))
                        composer.startReplaceGroup(251174604)
                        val onEntryClick = onSelect as () -> Any?
                        val invArgs = ((changed and 0x70) == 32) or composer.changed(onEntryClick) or composer.changed(entry)
                        val onEntryAction = labelProvider as () -> Any?
                        val invArgsAll = invArgs or composer.changed(onEntryAction)
                        var rememberedValue = composer.rememberedValue()
                        if (invArgsAll || rememberedValue === Composer.Empty) {
                            val action = CapturedAction(dismiss, onEntryClick, entry, onEntryAction, 3)
                            composer.updateRememberedValue(action)
                            rememberedValue = action
                        }
                        val onClick = rememberedValue as (() -> Any?)
                        composer.endReplaceGroup()
                        X.p_2.b(itemLabel, onClick, null, null, null, false, null, null, null, composer, 6)
                    }
                }
            }
        }
    }
}
