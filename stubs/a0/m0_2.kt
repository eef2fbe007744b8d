// Obfuscated name of Compose runtime's ScopeUpdateScope (a restart group's scope); d is updateScope's block (RecomposeScopeImpl's field): set, it is the scope's update.
package a0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

typealias m0_2 = ScopeUpdateScope

@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.d: Any?
    get() = null
    set(block) = updateScope(block as (Composer, Int) -> Unit)
