/*
 * Builds the insert adapters and shared update and delete statements from one database, then
 * exposes books and bookmarks through BookSource. Reads become Flows that re-run a
 * BookQueryCallable when their table changes, and writes run an InsertRowCallable or
 * DeleteByIdCallable through CoroutinesRoom.execute. The callables reach back into this object's
 * public fields for the database, adapters and statements.
 */
package app.cache.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import org.soldenex.wsreader.data.db.AppDatabase_Impl;

import app.book.Book;
import app.book.Bookmark;
import app.data.BookSource;
import app.data.Converters;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * DAO for books, bookmarks and highlights.
 */
public final class ReaderDao implements BookSource {

  public final AppDatabase_Impl             database;
  /**
   * Insert the book
   */
  public final RowInsertAdapter             bookInsertAdapter;
  public final RowInsertAdapter             bookmarkInsertAdapter;
  public final HighlightInsertAdapter       highlightInsertAdapter;

  public final SqlStatement deleteBookStatement;
  public final SqlStatement updateAnnotationStatement;
  public final SqlStatement updateTintStatement;
  public final Converters   converters = new Converters();
  public final SqlStatement deleteBookmarkStatement;
  public final SqlStatement deleteHighlightStatement;
  public final SqlStatement updateProgressionStatement;

  /**
   * Each integer passed below is the kind that selects the SQL in RowInsertAdapter or
   * SqlStatement. For example, 0 gives DELETE FROM books and 5 the progression UPDATE, so a field
   * name and its kind must match.
   */
  public ReaderDao(final AppDatabase_Impl database) {
    super();
    this.database          = database;
    bookInsertAdapter      = new RowInsertAdapter(database, 0);
    bookmarkInsertAdapter  = new RowInsertAdapter(database, 1);
    highlightInsertAdapter = new HighlightInsertAdapter(this, database);
    deleteBookStatement =
        new SqlStatement(database,
                         0);
    updateAnnotationStatement =
        new SqlStatement(database,
                         1);
    updateTintStatement =
        new SqlStatement(database,
                         2);
    deleteBookmarkStatement =
        new SqlStatement(database,
                         3);
    deleteHighlightStatement =
        new SqlStatement(database,
                         4);
    updateProgressionStatement =
        new SqlStatement(database,
                         5);
  }

  /**
   * The book's bookmarks, queried again each time the bookmarks table changes.
   */
  @Override
  public Flow<List<Bookmark>> bookmarksForBook(long bookId) {
    // One placeholder, bound at position 1 to bookId before the query goes into the callable.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bookmarks WHERE book_id = ?", 1);
    query.bindLong(1, bookId);
    // false means the read runs outside a transaction. The table array is what Room watches to
    // trigger a new query.
    return CoroutinesRoom.createFlow(database, false, new String[] {"bookmarks"}, new BookQueryCallable(this, query, 2));
  }

  @Override
  public Flow<List<Book>> getAllBooks() {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM books ORDER BY creation_date DESC", 0);
    return CoroutinesRoom.createFlow(database, false, new String[] {"books"}, new BookQueryCallable(this, query, 1));
  }

  @Override
  public Object insertBook(Book book, Continuation<? super Long> continuation) {
    // true asks Room to run the callable in a transaction, and the callable also opens its own
    // around the insert. The Object return follows the Kotlin suspend convention: either a result
    // or a suspension marker.
    return CoroutinesRoom.execute(database, true, new InsertRowCallable(this, book, 0), continuation);
  }

  @Override
  public Object deleteBook(long id, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new DeleteByIdCallable(this, id, 0), continuation);
  }
}
