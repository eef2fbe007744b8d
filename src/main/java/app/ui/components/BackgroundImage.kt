package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/** An image drawn over the whole of [modifier]'s bounds at [alpha]. */
@Composable
fun BackgroundImage(resId: Int, modifier: Modifier, alpha: Float) {
    Image(painterResource(resId), null, modifier, contentScale = ContentScale.Crop, alpha = alpha)
}
