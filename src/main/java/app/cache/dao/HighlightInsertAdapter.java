/*
 * Binds a Highlight to Room's insert statement for the highlights table. Room calls createQuery
 * for the SQL and then bind once for each entity it inserts. The twelve placeholders are bound in
 * the order the column list names them. INSERT OR ABORT makes a conflicting row fail that insert.
 */
package app.cache.dao;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.book.Highlight;

import org.soldenex.wsreader.data.db.AppDatabase_Impl;

/**
 * Inserts a highlight. An id of 0 gets the next ID; STYLE holds the style's value, LOCATIONS and
 * TEXT hold JSON, as BookQueryCallable reads them back.
 */
public final class HighlightInsertAdapter extends EntityInsertionAdapter {

  public final ReaderDao dao;

  public HighlightInsertAdapter(ReaderDao dao, AppDatabase_Impl database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    return "INSERT OR ABORT INTO `highlights` (`ID`,`CREATION_DATE`,`BOOK_ID`,`STYLE`,`TINT`,`HREF`,`TYPE`,`TITLE`,`TOTAL_PROGRESSION`,`LOCATIONS`,`TEXT`,`ANNOTATION`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    Highlight highlight = (Highlight) entity;
    statement.bindLong(1, highlight.getId());
    Long creationDate = highlight.getCreation();
    // Creation date and title are the only columns bound as NULL when they are missing. Every
    // other column is bound from a non-null value.
    if (creationDate == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, creationDate);
    }
    statement.bindLong(3, highlight.getBookId());
    statement.bindString(4, highlight.getStyle().value);
    statement.bindLong(5, highlight.getTint());
    statement.bindString(6, highlight.getHref());
    statement.bindString(7, highlight.getType());
    String title = highlight.getTitle();
    if (title == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, title);
    }
    statement.bindDouble(9, highlight.getTotalProgression());
    // Locations are stored as the JSON text of the locator's locations.
    statement.bindString(10, highlight.getLocations().toJSON().toString());
    // The text goes through the DAO's converters, so it is written in the same JSON form that
    // Converters.textFromString parses.
    statement.bindString(11, dao.converters.textToString(highlight.getText()));
    statement.bindString(12, highlight.getAnnotation());
  }
}
