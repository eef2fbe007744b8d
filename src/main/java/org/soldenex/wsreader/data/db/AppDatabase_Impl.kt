/*
 * Creates, opens, checks and clears the app's four-table SQLite schema through Room.
 * createOpenHelper gives Room a delegate that calls createTables when the database is created and
 * validateTables when it is opened, so the DDL and the expected TableInfo entries must describe
 * the same schema. The identity hash passed to RoomOpenHelper must equal the one createTables
 * stores. onOpen turns on foreign keys and then starts the invalidation tracker that
 * createInvalidationTracker builds over the same four tables. bookSource returns one lazily built
 * ReaderDao bound to this database, and clearAllTables empties every table in a single
 * transaction.
 */
package org.soldenex.wsreader.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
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
    /**
     * Built on the first bookSource call and reused afterwards, so every caller shares one
     * ReaderDao over this database.
     */
    private val readerDao by lazy { ReaderDao(this) }

    override fun bookSource(): BookSource = readerDao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The 1 passed here is the schema version; Room compares it with the version of an
        // existing database file to decide between creating, opening and migrating.
        val delegate = object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) = createTables(db)

            // IF EXISTS lets this run on a database where some of the four tables were never
            // created; room_master_table is not dropped here.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `books`")
                db.execSQL("DROP TABLE IF EXISTS `bookmarks`")
                db.execSQL("DROP TABLE IF EXISTS `highlights`")
                db.execSQL("DROP TABLE IF EXISTS `catalogs`")
            }

            // Nothing is seeded after creation; all four tables start empty.
            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                // The highlights' foreign key deletes them with their book only when this is on.
                db.execSQL("PRAGMA foreign_keys = ON")
                // This attaches the tracker from createInvalidationTracker to the open connection,
                // after foreign keys are on; writes to the watched tables then notify observers.
                internalInitInvalidationTracker(db)
            }

            // Room refuses to open the database when the result is false, and the message from
            // validateTables names the first table that differs.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult = validateTables(db)
        }
        // Room compares this hash with the row that createTables writes into room_master_table, so
        // both literals must stay identical.
        val callback = RoomOpenHelper(config, delegate, "a46740a5eddccb0b440e9e7fd2b05fea")
        // The platform helper is built from the configuration's factory under the database name,
        // with RoomOpenHelper as its callback, so create and open events reach the delegate above.
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    /**
     * Only these four names are watched; a table added to createTables must also be listed here
     * for its changes to reach observers.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, "books", "bookmarks", "highlights", "catalogs")

    /**
     * Only rows are removed: the tables and room_master_table stay. The transaction commits all
     * four deletions together or none of them.
     */
    override fun clearAllTables() {
        runInTransaction {
            val db = openHelper.writableDatabase
            // Highlights go before books because each highlight references a book; emptying them
            // first leaves the cascade from books with no rows to delete.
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
        fun createTables(db: SupportSQLiteDatabase) {
            // id is an INTEGER PRIMARY KEY without NOT NULL, which SQLite treats as the rowid, so
            // inserting a null id assigns the next free one. creation_date is filled in on insert
            // when it is left out.
            db.execSQL("CREATE TABLE IF NOT EXISTS `books` (`id` INTEGER, `creation_date` INTEGER DEFAULT CURRENT_TIMESTAMP, `href` TEXT NOT NULL, `title` TEXT NOT NULL, `author` TEXT, `identifier` TEXT NOT NULL, `progression` TEXT, `media_type` TEXT NOT NULL, `cover` TEXT NOT NULL, `thumbnailUrl` TEXT, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarks` (`id` INTEGER, `creation_date` INTEGER DEFAULT CURRENT_TIMESTAMP, `book_id` INTEGER NOT NULL, `resource_index` INTEGER NOT NULL, `resource_href` TEXT NOT NULL, `resource_type` TEXT NOT NULL, `resource_title` TEXT NOT NULL, `location` TEXT NOT NULL, `locator_text` TEXT NOT NULL, PRIMARY KEY(`id`))")
            // At most one bookmark per book and location: a second row with the same book_id and
            // location violates this index.
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_bookmarks_book_id_location` ON `bookmarks` (`book_id`, `location`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `highlights` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CREATION_DATE` INTEGER DEFAULT CURRENT_TIMESTAMP, `BOOK_ID` INTEGER NOT NULL, `STYLE` TEXT NOT NULL, `TINT` INTEGER NOT NULL DEFAULT 0, `HREF` TEXT NOT NULL, `TYPE` TEXT NOT NULL, `TITLE` TEXT DEFAULT NULL, `TOTAL_PROGRESSION` REAL NOT NULL DEFAULT 0, `LOCATIONS` TEXT NOT NULL DEFAULT '{}', `TEXT` TEXT NOT NULL DEFAULT '{}', `ANNOTATION` TEXT NOT NULL DEFAULT '', FOREIGN KEY(`BOOK_ID`) REFERENCES `books`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            // Indexes BOOK_ID, the column that lookups by book and the cascade from books search
            // on.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_highlights_BOOK_ID` ON `highlights` (`BOOK_ID`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `catalogs` (`id` INTEGER, `title` TEXT NOT NULL, `href` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a46740a5eddccb0b440e9e7fd2b05fea')")
        }

        /**
         * The tables are checked in a fixed order, and the first mismatch is returned with both
         * the expected and the found schema. Each entry must match createTables exactly, including
         * default text with its quotes, such as "'{}'".
         */
        @JvmStatic
        fun validateTables(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
            // Each Column gives name, type, not-null flag, position in the primary key (1 for the
            // first key column, 0 when it is not part of the key), default text and origin. For
            // example, books.id is INTEGER, nullable and key column 1, matching PRIMARY KEY(`id`)
            // without NOT NULL in createTables.
            val bookColumns = HashMap<String, TableInfo.Column>(10)
            bookColumns["id"] = TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY)
            // The default is compared as the text written in the DDL, so CURRENT_TIMESTAMP appears
            // here without quotes.
            bookColumns["creation_date"] = TableInfo.Column("creation_date", "INTEGER", false, 0, "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY)
            bookColumns["href"] = TableInfo.Column("href", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
            bookColumns["title"] = TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
            bookColumns["author"] = TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
            bookColumns["identifier"] = TableInfo.Column("identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
            bookColumns["progression"] = TableInfo.Column("progression", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
            bookColumns["media_type"] = TableInfo.Column("media_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
            bookColumns["cover"] = TableInfo.Column("cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
            bookColumns["thumbnailUrl"] = TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
            // Empty sets mean books must have no foreign keys and no indices; an extra index on
            // the stored table would also fail the check.
            val bookForeignKeys = HashSet<TableInfo.ForeignKey>(0)
            val bookIndices = HashSet<TableInfo.Index>(0)
            val booksExpected = TableInfo("books", bookColumns, bookForeignKeys, bookIndices)
            // TableInfo.read reads this table's columns, foreign keys and indices from the open
            // database. The equality check covers all three, so a difference in any of them
            // returns a failed result.
            val booksFound = TableInfo.read(db, "books")
            if (booksExpected != booksFound) {
                return RoomOpenHelper.ValidationResult(
                    false,
                    "books(org.soldenex.wsreader.data.model.Book).\n Expected:\n" + booksExpected + "\n Found:\n" + booksFound
                )
            }
            val bookmarkColumns = HashMap<String, TableInfo.Column>(9)
            bookmarkColumns["id"] = TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY)
            bookmarkColumns["creation_date"] = TableInfo.Column("creation_date", "INTEGER", false, 0, "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY)
            bookmarkColumns["book_id"] = TableInfo.Column("book_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
            bookmarkColumns["resource_index"] = TableInfo.Column("resource_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
            bookmarkColumns["resource_href"] = TableInfo.Column("resource_href", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
            bookmarkColumns["resource_type"] = TableInfo.Column("resource_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
            bookmarkColumns["resource_title"] = TableInfo.Column("resource_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
            bookmarkColumns["location"] = TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
            bookmarkColumns["locator_text"] = TableInfo.Column("locator_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
            val bookmarkForeignKeys = HashSet<TableInfo.ForeignKey>(0)
            // The index must match the one createTables builds: same name, unique, columns book_id
            // then location, both ascending.
            val bookmarkIndices = HashSet<TableInfo.Index>(1)
            bookmarkIndices.add(
                TableInfo.Index(
                    "index_bookmarks_book_id_location", true,
                    Arrays.asList("book_id", "location"), Arrays.asList("ASC", "ASC")
                )
            )
            val bookmarksExpected = TableInfo("bookmarks", bookmarkColumns, bookmarkForeignKeys, bookmarkIndices)
            val bookmarksFound = TableInfo.read(db, "bookmarks")
            if (bookmarksExpected != bookmarksFound) {
                return RoomOpenHelper.ValidationResult(
                    false,
                    "bookmarks(org.soldenex.wsreader.data.model.Bookmark).\n Expected:\n" + bookmarksExpected + "\n Found:\n" + bookmarksFound
                )
            }
            val highlightColumns = HashMap<String, TableInfo.Column>(12)
            // Only ID in highlights is marked not-null among the primary keys, because only its
            // DDL declares NOT NULL.
            highlightColumns["ID"] = TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
            highlightColumns["CREATION_DATE"] = TableInfo.Column("CREATION_DATE", "INTEGER", false, 0, "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY)
            highlightColumns["BOOK_ID"] = TableInfo.Column("BOOK_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
            highlightColumns["STYLE"] = TableInfo.Column("STYLE", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
            // Numeric defaults are compared as DDL text too, so TINT's default 0 is the string
            // "0".
            highlightColumns["TINT"] = TableInfo.Column("TINT", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY)
            highlightColumns["HREF"] = TableInfo.Column("HREF", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
            highlightColumns["TYPE"] = TableInfo.Column("TYPE", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
            // TITLE declares DEFAULT NULL, so its expected default is the text NULL rather than a
            // missing default.
            highlightColumns["TITLE"] = TableInfo.Column("TITLE", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY)
            highlightColumns["TOTAL_PROGRESSION"] = TableInfo.Column("TOTAL_PROGRESSION", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY)
            highlightColumns["LOCATIONS"] = TableInfo.Column("LOCATIONS", "TEXT", true, 0, "'{}'", TableInfo.CREATED_FROM_ENTITY)
            highlightColumns["TEXT"] = TableInfo.Column("TEXT", "TEXT", true, 0, "'{}'", TableInfo.CREATED_FROM_ENTITY)
            highlightColumns["ANNOTATION"] = TableInfo.Column("ANNOTATION", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY)
            val highlightForeignKeys = HashSet<TableInfo.ForeignKey>(1)
            // Arguments in order: referenced table, on-delete action, on-update action, local
            // columns, referenced columns. Together they mirror the clause from BOOK_ID to
            // books.id with CASCADE on delete and NO ACTION on update.
            highlightForeignKeys.add(
                TableInfo.ForeignKey(
                    "books", "CASCADE", "NO ACTION", Arrays.asList("BOOK_ID"),
                    Arrays.asList("id")
                )
            )
            // Unlike the bookmarks index, this one is not unique, because a book can have many
            // highlights.
            val highlightIndices = HashSet<TableInfo.Index>(1)
            highlightIndices.add(
                TableInfo.Index(
                    "index_highlights_BOOK_ID", false, Arrays.asList("BOOK_ID"),
                    Arrays.asList("ASC")
                )
            )
            val highlightsExpected = TableInfo("highlights", highlightColumns, highlightForeignKeys, highlightIndices)
            val highlightsFound = TableInfo.read(db, "highlights")
            if (highlightsExpected != highlightsFound) {
                return RoomOpenHelper.ValidationResult(
                    false,
                    "highlights(org.soldenex.wsreader.data.model.Highlight).\n Expected:\n" + highlightsExpected + "\n Found:\n" + highlightsFound
                )
            }
            // catalogs is checked last: four columns, id as its only key column and nullable, no
            // foreign keys and no indices.
            val catalogColumns = HashMap<String, TableInfo.Column>(4)
            catalogColumns["id"] = TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY)
            catalogColumns["title"] = TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
            catalogColumns["href"] = TableInfo.Column("href", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
            catalogColumns["type"] = TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
            val catalogForeignKeys = HashSet<TableInfo.ForeignKey>(0)
            val catalogIndices = HashSet<TableInfo.Index>(0)
            val catalogsExpected = TableInfo("catalogs", catalogColumns, catalogForeignKeys, catalogIndices)
            val catalogsFound = TableInfo.read(db, "catalogs")
            if (catalogsExpected != catalogsFound) {
                return RoomOpenHelper.ValidationResult(
                    false,
                    "catalogs(org.soldenex.wsreader.data.model.Catalog).\n Expected:\n" + catalogsExpected + "\n Found:\n" + catalogsFound
                )
            }
            // A null message together with true means every table matched.
            return RoomOpenHelper.ValidationResult(true, null)
        }
    }
}
