// Obfuscated name of Compose runtime's ComposerImpl (internal): its members are the Composer's own.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package a0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

typealias q_2 = Composer

fun Composer.T(key: Int): Composer = startRestartGroup(key)
fun Composer.f(value: Any?): Boolean = changed(value)
fun Composer.h(value: Any?): Boolean = changedInstance(value)
fun Composer.g(value: Boolean): Boolean = changed(value)
fun Composer.d(value: Int): Boolean = changed(value)
fun Composer.x(): Boolean = skipping
fun Composer.L() = skipToGroupEnd()
fun Composer.R(key: Int) = startReplaceGroup(key)
fun Composer.G(): Any? = rememberedValue()
fun Composer.b0(value: Any?) = updateRememberedValue(value)
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.r(): ScopeUpdateScope? = endRestartGroup()
fun Composer.k(key: CompositionLocal<*>): Any? = consume(key)
val Composer.P: Int get() = compoundKeyHash
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.V() = startReusableNode()
val Composer.O: Boolean get() = inserting
fun <T> Composer.l(factory: () -> T) = createNode(factory)
fun Composer.e0() = useNode()

/** The restart scope's block (RecomposeScopeImpl's field): set, it is the scope's update. */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.d: Any?
    get() = null
    set(block) = updateScope(block as (Composer, Int) -> Unit)
