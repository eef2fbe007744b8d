package app.cache.dao;

import B3.k_2;

import G3.j_2;

import app.book.Book2;
import app.book.Bookmark;

import org.soldenex.wsreader.data.db.AppDatabase_Impl;

/**
 * Inserts a book (kind 0) or a bookmark.
 */
public final class RowInsertAdapter extends k_2 {

  public final int kind;

  public RowInsertAdapter(AppDatabase_Impl appDatabase_Impl, int kind) {
    super(appDatabase_Impl);
    this.kind = kind;
  }

  @Override
  public final String c() {
    switch (kind) {
      case 0:
        // OR REPLACE means a book that conflicts with an existing row, for example on id, replaces
        // that row.
        return "INSERT OR REPLACE INTO `books` (`id`,`creation_date`,`href`,`title`,`author`,`identifier`,`progression`,`media_type`,`cover`,`thumbnailUrl`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      default:
        // OR IGNORE means a bookmark that conflicts with an existing row is skipped without an
        // error.
        return "INSERT OR IGNORE INTO `bookmarks` (`id`,`creation_date`,`book_id`,`resource_index`,`resource_href`,`resource_type`,`resource_title`,`location`,`locator_text`) VALUES (?,?,?,?,?,?,?,?,?)";
    }
  }

  @Override
  public final void f(j_2 statement, Object entity) {
    switch (kind) {
      case 0: {
        // Positions 1 to 10 follow the column list of the books SQL. id, creationDate, author,
        // progression and thumbnailUrl take n() when null. The other five fields are passed as
        // they are.
        Book2 book2 = (Book2) entity;
        Long id = book2.id;
        if (id == null) {
          statement.n(1);
        } else {
          statement.s(id, 1);
        }
        Long creationDate = book2.creationDate;
        if (creationDate == null) {
          statement.n(2);
        } else {
          statement.s(creationDate, 2);
        }
        statement.j(3, book2.href);
        statement.j(4, book2.title);
        String author = book2.author;
        if (author == null) {
          statement.n(5);
        } else {
          statement.j(5, author);
        }
        statement.j(6, book2.identifier);
        String progression = book2.progression;
        if (progression == null) {
          statement.n(7);
        } else {
          statement.j(7, progression);
        }
        statement.j(8, book2.mediaType);
        statement.j(9, book2.cover);
        String thumbnailUrl = book2.thumbnailUrl;
        if (thumbnailUrl == null) {
          statement.n(10);
        } else {
          statement.j(10, thumbnailUrl);
        }
        break;
      }
      default: {
        // Positions 1 to 9 follow the bookmarks column list. Only id and creationDate take n()
        // when null. bookId and resourceIndex are primitive longs.
        Bookmark bookmark = (Bookmark) entity;
        Long id = bookmark.id;
        if (id == null) {
          statement.n(1);
        } else {
          statement.s(id, 1);
        }
        Long creationDate = bookmark.creationDate;
        if (creationDate == null) {
          statement.n(2);
        } else {
          statement.s(creationDate, 2);
        }
        statement.s(bookmark.bookId, 3);
        statement.s(bookmark.resourceIndex, 4);
        statement.j(5, bookmark.resourceHref);
        statement.j(6, bookmark.resourceType);
        statement.j(7, bookmark.resourceTitle);
        statement.j(8, bookmark.location);
        statement.j(9, bookmark.locatorText);
        break;
      }
    }
  }
}
