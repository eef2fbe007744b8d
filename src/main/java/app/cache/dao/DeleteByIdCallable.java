package app.cache.dao;

import B3.B_2;

import G3.j_2;

import L5.A_2;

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
    // deleteHighlightStatement. Every branch returns A_2.a.
    switch (kind) {
      case 0: {
        ReaderDao   readerDao       = dao;
        B_2         sharedStatement = readerDao.deleteBookStatement;
        AppDatabase database        = readerDao.database;
        j_2         statement       = sharedStatement.a();
        // The id goes to position 1, the only placeholder in each DELETE.
        statement.s(id, 1);

        // The outer finally passes the statement back to e() even when b(), a() or j() throws. The
        // inner finally runs j() whether or not a() succeeds, and m() only follows a() that
        // returned.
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
      case 1: {
        ReaderDao   readerDao       = dao;
        B_2         sharedStatement = readerDao.deleteBookmarkStatement;
        AppDatabase database        = readerDao.database;
        j_2         statement       = sharedStatement.a();
        statement.s(id, 1);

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
      default: {
        ReaderDao   readerDao       = dao;
        B_2         sharedStatement = readerDao.deleteHighlightStatement;
        AppDatabase database        = readerDao.database;
        j_2         statement       = sharedStatement.a();
        statement.s(id, 1);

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
  }
}
