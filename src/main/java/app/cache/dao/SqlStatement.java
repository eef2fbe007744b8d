/*
 * Maps a kind number to one fixed UPDATE or DELETE that Room's SharedSQLiteStatement prepares and
 * shares.
 */
package app.cache.dao;

import androidx.room.SharedSQLiteStatement;

import org.soldenex.wsreader.data.db.AppDatabase_Impl;

public final class SqlStatement extends SharedSQLiteStatement {

  public final int kind;

  public SqlStatement(AppDatabase_Impl database, int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  public final String createQuery() {
    // Callers bind by ? order: kind 2 takes tint, style, then ID, and kinds 1 and 5 take the text,
    // then the id.
    switch (kind) {
      case 0:
        return "DELETE FROM books WHERE id = ?";
      case 1:
        return "UPDATE HIGHLIGHTS SET ANNOTATION = ? WHERE ID = ?";
      case 2:
        return "UPDATE HIGHLIGHTS SET TINT = ?, STYLE = ? WHERE ID = ?";
      case 3:
        return "DELETE FROM bookmarks WHERE id = ?";
      case 4:
        return "DELETE FROM HIGHLIGHTS WHERE ID = ?";
      default:
        return "UPDATE books SET progression = ? WHERE id= ?";
    }
  }
}
