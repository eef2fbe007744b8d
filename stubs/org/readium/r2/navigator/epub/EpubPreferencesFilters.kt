// Stand-in for Readium's EpubSharedPreferencesFilter and EpubPublicationPreferencesFilter: the part of an EPUB book's preferences shared by all books, and the part that is the book's own (reading progression, language, spread, vertical text).
package org.readium.r2.navigator.epub

import app.reader.settings.Preferences
import app.reader.settings.PreferencesTransform
import app.reader.settings2.ReaderPreferences

object EpubSharedPreferencesFilter : PreferencesTransform {
    override fun merge(preferences: Preferences): Preferences =
        (preferences as ReaderPreferences).copy(readingProgression = null, language = null, spread = null, verticalText = null)
}

object EpubPublicationPreferencesFilter : PreferencesTransform {
    override fun merge(preferences: Preferences): Preferences = (preferences as ReaderPreferences).let {
        ReaderPreferences(readingProgression = it.readingProgression, language = it.language, spread = it.spread, verticalText = it.verticalText)
    }
}
