@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package settings

import androidx.compose.runtime.Composer
import app.reader.ui.DropdownMenuContent
import app.reader.ui.ReaderMenuLambda
import app.reader.ui.ReaderUiComposables
import app.ui.common.CommonComposables
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.internal.composableLambda

/**
 * A settings row's value, chosen by kind: a menu of the values showing the one in effect (0), or a
 * stepper, the value between two buttons (1). Each field's type depends on kind.
 */
class ItemValueContent private constructor(
    private val kind: Int,
    private val label: Any?,
    private val onChange: Any?,
    private val state: Any?,
    private val options: Any?
) : (Composer, Int) -> Unit {

    /**
     * Kind 1. Note that onChange (the step up) comes first here, unlike the field order.
     */
    constructor(onChange: () -> Any?, label: (Any?) -> Any?, state: Comparable<*>?, options: () -> Any?) :
        this(1, label, onChange, state, options)

    /**
     * Kind 0. options must be the item list, and onChange must be a one-argument function.
     */
    constructor(label: (Any?) -> Any?, state: Any?, options: List<*>, onChange: (Any?) -> Any?) :
        this(0, label, onChange, state, options)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The body runs unless the low two bits equal exactly 0x2 and skipping is true. For
                // example, 0x3 or 0x0 always runs it.
                if ((changed and 0x3) != 0x2 || !composer.skipping) {
                    val labelOf = label as (Any?) -> Any?
                    CommonComposables.DropdownMenuButton(
                        composableLambda(composer, -467354865, true, ReaderMenuLambda(labelOf, state, 0)),
                        composableLambda(composer, -1059142602, true, DropdownMenuContent(options as List<*>, onChange as (Any?) -> Any?, labelOf, 0)),
                        composer, 54)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if ((changed and 0x3) != 0x2 || !composer.skipping) {
                    // Row: icon button, value text, icon button
                    val verticalAlignment = Alignment.CenterVertically
                    // Children are placed 16f apart and aligned by z.
                    val horizontalArrangement = Arrangement.spacedBy(16.dp)
                    val modifier = Modifier
                    val measurePolicy = F.j0.b(horizontalArrangement, verticalAlignment, composer, 54)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // The node setup below must stay between startReusableNode() and the closing endNode(). The
                    // three children are emitted between them.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    a0.d_2.U(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                    a0.d_2.U(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on first insertion or when the stored value
                    // differs.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        r2.g_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    a0.d_2.U(ComposeUiNode.SetModifier, composer, materialized)
                    X.E0_2.h(onChange as () -> Any?, null, false, null, null, ReaderUiComposables.leadingIconContent, composer, 196608, 30)
                    // label must return a String for state, or the cast throws. The text has a
                    // 30f size constraint from m.
                    X.D2_2.b((label as (Any?) -> Any?).invoke(state as Comparable<*>) as String,
                        androidx.compose.foundation.layout.c_2.m(modifier, 30f, 0.0f, 2), 0L, 0L, null, null, null, 0L,
                        null, TextAlign.Center, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 130556)
                    X.E0_2.h(options as () -> Any?, null, false, null, null, ReaderUiComposables.trailingIconContent, composer, 196608, 30)
                    // Closes the row. It pairs with startReusableNode() above.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
