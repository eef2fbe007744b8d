package org.soldenex.wsreader.data.db

import androidx.room.RoomDatabase
import app.data.BookSource

/**
 * The app's Room database: books, bookmarks, highlights and catalogs. Room builds it as
 * [AppDatabase_Impl].
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun bookSource(): BookSource
}
