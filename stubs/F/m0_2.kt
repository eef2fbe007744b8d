// Obfuscated name of foundation's RowScope.
package F

typealias m0_2 = androidx.compose.foundation.layout.RowScope
