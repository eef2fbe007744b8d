// Obfuscated name of foundation's ColumnScope.
package F

typealias x_2 = androidx.compose.foundation.layout.ColumnScope
