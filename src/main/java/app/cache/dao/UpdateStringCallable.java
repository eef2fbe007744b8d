package app.cache.dao;

import B3.B_2;

import G3.j_2;

import L5.A_2;

import java.util.concurrent.Callable;

import org.soldenex.wsreader.data.db.AppDatabase;

/**
 * Sets one text column by id. Kind 0 writes the highlight ANNOTATION and any other value the book
 * progression. It always returns A_2.a.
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
        ReaderDao   readerDao       = dao;
        B_2         sharedStatement = readerDao.updateAnnotationStatement;
        AppDatabase database        = readerDao.database;
        j_2         statement       = sharedStatement.a();
        // Positions follow the SQL: 1 is the new text, 2 the id in the WHERE clause. The text is
        // passed on without a null check.
        statement.j(1, text);

        statement.s(id, 2);

        // e() in the outer finally runs whether or not the update throws.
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
        B_2         sharedStatement = readerDao.updateProgressionStatement;
        AppDatabase database        = readerDao.database;
        j_2         statement       = sharedStatement.a();
        statement.j(1, text);

        statement.s(id, 2);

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
