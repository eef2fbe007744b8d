/*
 * Renders one of five fixed pieces of Compose UI through one function object whose branch is fixed
 * by kind, with the companion holding one shared instance per kind. Each branch reads a Composer
 * and an Int of changed flags from the second and third arguments and returns Unit; the first
 * argument is never read. Kind 0 builds a layout node by hand: it sets the measure policy,
 * composition locals, key hash and modifier, then runs its children and closes the node with
 * endNode(). Kinds 1 to 4 each make a single X.D2_2.b call with what t3.f_2.a0 returns for one of
 * two fixed ids.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.bookshelf

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import app.theme.appFontFamily
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize

/**
 * kind is only compared with 0 to 3, so any other value, 4 included, takes the else branch.
 */
class ComposableSlot(val kind: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                // composerArg must be an Composer and changedArg a Number, otherwise the casts throw
                // ClassCastException.
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // When changed masked with 0x11 equals 16 and skipping is true, only skipToGroupEnd() runs and
                // nothing below is emitted.
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    composer.skipToGroupEnd()
                } else {
                    // Plain Modifier, used only for the child passed to F.e_2.a near the end; the
                    // node itself gets rowModifier.
                    val modifier = Modifier
                    val rowModifier = a_2.g(c_2.a, 44)
                    val alignment = Alignment.CenterVertically
                    val measurePolicy = F.j0.b(Arrangement.Start, alignment, composer, 48)
                    val composerImpl = composer as Composer
                    // Both values are read before startReusableNode() and then written into the
                    // node through its setters below.
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    // Composed elements in rowModifier are resolved here against this composer, so
                    // the node receives a fully built modifier.
                    val materialized = composer.materialize(rowModifier)
                    val constructor = ComposeUiNode.Constructor
                    // Emit the row node, creating it only while inserting
                    composerImpl.startReusableNode()
                    // inserting is true the first time this group is composed, so a new node is
                    // built; on recomposition the node already in this slot is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    // The ComposeUiNode setters go to a0.d_2.U in a fixed order while this node is
                    // the current one: measure policy, composition locals, key hash (guarded
                    // below), then modifier.
                    a0.d_2.U(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                    a0.d_2.U(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // keyHash is written while inserting, and otherwise only when rememberedValue() differs from
                    // it.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        r2.g_2.l(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    a0.d_2.U(ComposeUiNode.SetModifier, composer, materialized)
                    // These calls run while the node is still open, so whatever they emit is
                    // placed inside it.
                    X.H1_2.c(0.0f, 0, 0, 0L, 0L, composer, null)
                    F.e_2.a(composer, c_2.l(modifier, 24))
                    val text = t3.f_2.a0(composer, 2131951762)
                    X.D2_2.b(
                        text, null, 0L, t3.f_2.O(17), null, a1.z_2.x, appFontFamily, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 1772544, 0, 130966
                    )
                    // Closes the node opened by startReusableNode(); the skip branch opens none,
                    // so the two calls stay paired.
                    composerImpl.endNode()
                }
                return Unit
            }
            // Kinds 1 and 3 are identical, as are kind 2 and the else branch; none of them opens a
            // node of its own.
            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    composer.skipToGroupEnd()
                } else {
                    X.D2_2.b(
                        t3.f_2.a0(composer, 2131951714), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070
                    )
                }
                return Unit
            }
            2 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    composer.skipToGroupEnd()
                } else {
                    X.D2_2.b(
                        t3.f_2.a0(composer, 2131951692), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070
                    )
                }
                return Unit
            }
            3 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    composer.skipToGroupEnd()
                } else {
                    X.D2_2.b(
                        t3.f_2.a0(composer, 2131951714), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070
                    )
                }
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    composer.skipToGroupEnd()
                } else {
                    X.D2_2.b(
                        t3.f_2.a0(composer, 2131951692), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070
                    )
                }
                return Unit
            }
        }
    }

    /**
     * FILLED_TONAL_BUTTON and FILLED_TONAL_BUTTON_ALT give the same output, as do TEXT_BUTTON and
     * TEXT_BUTTON_ALT.
     */
    companion object {
        @JvmField
        val CARD = ComposableSlot(0)

        @JvmField
        val FILLED_TONAL_BUTTON = ComposableSlot(1)

        @JvmField
        val TEXT_BUTTON = ComposableSlot(2)

        @JvmField
        val FILLED_TONAL_BUTTON_ALT = ComposableSlot(3)

        @JvmField
        val TEXT_BUTTON_ALT = ComposableSlot(4)
    }
}
