/*
 * Shows the button label, which depends on whether reset is enabled.
 */
package settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.ButtonContent(
    resetEnabled: Boolean
) {
    // The early return keeps both labels from showing.
    if (resetEnabled) {
        Text("Reset")
        return
    }
    Text("Presets")
}
