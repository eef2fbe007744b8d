/*
 * Turns a prepared Room query into entity objects. call() opens a cursor on the DAO's database,
 * looks up every column index by name before touching any row, then builds Book, Bookmark or
 * Highlight objects from the rows. The kind given at construction picks both the mapping and when
 * the query is handed back with release(). Single-row kinds release it at the end of call(), while
 * list kinds keep it for later runs and release it in finalize(). ReaderDao builds these callables
 * with an already bound query and hands them to Room's coroutine helpers.
 */
package app.cache.dao;

import androidx.room.RoomSQLiteQuery;

import org.readium.r2.shared.publication.Locator;

import android.database.Cursor;


import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

import org.json.JSONException;
import org.json.JSONObject;

import app.book.Book;
import app.book.Bookmark;
import app.book.EntryItem;
import app.book.Highlight;
import app.data.Converters;

/**
 * Runs one read query and maps its rows. Kind 0 gives one Book, 1 a list of books, 2 a list of
 * bookmarks, 3 a list of highlights, and any other value one Highlight.
 */
public final class BookQueryCallable implements Callable {

  /**
   * Fixed at construction. It picks the row mapping in call() and also whether finalize() releases
   * the query, so the two switches must agree on which kinds are lists.
   */
  public final int       kind;

  /**
   * Arrives with its arguments already bound, since ReaderDao binds them before building the
   * callable. call() never binds anything itself.
   */
  public final RoomSQLiteQuery query;
  /**
   * Only its database field is used, to run the query.
   */
  public final ReaderDao dao;

  /**
   * Stores the arguments without running anything. ReaderDao uses kind 2 for a book's bookmarks
   * and kind 1 for all books.
   */
  public BookQueryCallable(ReaderDao dao, RoomSQLiteQuery query, int kind) {
    this.kind  = kind;
    this.dao   = dao;
    this.query = query;
  }

