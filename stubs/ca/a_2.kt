// Obfuscated holder of material-icons statics: y is the "change color" icon (Icons.Filled.Edit).
package ca

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmStatic
    fun y(): ImageVector = Icons.Filled.Edit
}
