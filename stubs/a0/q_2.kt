// Obfuscated name of Compose runtime's ComposerImpl (internal there: its Composer interface stands in); its members as extensions.
package a0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

typealias q_2 = Composer

fun Composer.T(key: Int): Composer = startRestartGroup(key)

fun Composer.x(): Boolean = skipping

fun Composer.L() = skipToGroupEnd()

fun Composer.r(): ScopeUpdateScope? = endRestartGroup()

fun Composer.h(value: Any?): Boolean = changedInstance(value)

fun Composer.e(value: Long): Boolean = changed(value)

@OptIn(InternalComposeApi::class)
fun <T> Composer.k(key: CompositionLocal<T>): T = consume(key)

fun Composer.R(key: Int) = startReplaceGroup(key)

fun Composer.G(): Any? = rememberedValue()

fun Composer.b0(value: Any?) = updateRememberedValue(value)

fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
