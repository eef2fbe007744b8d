// Obfuscated name of Compose's ComposeUiNode.Companion: the layout node's constructor and setters.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package M0

import androidx.compose.ui.node.ComposeUiNode

object j_2 {
    @JvmField val b: () -> Any = ComposeUiNode.Constructor
    @JvmField val d: Function2<*, *, Unit> = ComposeUiNode.SetModifier
    @JvmField val e: Function2<*, *, Unit> = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val f: Function2<*, *, Unit> = ComposeUiNode.SetMeasurePolicy
    @JvmField val g: Function2<*, *, Unit> = ComposeUiNode.SetCompositeKeyHash
}
