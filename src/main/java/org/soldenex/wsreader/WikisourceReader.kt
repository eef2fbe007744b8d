package org.soldenex.wsreader

import android.app.Application
import androidx.room.Room
import api.BooksApi
import app.availability.PreferenceUtil
import app.cache.dao.ReaderDao
import app.download.DownloadController
import app.reader2.BookRepository
import org.soldenex.wsreader.data.db.AppDatabase
import app.settings.SettingsStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import app.reader.settings2.ReaderPreferences
import org.readium.r2.navigator.epub.EpubPreferencesSerializer
import org.readium.r2.navigator.epub.EpubPublicationPreferencesFilter
import org.readium.r2.navigator.epub.EpubSharedPreferencesFilter
import dagger.hilt.internal.GeneratedComponentManager
import settings.PresetRepository

/**
 * The application. Its Hilt singleton component is the application itself: it holds the objects
 * that live as long as the process.
 */
class WikisourceReader : Application(), GeneratedComponentManager<Any?>, SettingsStore {
    override val preferenceUtil by lazy { PreferenceUtil(this) }
    val database by lazy { Room.databaseBuilder(this, AppDatabase::class.java, "database").build() }
    /** The reader's preferences, shared and each book's, kept in a DataStore. */
    val presetRepository by lazy {
        PresetRepository(
            PreferenceDataStoreFactory.create { preferencesDataStoreFile("reader_preferences") }, ReaderPreferences::class,
            EpubSharedPreferencesFilter, EpubPublicationPreferencesFilter, EpubPreferencesSerializer(), ReaderPreferences(),
        )
    }
    val readerRepository by lazy { BookRepository(this, database.bookSource() as ReaderDao) }

    val downloadController by lazy { DownloadController(this) }

    /** The catalogue API: at the system property catalogue.url when set (as the tests and the start set it), else at R.string.catalogue_url. */
    val booksApi by lazy { BooksApi(System.getProperty("catalogue.url") ?: getString(R.string.catalogue_url)) }

    override fun generatedComponent(): Any? = this
}
