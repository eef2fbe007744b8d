package app.tts

import java.util.Locale

/**
 * A language the voice can read in.
 */
data class LanguageOption(val locale: Locale)
