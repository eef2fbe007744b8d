/*
 * Checks how the preset repository splits reader preferences. Writing through book 1's collector
 * stores the theme for other books but the reading direction only for book 1. Book 2 therefore
 * sees SEPIA without RTL, while book 1 keeps both settings.
 */
package settings

import app.reader.settings.ReaderTheme
import app.reader.settings.TextDirection
import app.reader.settings2.ReaderPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.soldenex.wsreader.WikisourceReader

@RunWith(RobolectricTestRunner::class)
class PresetRepositoryTest {
    private val repository = (RuntimeEnvironment.getApplication() as WikisourceReader).presetRepository

    @Test
    fun aBookKeepsItsOwnPreferencesAndSharesTheRest() = runBlocking {
        repository.loadPreset(1).collector(ReaderPreferences(theme = ReaderTheme.SEPIA, readingProgression = TextDirection.RTL))
        assertEquals(ReaderPreferences(theme = ReaderTheme.SEPIA), repository.loadPreset(2).preferences.value)
        assertEquals(ReaderPreferences(theme = ReaderTheme.SEPIA, readingProgression = TextDirection.RTL), repository.loadPreset(1).preferences.value)
    }
}
