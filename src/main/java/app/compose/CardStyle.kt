package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

/** The font of the cards' texts. */
val appFontFamily: FontFamily = FontFamily.Default

@Composable
fun isDarkTheme(): Boolean = isSystemInDarkTheme()

/** [modifier] with a grey fill behind the element when [selected]. */
fun highlightIfSelected(selected: Boolean, modifier: Modifier): Modifier =
    if (selected) modifier.background(Color.Gray.copy(alpha = 0.3f)) else modifier
