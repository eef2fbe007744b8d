package app.cache.dao;

import B3.B_2;

import G3.j_2;

import L5.A_2;

import java.util.concurrent.Callable;

import org.soldenex.wsreader.data.db.AppDatabase;
import app.book.EntryItem;

/**
 * Sets TINT and STYLE of one highlight, chosen by ID, and returns A_2.a.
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
    ReaderDao   readerDao       = dao;
    B_2         sharedStatement = readerDao.updateTintStatement;
    AppDatabase database        = readerDao.database;
    j_2         statement       = sharedStatement.a();
    // Positions follow "SET TINT = ?, STYLE = ? WHERE ID = ?": 1 is tint, 2 is style.value, 3 is
    // id.
    statement.s(tint, 1);

    statement.j(2, style.value);

    statement.s(id, 3);

    try {
      database.b();
      try {
        statement.a();
        database.m();
      } finally {
        database.j();
      }
    } finally {
      sharedStatement.e(statement);
    }
    return A_2.a;
  }
}
