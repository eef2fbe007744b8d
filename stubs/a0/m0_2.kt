// Obfuscated name of Compose runtime's ScopeUpdateScope (a restart group's scope); d is updateScope's block.
package a0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

typealias m0_2 = ScopeUpdateScope

@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.d: (Composer, Int) -> Any?
    get() = throw UnsupportedOperationException("updateScope's block is write-only")
    set(block) = updateScope(block as (Composer, Int) -> Unit)
