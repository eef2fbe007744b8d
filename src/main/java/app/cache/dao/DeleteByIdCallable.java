package app.cache.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

import org.soldenex.wsreader.data.db.AppDatabase;

/**
 * Deletes a book, bookmark or highlight by its id.
 */
public final class DeleteByIdCallable implements Callable {

  public final int  kind;
  public final long id;

  public final ReaderDao dao;

  public DeleteByIdCallable(ReaderDao dao, long id, int kind) {
    this.kind = kind;
    this.dao  = dao;
    this.id   = id;
  }

  @Override
  public final Object call() {

    // Kind 0 uses deleteBookStatement, 1 deleteBookmarkStatement and any other value
    // deleteHighlightStatement. Every branch returns Unit.INSTANCE.
    switch (kind) {
      case 0: {
        SharedSQLiteStatement sharedStatement = dao.deleteBookStatement;
        AppDatabase database        = dao.database;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // The id goes to position 1, the only placeholder in each DELETE.
        statement.bindLong(1, id);

        // The outer finally passes the statement back to release() even when beginTransaction(), executeUpdateDelete() or
        // endTransaction() throws. The inner finally runs endTransaction() whether or not
        // executeUpdateDelete() succeeds, and setTransactionSuccessful() only follows one that
        // returned.
        try {
          database.beginTransaction();
          try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
          } finally {
            database.endTransaction();
          }
        } finally {
          sharedStatement.release(statement);
        }
        return Unit.INSTANCE;
      }
      case 1: {
        SharedSQLiteStatement sharedStatement = dao.deleteBookmarkStatement;
        AppDatabase database        = dao.database;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindLong(1, id);

        try {
          database.beginTransaction();
          try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
          } finally {
            database.endTransaction();
          }
        } finally {
          sharedStatement.release(statement);
        }
        return Unit.INSTANCE;
      }
      default: {
        SharedSQLiteStatement sharedStatement = dao.deleteHighlightStatement;
        AppDatabase database        = dao.database;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindLong(1, id);

        try {
          database.beginTransaction();
          try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
          } finally {
            database.endTransaction();
          }
        } finally {
          sharedStatement.release(statement);
        }
        return Unit.INSTANCE;
      }
    }
  }
}