  /**
   * Each branch follows the same order: open the cursor, resolve all column indices, read rows,
   * then close the cursor in finally so it is closed even when mapping throws. Only the highlight
   * kinds can throw JSONException, from parsing LOCATIONS.
   */
  @Override
  public final Object call() throws JSONException {
    switch (kind) {
      case 0: {
        Book book = null;
        // The null argument means no CancellationSignal, so the read cannot be cancelled once
        // started.
        Cursor cursor = dao.database.query(query, null);
        try {
          // getColumnIndexOrThrow fails before any row is read if the result lacks one of these
          // names, so a query selecting fewer columns than books has cannot be used with kind 0.
          int idIndex           = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          int creationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creation_date");
          int hrefIndex         = CursorUtil.getColumnIndexOrThrow(cursor, "href");
          int titleIndex        = CursorUtil.getColumnIndexOrThrow(cursor, "title");
          int authorIndex       = CursorUtil.getColumnIndexOrThrow(cursor, "author");
          int identifierIndex   = CursorUtil.getColumnIndexOrThrow(cursor, "identifier");
          int progressionIndex  = CursorUtil.getColumnIndexOrThrow(cursor, "progression");
          int mediaTypeIndex    = CursorUtil.getColumnIndexOrThrow(cursor, "media_type");
          int coverIndex        = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
          int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
          // Only the first row is read. With three matching rows the result is the Book from the
          // first; with none, book stays null and null is returned.
          if (cursor.moveToFirst()) {
            // Nullable columns are checked with isNull() first, so a NULL id or creation date
            // becomes a null Long rather than whatever getLong() yields for NULL.
            Long   id           = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
            Long   creationDate = cursor.isNull(creationDateIndex) ? null : Long.valueOf(cursor.getLong(creationDateIndex));
            String href         = cursor.getString(hrefIndex);
            String title        = cursor.getString(titleIndex);
            String author       = cursor.isNull(authorIndex) ? null : cursor.getString(authorIndex);
            String identifier   = cursor.getString(identifierIndex);
            String progression  = cursor.isNull(progressionIndex) ? null : cursor.getString(progressionIndex);
            String mediaType    = cursor.getString(mediaTypeIndex);
            String cover        = cursor.getString(coverIndex);
            String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
            // The ten values go to the Book constructor in the same order as the columns in
            // RowInsertAdapter's books INSERT, so a round trip keeps each field in place.
            book = new Book(id, creationDate, href, title, author, identifier, progression, mediaType, cover, thumbnailUrl);
          }
        } finally {
          // The single-row kinds (0 and default) call query.release() here. The list kinds 1 to 3
          // leave that to finalize().
          cursor.close();
          query.release();
        }
        return book;
      }
      case 1: {
        // Unlike kind 0, nothing in this branch releases query. CoroutinesRoom.createFlow runs
        // this same callable again after each change to the observed table, so the bound query has
        // to stay usable between runs.
        Cursor cursor = dao.database.query(query, null);
        ArrayList books;
        try {
          int idIndex           = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          int creationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creation_date");
          int hrefIndex         = CursorUtil.getColumnIndexOrThrow(cursor, "href");
          int titleIndex        = CursorUtil.getColumnIndexOrThrow(cursor, "title");
          int authorIndex       = CursorUtil.getColumnIndexOrThrow(cursor, "author");
          int identifierIndex   = CursorUtil.getColumnIndexOrThrow(cursor, "identifier");
          int progressionIndex  = CursorUtil.getColumnIndexOrThrow(cursor, "progression");
          int mediaTypeIndex    = CursorUtil.getColumnIndexOrThrow(cursor, "media_type");
          int coverIndex        = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
          int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
          // The list is sized from the row count up front. An empty result gives an empty list,
          // never null.
          books = new ArrayList(cursor.getCount());
          // A fresh cursor sits before the first row, so the first moveToNext() lands on row 0 and
          // the loop reads every row once in query order. getAllBooks orders them by creation_date
          // descending.
          while (cursor.moveToNext()) {
            Long   id           = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
            Long   creationDate = cursor.isNull(creationDateIndex) ? null : Long.valueOf(cursor.getLong(creationDateIndex));
            String href         = cursor.getString(hrefIndex);
            String title        = cursor.getString(titleIndex);
            String author       = cursor.isNull(authorIndex) ? null : cursor.getString(authorIndex);
            String identifier   = cursor.getString(identifierIndex);
            String progression  = cursor.isNull(progressionIndex) ? null : cursor.getString(progressionIndex);
            String mediaType    = cursor.getString(mediaTypeIndex);
            String cover        = cursor.getString(coverIndex);
            String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
            books.add(new Book(id, creationDate, href, title, author, identifier, progression, mediaType, cover, thumbnailUrl));
          }
        } finally {
          cursor.close();
        }
        return books;
      }
      case 2: {
        Cursor cursor = dao.database.query(query, null);
        ArrayList bookmarks;
        try {
          // Bookmark columns are lower case, matching the bookmarks INSERT in RowInsertAdapter.
          int idIndex            = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          int creationDateIndex  = CursorUtil.getColumnIndexOrThrow(cursor, "creation_date");
          int bookIdIndex        = CursorUtil.getColumnIndexOrThrow(cursor, "book_id");
          int resourceIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resource_index");
          int resourceHrefIndex  = CursorUtil.getColumnIndexOrThrow(cursor, "resource_href");
          int resourceTypeIndex  = CursorUtil.getColumnIndexOrThrow(cursor, "resource_type");
          int resourceTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resource_title");
          int locationIndex      = CursorUtil.getColumnIndexOrThrow(cursor, "location");
          int locatorTextIndex   = CursorUtil.getColumnIndexOrThrow(cursor, "locator_text");
          bookmarks = new ArrayList(cursor.getCount());
          while (cursor.moveToNext()) {
            Long   id            = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
            Long   creationDate  = cursor.isNull(creationDateIndex) ? null : Long.valueOf(cursor.getLong(creationDateIndex));
            // book_id and resource_index are read as primitive longs with no isNull() check,
            // unlike id and creation_date, which become null Longs.
            long   bookId        = cursor.getLong(bookIdIndex);
            long   resourceIndex = cursor.getLong(resourceIndexIndex);
            String resourceHref  = cursor.getString(resourceHrefIndex);
            String resourceType  = cursor.getString(resourceTypeIndex);
            String resourceTitle = cursor.getString(resourceTitleIndex);
            String location      = cursor.getString(locationIndex);
            String locatorText   = cursor.getString(locatorTextIndex);
            bookmarks.add(new Bookmark(id, creationDate, bookId, resourceIndex, resourceHref, resourceType, resourceTitle, location, locatorText));
          }
        } finally {
          cursor.close();
        }
        return bookmarks;
      }
      case 3: {
        Cursor cursor = dao.database.query(query, null);
        ArrayList highlights;
        try {
          // Highlight columns are looked up by upper-case names, the same ones the HIGHLIGHTS
          // statements in SqlStatement use.
          int idIndex               = CursorUtil.getColumnIndexOrThrow(cursor, "ID");
          int creationDateIndex     = CursorUtil.getColumnIndexOrThrow(cursor, "CREATION_DATE");
          int bookIdIndex           = CursorUtil.getColumnIndexOrThrow(cursor, "BOOK_ID");
          int styleIndex            = CursorUtil.getColumnIndexOrThrow(cursor, "STYLE");
          int tintIndex             = CursorUtil.getColumnIndexOrThrow(cursor, "TINT");
          int hrefIndex             = CursorUtil.getColumnIndexOrThrow(cursor, "HREF");
          int typeIndex             = CursorUtil.getColumnIndexOrThrow(cursor, "TYPE");
          int titleIndex            = CursorUtil.getColumnIndexOrThrow(cursor, "TITLE");
          int totalProgressionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "TOTAL_PROGRESSION");
          int locationsIndex        = CursorUtil.getColumnIndexOrThrow(cursor, "LOCATIONS");
          int textIndex             = CursorUtil.getColumnIndexOrThrow(cursor, "TEXT");
          int annotationIndex       = CursorUtil.getColumnIndexOrThrow(cursor, "ANNOTATION");
          highlights = new ArrayList(cursor.getCount());
          while (cursor.moveToNext()) {
            // Here ID is a primitive long, unlike the nullable id of books and bookmarks.
            long      id               = cursor.getLong(idIndex);
            Long      creationDate     = cursor.isNull(creationDateIndex) ? null : Long.valueOf(cursor.getLong(creationDateIndex));
            long      bookId           = cursor.getLong(bookIdIndex);
            // STYLE and TEXT are stored as strings and turned back into EntryItem and Locator.Text by
            // Converters.
            EntryItem style            = Converters.styleFromString(cursor.getString(styleIndex));
            int       tint             = cursor.getInt(tintIndex);
            String    href             = cursor.getString(hrefIndex);
            String    type             = cursor.getString(typeIndex);
            String    title            = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
            // TOTAL_PROGRESSION is read as a double and TINT as an int, the same int that
            // UpdateTintStyleCallable binds with bindLong.
            double    totalProgression = cursor.getDouble(totalProgressionIndex);
            String    locationsJson    = cursor.getString(locationsIndex);
            JSONObject locationsObject;
            // A NULL LOCATIONS column hands Locator.Locations.fromJSON a null object. Malformed JSON makes the
            // JSONObject constructor throw JSONException, which leaves call() after the finally
            // has closed the cursor.
            if (locationsJson != null) {
              locationsObject = new JSONObject(locationsJson);
            } else {
              locationsObject = null;
            }
            // Both outcomes of the check above reach fromJSON, so it is called once per row
            // whatever LOCATIONS holds.
            Locator.Locations locations = Locator.Locations.fromJSON(locationsObject);
            Locator.Text text  = Converters.textFromString(cursor.getString(textIndex));
            String annotation = cursor.getString(annotationIndex);
            // Twelve values are passed in column-lookup order, from ID through ANNOTATION.
            highlights.add(new Highlight(id, creationDate, bookId, style, tint, href, type, title, totalProgression, locations, text, annotation));
          }
        } finally {
          cursor.close();
        }
        // As with the other list kinds, an empty result gives an empty list and query stays bound
        // for finalize().
        return highlights;
      }
      default: {
        Highlight highlight = null;
        // This uses the same column lookups and row mapping as kind 3, but reads only the first
        // row.
        Cursor cursor = dao.database.query(query, null);
        try {
          int idIndex               = CursorUtil.getColumnIndexOrThrow(cursor, "ID");
          int creationDateIndex     = CursorUtil.getColumnIndexOrThrow(cursor, "CREATION_DATE");
          int bookIdIndex           = CursorUtil.getColumnIndexOrThrow(cursor, "BOOK_ID");
          int styleIndex            = CursorUtil.getColumnIndexOrThrow(cursor, "STYLE");
          int tintIndex             = CursorUtil.getColumnIndexOrThrow(cursor, "TINT");
          int hrefIndex             = CursorUtil.getColumnIndexOrThrow(cursor, "HREF");
          int typeIndex             = CursorUtil.getColumnIndexOrThrow(cursor, "TYPE");
          int titleIndex            = CursorUtil.getColumnIndexOrThrow(cursor, "TITLE");
          int totalProgressionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "TOTAL_PROGRESSION");
          int locationsIndex        = CursorUtil.getColumnIndexOrThrow(cursor, "LOCATIONS");
          int textIndex             = CursorUtil.getColumnIndexOrThrow(cursor, "TEXT");
          int annotationIndex       = CursorUtil.getColumnIndexOrThrow(cursor, "ANNOTATION");
          // No matching row leaves highlight null, which call() returns. Any row after the first
          // is ignored.
          if (cursor.moveToFirst()) {
            long      id               = cursor.getLong(idIndex);
            Long      creationDate     = cursor.isNull(creationDateIndex) ? null : Long.valueOf(cursor.getLong(creationDateIndex));
            long      bookId           = cursor.getLong(bookIdIndex);
            EntryItem style            = Converters.styleFromString(cursor.getString(styleIndex));
            int       tint             = cursor.getInt(tintIndex);
            String    href             = cursor.getString(hrefIndex);
            String    type             = cursor.getString(typeIndex);
            String    title            = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
            double    totalProgression = cursor.getDouble(totalProgressionIndex);
            String    locationsJson    = cursor.getString(locationsIndex);
            // Here null is the starting value and only non-null JSON replaces it, which gives the
            // same result as the if/else in kind 3.
            JSONObject locationsObject = null;
            if (locationsJson != null) {
              locationsObject = new JSONObject(locationsJson);
            }
            Locator.Locations locations = Locator.Locations.fromJSON(locationsObject);
            Locator.Text text  = Converters.textFromString(cursor.getString(textIndex));
            String annotation = cursor.getString(annotationIndex);
            highlight = new Highlight(id, creationDate, bookId, style, tint, href, type, title, totalProgression, locations, text, annotation);
          }
        } finally {
          cursor.close();
          // Single-row result, so query.release() runs here rather than in finalize().
          query.release();
        }
        return highlight;
      }
    }
  }

  // List queries release their statement only once this callable is collected.
  @Override
  public void finalize() throws Throwable {
    // Kinds 0 and default already ran query.release() in call(), so only 1 to 3 run it here. That
    // keeps release() to one call per query.
    switch (kind) {
      case 1:
        query.release();
        return;
      case 2:
        query.release();
        return;
      case 3:
        query.release();
        return;
      // Kinds 1 to 3 return without calling super.finalize(). For this class that is
      // Object.finalize(), which does nothing, so only the default branch reaches it.
      default:
        super.finalize();
        return;
    }
  }
}
