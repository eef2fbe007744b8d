package app.cache.dao;

import app.book.Book;
import app.book.Bookmark;
import app.book.Highlight;

import java.util.concurrent.Callable;

import org.soldenex.wsreader.data.db.AppDatabase;
import org.json.JSONException;

/**
 * Runs one insert and returns the id from the adapter's insertAndReturnId(). Kind 0 takes a Book,
 * 1 a Bookmark and any other value a Highlight; value must be of that type or the cast throws
 * ClassCastException.
 */
public final class InsertRowCallable implements Callable {

  public final int       kind;

  public final ReaderDao dao;
  public final Object    value;

  public InsertRowCallable(ReaderDao dao, Object value, int kind) {
    this.kind  = kind;
    this.dao   = dao;
    this.value = value;
  }

  @Override
  public final Object call() throws JSONException {
    switch (kind) {
      case 0: {
        AppDatabase database = dao.database;
        database.beginTransaction();
        Long id;
        // endTransaction() is in finally, so it runs even when insertAndReturnId() throws;
        // setTransactionSuccessful() is reached only after insertAndReturnId() returns.
        try {
          id = dao.bookInsertAdapter.insertAndReturnId((Book) value);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return id;
      }

      case 1: {
        AppDatabase database = dao.database;
        database.beginTransaction();
        Long id;
        try {
          id = dao.bookmarkInsertAdapter.insertAndReturnId((Bookmark) value);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return id;
      }

      default: {
        AppDatabase database = dao.database;
        database.beginTransaction();
        Long id;
        try {
          id = dao.highlightInsertAdapter.insertAndReturnId((Highlight) value);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return id;
      }
    }
  }
}
