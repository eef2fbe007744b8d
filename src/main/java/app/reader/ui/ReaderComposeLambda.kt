/*
 * Bundles several two-argument callbacks into one class, chosen by tag, each reading the single
 * captured value. Most tags are composable bodies that take a Composer and change flags: they skip
 * the group when the flags show no change and the composer allows skipping, and otherwise call
 * their composable helpers. Tag 2 instead turns a read error into an ErrorEvent for a repository's
 * events. Tag 3 keeps the composer's structure balanced: after its skip check, every started group
 * and node is ended on every path.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.reader.ui

import F.Q_2
import X.D2_2
import X.E0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composables.ReaderSingletons
import org.readium.r2.navigator.epub.EpubNavigatorFragment
import org.readium.r2.shared.util.Url
import org.readium.r2.shared.util.data.ReadError
import app.reader2.EditorFragment
import app.reader2.EntryRepository
import app.reader2.ErrorEvent
import app.feedback.toErrorMessage
import reader.OverlayPointerInput
import settings.SettingsState
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy

class ReaderComposeLambda(
    @JvmField val tag: Int,
    @JvmField val captured: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (tag) {
            0 -> {
                val composer = p1 as Composer
                // Skipping needs both conditions: the flags must report no change and the composer
                // must allow it. Otherwise the captured String is passed on with the composer.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    D2_2.b(captured as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Captured is cast to the zero-argument function passed first, and
                    // ReaderSingletons.okLabel is passed as the content argument.
                    val content = ReaderSingletons.okLabel
                    E0_2.l(captured as () -> Any?, null, false, null, null, null, null, null, null, content, composer,
                        805306368, 510)
                }
                return Unit
            }
            2 -> {
                val url = p1 as Url
                val error = p2 as ReadError
                val listener = captured as EpubNavigatorFragment.Listener?
                if (listener != null) {
                    val repository = listener as EntryRepository
                    val event = ErrorEvent(error.toErrorMessage())
                    repository.events.send(event)
                }
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                val dirty = (p2 as Number).toInt() and 3
                // Only the no-change case may return early. With changed inputs the body always
                // runs and opens its groups.
                if (dirty == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                composer.startReplaceableGroup(-1925687546)
                val fragment = captured as EditorFragment
                // The overlay part sits in its own replaceable group. Toggling overlayVisible
                // therefore adds or removes that group without shifting the box node that follows.
                if (fragment.overlayVisible.value as Boolean) {
                    val fillMaxSize: Modifier = androidx.compose.foundation.layout.c_2.c
                    composer.startReplaceableGroup(-1925679549)
                    // The pointer handler is rebuilt only when the fragment instance changes or
                    // nothing has been stored yet, so recompositions keep the same
                    // OverlayPointerInput.
                    val changed = composer.changedInstance(fragment)
                    var pointerBlock = composer.rememberedValue()
                    if (changed || pointerBlock === Composer.Empty) {
                        pointerBlock = OverlayPointerInput(fragment, null)
                        composer.updateRememberedValue(pointerBlock)
                    }
                    val block = pointerBlock as (Any?, Any?) -> Any?
                    composer.endReplaceableGroup()
                    // Full-size box that receives pointer input while the overlay is shown
                    F.q_2.a(G0.y_2.a(fillMaxSize, Unit, block), composer, 0)
                }
                composer.endReplaceableGroup()
                // Box layout node whose content is the fragment's composable
                val boxModifier = n0.a_2.b(androidx.compose.foundation.layout.c_2.c, Q_2(3, 4))
                // The layout aligns content top-start and does not propagate minimum constraints,
                // reusing a cached policy where one exists.
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val modifier = composer.materialize(boxModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                // The node is created on first composition and reused on later ones, between
                // startReusableNode and endNode.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                a0.d_2.U(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                a0.d_2.U(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is written only on insertion or when the remembered value
                // differs, which avoids redundant node updates.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    r2.g_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                a0.d_2.U(ComposeUiNode.SetModifier, composer, modifier)
                // Content is composed before endNode, so it becomes a child of this box node.
                fragment.Content(composer, 6)
                composer.endNode()
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                // The same skip rule applies as in tag 0, but the String comes from the captured
                // SettingsState's label.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    D2_2.b((captured as SettingsState).label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
        }
    }
}
