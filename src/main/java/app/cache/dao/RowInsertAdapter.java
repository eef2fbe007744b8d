/*
 * Supplies the INSERT text and the parameter binding for Room's EntityInsertionAdapter, which uses
 * createQuery() to prepare the statement and calls bind() for each entity before executing it. The
 * kind picks books or bookmarks and must match the type of entity passed to bind(), or the cast
 * throws ClassCastException.
 */
package app.cache.dao;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.book.Book;
import app.book.Bookmark;

import org.soldenex.wsreader.data.db.AppDatabase_Impl;

/**
 * Inserts a book (kind 0) or a bookmark.
 */
public final class RowInsertAdapter extends EntityInsertionAdapter {

  /**
   * 0 selects books, and every other value selects bookmarks, in both createQuery() and bind().
   */
  public final int kind;

  public RowInsertAdapter(AppDatabase_Impl database, int kind) {
    super(database);
    this.kind = kind;
  }

  /**
   * The two conflict rules differ: a book whose key already exists replaces the stored row, while
   * a conflicting bookmark is skipped and the stored one kept.
   */
  @Override
  public final String createQuery() {
    switch (kind) {
      case 0:
        return "INSERT OR REPLACE INTO `books` (`id`,`creation_date`,`href`,`title`,`author`,`identifier`,`progression`,`media_type`,`cover`,`thumbnailUrl`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      default:
        return "INSERT OR IGNORE INTO `bookmarks` (`id`,`creation_date`,`book_id`,`resource_index`,`resource_href`,`resource_type`,`resource_title`,`location`,`locator_text`) VALUES (?,?,?,?,?,?,?,?,?)";
    }
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    // Each bind index is the 1-based position of its ? in the SQL above. Reordering either the
    // column list or these calls moves values into the wrong columns.
    switch (kind) {
      case 0: {
        // Positions 1 to 10 follow the column list of the books SQL. id, creationDate, author,
        // progression and thumbnailUrl take bindNull() when null. The other five fields are passed as
        // they are.
        Book book = (Book) entity;
        Long id = book.id;
        if (id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, id);
        }
        Long creationDate = book.creationDate;
        if (creationDate == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, creationDate);
        }
        statement.bindString(3, book.href);
        statement.bindString(4, book.title);
        String author = book.author;
        if (author == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, author);
        }
        statement.bindString(6, book.identifier);
        String progression = book.progression;
        if (progression == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, progression);
        }
        statement.bindString(8, book.mediaType);
        statement.bindString(9, book.cover);
        String thumbnailUrl = book.thumbnailUrl;
        if (thumbnailUrl == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, thumbnailUrl);
        }
        // break keeps the book branch from falling through into the Bookmark cast.
        break;
      }
      default: {
        // Positions 1 to 9 follow the bookmarks column list. Only id and creationDate take bindNull()
        // when null. bookId and resourceIndex are primitive longs.
        Bookmark bookmark = (Bookmark) entity;
        // A null id binds NULL at position 1, leaving that column's value to SQLite and the table
        // definition.
        Long id = bookmark.id;
        if (id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, id);
        }
        Long creationDate = bookmark.creationDate;
        if (creationDate == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, creationDate);
        }
        statement.bindLong(3, bookmark.bookId);
        statement.bindLong(4, bookmark.resourceIndex);
        statement.bindString(5, bookmark.resourceHref);
        statement.bindString(6, bookmark.resourceType);
        statement.bindString(7, bookmark.resourceTitle);
        statement.bindString(8, bookmark.location);
        statement.bindString(9, bookmark.locatorText);
        break;
      }
    }
  }
}
