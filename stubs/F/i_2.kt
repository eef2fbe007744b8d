// Obfuscated name of foundation's Arrangement.SpacedAligned (internal there): built by Arrangement.spacedBy.
package F

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

fun i_2(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
