/*
 * Binds a string and an id into one of the DAO's shared UPDATE statements, runs it inside a
 * database transaction, then hands the statement back.
 */
package app.cache.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

import org.soldenex.wsreader.data.db.AppDatabase;

/**
 * Sets one text column by id. Kind 0 writes the highlight ANNOTATION and any other value the book
 * progression. It always returns Unit.INSTANCE.
 */
public final class UpdateStringCallable implements Callable {

  public final int  kind;
  public final long id;

  public final ReaderDao dao;
  public final String    text;

  public UpdateStringCallable(ReaderDao dao, String text, long id, int kind) {
    this.kind = kind;
    this.dao  = dao;
    this.text = text;
    this.id   = id;
  }

  @Override
  public final Object call() {
    switch (kind) {
      case 0: {
        SharedSQLiteStatement sharedStatement = dao.updateAnnotationStatement;
        AppDatabase database        = dao.database;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // Position 1 is the new value and position 2 the row id, matching the SET ... = ? WHERE
        // ... = ? shape of SqlStatement kinds 1 and 5.
        statement.bindString(1, text);

        statement.bindLong(2, id);

        // release() in the outer finally runs whether or not the update throws.
        try {
          database.beginTransaction();
          // endTransaction() runs in the inner finally either way. Only when executeUpdateDelete()
          // returns is the transaction marked successful, so a failed update is not committed.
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
      // Every kind other than 0 lands here and writes the book progression column instead.
      default: {
        SharedSQLiteStatement sharedStatement = dao.updateProgressionStatement;
        AppDatabase database        = dao.database;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindString(1, text);

        statement.bindLong(2, id);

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
