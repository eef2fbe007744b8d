/*
 * Builds the content lambda for a language card laid out as a row. A rounded image box takes one
 * third of the width, and a text column takes the other two thirds, with the title, subtitle and
 * caption stacked and centred vertically. The image box and each text pass their modifier through
 * highlightIfSelected with the same selected flag.
 */
package app.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import org.soldenex.wsreader.R

// Card content: cover image on the left, title, subtitle and caption on the right
fun LanguageCard(selected: Boolean, imageUrl: String?, title: String, subtitle:
	String, caption: String): @Composable ColumnScope.() -> Unit = {

	Row(modifier=Modifier.fillMaxSize()) {
		// In dark theme the image box is filled with onSurface; in light theme it uses the surface
		// colour tinted for 4 dp elevation.
		val imageBackground = if (isDarkTheme()) MaterialTheme.colorScheme.onSurface
			else MaterialTheme.colorScheme.surfaceColorAtElevation(4.dp)
		// Weights 1.5 and 3 give the image 1.5 of 4.5 parts, one third of the row. Padding comes
		// before clip, so a 10 dp margin sits outside the rounded corners, and clip comes before
		// background, so the fill follows the corners.
		Box(modifier=highlightIfSelected(selected, Modifier.weight(1.5f).padding(10.dp).clip(RoundedCornerShape(6))
			.background(imageBackground, RectangleShape))) {
			// A null or empty URL shows the local placeholder, cropped to fill the box. Otherwise
			// Coil loads the URL with a crossfade and shows the same placeholder while it loads.
			if (!imageUrl.isNullOrEmpty()) {
				val imgRequest = ImageRequest.Builder(LocalContext.current).data(imageUrl).crossfade(true).build()
				AsyncImage(model=imgRequest, contentDescription=stringResource(R.string.vk_image_placeholder),
					modifier=Modifier.fillMaxSize(), placeholder=painterResource(R.drawable.ic_placeholder))
			} else {
				Image(painter=painterResource(R.drawable.ic_placeholder), contentDescription=stringResource(R.string.vk_image_placeholder),
					modifier=Modifier.fillMaxSize(), contentScale=ContentScale.Crop)
			}
		}
		Column(modifier=Modifier.weight(3f).fillMaxHeight()) {
			// Equal-weight spacers above and below share the free height, which centres the three
			// texts vertically.
			Spacer(modifier=Modifier.weight(1f))
			Text(title, modifier=highlightIfSelected(selected, Modifier.padding(start=12.dp, top=2.dp, end=8.dp).fillMaxWidth()),
				color=MaterialTheme.colorScheme.onSurface, fontSize=16.sp, fontStyle=MaterialTheme.typography.headlineMedium.fontStyle,
				fontWeight=FontWeight.SemiBold, fontFamily=appFontFamily, overflow=TextOverflow.Ellipsis, maxLines=2)
			// The offset is added after highlightIfSelected and lifts the subtitle 4 dp towards
			// the title. No overflow is set, so text past two lines is clipped without an
			// ellipsis.
			Text(subtitle, modifier=highlightIfSelected(selected, Modifier.padding(start=12.dp, end=8.dp)).offset(y=(-4).dp),
				color=MaterialTheme.colorScheme.onSurface, fontSize=14.sp, fontStyle=MaterialTheme.typography.bodySmall.fontStyle,
				fontFamily=appFontFamily, lineHeight=20.sp, maxLines=2)
			// The caption has no maxLines, so long text grows downward and shrinks the spacers.
			Text(caption, modifier=highlightIfSelected(selected, Modifier.padding(start=12.dp, end=8.dp)),
				color=MaterialTheme.colorScheme.onSurface, fontSize=15.sp, fontStyle=MaterialTheme.typography.bodyMedium.fontStyle,
				fontWeight=FontWeight.Medium, fontFamily=appFontFamily)
			Spacer(modifier=Modifier.weight(1f))
		}
	}
}
