/*
 * Binds three values into the DAO's shared tint statement, runs it in a transaction, and returns
 * the statement through release() even when the update fails.
 */
package app.cache.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

import org.soldenex.wsreader.data.db.AppDatabase;
import app.book.EntryItem;

/**
 * Sets TINT and STYLE of one highlight, chosen by ID, and returns Unit.INSTANCE.
 */
public final class UpdateTintStyleCallable implements Callable {

  public final ReaderDao dao;
  public final int       tint;
  public final EntryItem style;
  public final long      id;

  public UpdateTintStyleCallable(ReaderDao dao, int tint, EntryItem style, long id) {
    this.dao   = dao;
    this.tint  = tint;
    this.style = style;
    this.id    = id;
  }

  @Override
  public final Object call() {
    SharedSQLiteStatement sharedStatement = dao.updateTintStatement;
    AppDatabase database        = dao.database;
    SupportSQLiteStatement statement = sharedStatement.acquire();
    // Bind order follows SET TINT = ?, STYLE = ? WHERE ID = ?. The int tint widens to the long
    // that bindLong() takes, and the style goes in as its value string.
    statement.bindLong(1, tint);

    statement.bindString(2, style.value);

    statement.bindLong(3, id);

    try {
      database.beginTransaction();
      try {
        statement.executeUpdateDelete();
        // Reached only when the update returns, so a throwing update ends the transaction without
        // committing it.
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
