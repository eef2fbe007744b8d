package org.soldenex.wsreader.data.db

import A6.F_2
import C3.a
import G3.f
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.cache.dao.ReaderDao
import app.data.BookSource
import java.util.Arrays

/**
 * The implementation that Room looks up for [AppDatabase]: its open helper creates and checks the
 * schema (version 1), and it hands out the one [ReaderDao].
 */
class AppDatabase_Impl : AppDatabase() {
    private val readerDao by lazy { ReaderDao(this) }

    override fun bookSource(): BookSource = readerDao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val delegate = object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) = createTables(db)

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `books`")
                db.execSQL("DROP TABLE IF EXISTS `bookmarks`")
                db.execSQL("DROP TABLE IF EXISTS `highlights`")
                db.execSQL("DROP TABLE IF EXISTS `catalogs`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                // The highlights' foreign key deletes them with their book only when this is on.
                db.execSQL("PRAGMA foreign_keys = ON")
                internalInitInvalidationTracker(db)
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult = validateTables(db)
        }
        val callback = RoomOpenHelper(config, delegate, "a46740a5eddccb0b440e9e7fd2b05fea")
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, "books", "bookmarks", "highlights", "catalogs")

    override fun clearAllTables() {
        runInTransaction {
            val db = openHelper.writableDatabase
            db.execSQL("DELETE FROM `highlights`")
            db.execSQL("DELETE FROM `bookmarks`")
            db.execSQL("DELETE FROM `books`")
            db.execSQL("DELETE FROM `catalogs`")
        }
    }

    companion object {
        /**
         * IF NOT EXISTS makes a repeated run harmless. INSERT OR REPLACE keeps a single row with
         * id 42 in the master table.
         */
        @JvmStatic
        fun createTables(db: G3.c_2) {
            db.f("CREATE TABLE IF NOT EXISTS `books` (`id` INTEGER, `creation_date` INTEGER DEFAULT CURRENT_TIMESTAMP, `href` TEXT NOT NULL, `title` TEXT NOT NULL, `author` TEXT, `identifier` TEXT NOT NULL, `progression` TEXT, `media_type` TEXT NOT NULL, `cover` TEXT NOT NULL, `thumbnailUrl` TEXT, PRIMARY KEY(`id`))")
            db.f("CREATE TABLE IF NOT EXISTS `bookmarks` (`id` INTEGER, `creation_date` INTEGER DEFAULT CURRENT_TIMESTAMP, `book_id` INTEGER NOT NULL, `resource_index` INTEGER NOT NULL, `resource_href` TEXT NOT NULL, `resource_type` TEXT NOT NULL, `resource_title` TEXT NOT NULL, `location` TEXT NOT NULL, `locator_text` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.f("CREATE UNIQUE INDEX IF NOT EXISTS `index_bookmarks_book_id_location` ON `bookmarks` (`book_id`, `location`)")
            db.f("CREATE TABLE IF NOT EXISTS `highlights` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CREATION_DATE` INTEGER DEFAULT CURRENT_TIMESTAMP, `BOOK_ID` INTEGER NOT NULL, `STYLE` TEXT NOT NULL, `TINT` INTEGER NOT NULL DEFAULT 0, `HREF` TEXT NOT NULL, `TYPE` TEXT NOT NULL, `TITLE` TEXT DEFAULT NULL, `TOTAL_PROGRESSION` REAL NOT NULL DEFAULT 0, `LOCATIONS` TEXT NOT NULL DEFAULT '{}', `TEXT` TEXT NOT NULL DEFAULT '{}', `ANNOTATION` TEXT NOT NULL DEFAULT '', FOREIGN KEY(`BOOK_ID`) REFERENCES `books`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.f("CREATE INDEX IF NOT EXISTS `index_highlights_BOOK_ID` ON `highlights` (`BOOK_ID`)")
            db.f("CREATE TABLE IF NOT EXISTS `catalogs` (`id` INTEGER, `title` TEXT NOT NULL, `href` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.f("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            db.f("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a46740a5eddccb0b440e9e7fd2b05fea')")
        }

        /**
         * The tables are checked in a fixed order, and the first mismatch is returned with both
         * the expected and the found schema. Each entry must match createTables exactly, including
         * default text with its quotes, such as "'{}'".
         */
        @JvmStatic
        fun validateTables(db: G3.c_2): F_2 {
            val bookColumns = HashMap<String, C3.a_2>(10)
            bookColumns["id"] = C3.a_2(1, 1, "id", "INTEGER", null, false)
            bookColumns["creation_date"] = C3.a_2(0, 1, "creation_date", "INTEGER", "CURRENT_TIMESTAMP", false)
            bookColumns["href"] = C3.a_2(0, 1, "href", "TEXT", null, true)
            bookColumns["title"] = C3.a_2(0, 1, "title", "TEXT", null, true)
            bookColumns["author"] = C3.a_2(0, 1, "author", "TEXT", null, false)
            bookColumns["identifier"] = C3.a_2(0, 1, "identifier", "TEXT", null, true)
            bookColumns["progression"] = C3.a_2(0, 1, "progression", "TEXT", null, false)
            bookColumns["media_type"] = C3.a_2(0, 1, "media_type", "TEXT", null, true)
            bookColumns["cover"] = C3.a_2(0, 1, "cover", "TEXT", null, true)
            bookColumns["thumbnailUrl"] = C3.a_2(0, 1, "thumbnailUrl", "TEXT", null, false)
            val bookForeignKeys = HashSet<C3.b_2>(0)
            val bookIndices = HashSet<C3.d_2>(0)
            val booksExpected = C3.e_2("books", bookColumns, bookForeignKeys, bookIndices)
            val booksFound = C3.e_2.a(db, "books")
            if (booksExpected != booksFound) {
                return F_2(
                    "books(org.soldenex.wsreader.data.model.Book).\n Expected:\n" + booksExpected + "\n Found:\n" + booksFound,
                    false
                )
            }
            val bookmarkColumns = HashMap<String, C3.a_2>(9)
            bookmarkColumns["id"] = C3.a_2(1, 1, "id", "INTEGER", null, false)
            bookmarkColumns["creation_date"] = C3.a_2(0, 1, "creation_date", "INTEGER", "CURRENT_TIMESTAMP", false)
            bookmarkColumns["book_id"] = C3.a_2(0, 1, "book_id", "INTEGER", null, true)
            bookmarkColumns["resource_index"] = C3.a_2(0, 1, "resource_index", "INTEGER", null, true)
            bookmarkColumns["resource_href"] = C3.a_2(0, 1, "resource_href", "TEXT", null, true)
            bookmarkColumns["resource_type"] = C3.a_2(0, 1, "resource_type", "TEXT", null, true)
            bookmarkColumns["resource_title"] = C3.a_2(0, 1, "resource_title", "TEXT", null, true)
            bookmarkColumns["location"] = C3.a_2(0, 1, "location", "TEXT", null, true)
            bookmarkColumns["locator_text"] = C3.a_2(0, 1, "locator_text", "TEXT", null, true)
            val bookmarkForeignKeys = HashSet<C3.b_2>(0)
            val bookmarkIndices = HashSet<C3.d_2>(1)
            bookmarkIndices.add(
                C3.d_2(
                    "index_bookmarks_book_id_location", true,
                    Arrays.asList("book_id", "location"), Arrays.asList("ASC", "ASC")
                )
            )
            val bookmarksExpected = C3.e_2("bookmarks", bookmarkColumns, bookmarkForeignKeys, bookmarkIndices)
            val bookmarksFound = C3.e_2.a(db, "bookmarks")
            if (bookmarksExpected != bookmarksFound) {
                return F_2(
                    "bookmarks(org.soldenex.wsreader.data.model.Bookmark).\n Expected:\n" + bookmarksExpected + "\n Found:\n" + bookmarksFound,
                    false
                )
            }
            val highlightColumns = HashMap<String, C3.a_2>(12)
            // Only ID in highlights is marked not-null among the primary keys, because only its
            // DDL declares NOT NULL.
            highlightColumns["ID"] = C3.a_2(1, 1, "ID", "INTEGER", null, true)
            highlightColumns["CREATION_DATE"] = C3.a_2(0, 1, "CREATION_DATE", "INTEGER", "CURRENT_TIMESTAMP", false)
            highlightColumns["BOOK_ID"] = C3.a_2(0, 1, "BOOK_ID", "INTEGER", null, true)
            highlightColumns["STYLE"] = C3.a_2(0, 1, "STYLE", "TEXT", null, true)
            highlightColumns["TINT"] = C3.a_2(0, 1, "TINT", "INTEGER", "0", true)
            highlightColumns["HREF"] = C3.a_2(0, 1, "HREF", "TEXT", null, true)
            highlightColumns["TYPE"] = C3.a_2(0, 1, "TYPE", "TEXT", null, true)
            highlightColumns["TITLE"] = C3.a_2(0, 1, "TITLE", "TEXT", "NULL", false)
            highlightColumns["TOTAL_PROGRESSION"] = C3.a_2(0, 1, "TOTAL_PROGRESSION", "REAL", "0", true)
            highlightColumns["LOCATIONS"] = C3.a_2(0, 1, "LOCATIONS", "TEXT", "'{}'", true)
            highlightColumns["TEXT"] = C3.a_2(0, 1, "TEXT", "TEXT", "'{}'", true)
            highlightColumns["ANNOTATION"] = C3.a_2(0, 1, "ANNOTATION", "TEXT", "''", true)
            val highlightForeignKeys = HashSet<C3.b_2>(1)
            highlightForeignKeys.add(
                C3.b_2(
                    "books", "CASCADE", "NO ACTION", Arrays.asList("BOOK_ID"),
                    Arrays.asList("id")
                )
            )
            val highlightIndices = HashSet<C3.d_2>(1)
            highlightIndices.add(
                C3.d_2(
                    "index_highlights_BOOK_ID", false, Arrays.asList("BOOK_ID"),
                    Arrays.asList("ASC")
                )
            )
            val highlightsExpected = C3.e_2("highlights", highlightColumns, highlightForeignKeys, highlightIndices)
            val highlightsFound = C3.e_2.a(db, "highlights")
            if (highlightsExpected != highlightsFound) {
                return F_2(
                    "highlights(org.soldenex.wsreader.data.model.Highlight).\n Expected:\n" + highlightsExpected + "\n Found:\n" + highlightsFound,
                    false
                )
            }
            val catalogColumns = HashMap<String, C3.a_2>(4)
            catalogColumns["id"] = C3.a_2(1, 1, "id", "INTEGER", null, false)
            catalogColumns["title"] = C3.a_2(0, 1, "title", "TEXT", null, true)
            catalogColumns["href"] = C3.a_2(0, 1, "href", "TEXT", null, true)
            catalogColumns["type"] = C3.a_2(0, 1, "type", "INTEGER", null, true)
            val catalogForeignKeys = HashSet<C3.b_2>(0)
            val catalogIndices = HashSet<C3.d_2>(0)
            val catalogsExpected = C3.e_2("catalogs", catalogColumns, catalogForeignKeys, catalogIndices)
            val catalogsFound = C3.e_2.a(db, "catalogs")
            if (catalogsExpected != catalogsFound) {
                return F_2(
                    "catalogs(org.soldenex.wsreader.data.model.Catalog).\n Expected:\n" + catalogsExpected + "\n Found:\n" + catalogsFound,
                    false
                )
            }
            // A null message together with true means every table matched.
            return F_2(null as String?, true)
        }
    }
}
