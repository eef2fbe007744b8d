/*
 * Two small Material pieces for the book screens: a button with a leading icon and a label, and a
 * determinate progress ring fed a whole-number percentage.
 */
package app.bookdetail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** A book's action (Read, Download or Cancel): its icon and label. */
@Composable
fun BookActionButton(label: String, icon: ImageVector, onClick: () -> Unit) {
    Button(onClick = onClick) {
        // The icon has no content description because the label beside it already names the
        // action.
        Icon(icon, contentDescription = null, modifier = Modifier.size(ButtonDefaults.IconSize))
        Text(label, Modifier.padding(start = ButtonDefaults.IconSpacing))
    }
}

/** A download's progress, in percent. */
@Composable
fun BookStatusIndicator(progress: Int) {
    // The percentage becomes the 0..1 fraction the indicator takes, so 42 draws 0.42 of the ring.
    CircularProgressIndicator(progress = { progress / 100f }, modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
}
