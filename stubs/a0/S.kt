// Obfuscated name of Compose runtime's StructuralEqualityPolicy: u is the policy itself.
package a0

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

object S {
    @JvmField
    val u: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
