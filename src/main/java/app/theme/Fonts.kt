package app.theme

import androidx.compose.ui.text.font.FontFamily

/** The font of the sheets' titles. */
val headingFontFamily: FontFamily = FontFamily.Default

/** The font of the settings cards' texts. */
val bodyFontFamily: FontFamily = FontFamily.Default
