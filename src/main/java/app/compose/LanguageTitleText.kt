package app.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.soldenex.wsreader.helpers.book.BookLanguage
import app.navigation.routes.BottomBarScreen

// kind 0: centered language name inside a card; otherwise: label shown inside an AnimatedVisibility
fun LanguageTitleText(kind: Int, textColor: Color, item: Any): @Composable Any.() -> Unit = {
	when(kind) {
		// Kind 0 expects a BookLanguage item and any other kind a BottomBarScreen. Any other item
		// type throws ClassCastException at the cast.
		0 -> {
			Box(modifier=Modifier.fillMaxSize(), contentAlignment=Alignment.Center) {
				// The language name is a string resource id, resolved with stringResource.
				val language = item as BookLanguage
				Text(stringResource(language.name), modifier=Modifier.padding(2.dp), color=textColor,
					fontStyle=MaterialTheme.typography.headlineMedium.fontStyle, fontWeight=FontWeight.Medium,
					fontFamily=appFontFamily, overflow=TextOverflow.Ellipsis, maxLines=1)
			}
		}
		else -> {
			Text(stringResource((item as BottomBarScreen).labelRes), modifier=Modifier.padding(start=4.dp),
				color=textColor, fontSize=14.sp, fontFamily=appFontFamily)
		}
	}
}
