package app.ui.theme

import androidx.compose.ui.text.font.FontFamily

/** The app's font: the system's. */
val AppFontFamily: FontFamily = FontFamily.Default
