/*
 * Implements two three-argument composable bodies chosen by tag. Tag 0 receives a RowScope,
 * applies content to argument to get a label String, and passes it on with the theme's labelMedium
 * style. Any other tag receives a ColumnScope and remembers an ExpandedStateReference wrapping the
 * MutableState in argument. It then calls content as a ComposableLambda with the scope and that
 * reference, forwarding adjusted change flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.reader.ui

import X.D2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlin.reflect.KFunction
import menu.ExpandedStateReference
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.internal.ComposableLambda

class ReaderMenuLambda(
    @JvmField val content: Function<*>,
    @JvmField val argument: Any?,
    @JvmField val tag: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (tag) {
            0 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The body is skipped only when the flags report no change and the composer allows
                // skipping.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = (content as (Any?) -> Any?).invoke(argument) as String
                    val typographyLocal = LocalTypography
                    D2_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(typographyLocal) as Typography).labelMedium, composer, 0, 0, 65534)
                }
                return Unit
            }
            else -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // If the caller left the scope's state bits empty, they are filled here: 4 when
                // the composer sees a changed scope, 2 when it does not.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-1906882434)
                    var reference = composer.rememberedValue()
                    // Nothing keys this remembered value, so the reference is created once and
                    // reused on later compositions even if argument later holds a different state.
                    if (reference === Composer.Empty) {
                        reference = ExpandedStateReference(argument as MutableState<*>)
                        composer.updateRememberedValue(reference)
                    }
                    val stateReference = reference as KFunction<*>
                    composer.endReplaceableGroup()
                    // Keeps the scope bits of changed and ORs in 0x30 for the reference argument.
                    // For example, changed 0x14 gives 0x34.
                    val contentChanged: Int = changed and 0xe or 0x30
                    (content as ComposableLambda).invoke(scope, stateReference, composer, contentChanged)
                }
                return Unit
            }
        }
    }
}
