package app.reader2;

/**
 * Book session.
 */
public final class BookSession extends BookHandle {
	/**
	 * Create book session.
	 *
	 * @param bookId Book row identifier.
	 * @param publication Book publication.
	 * @param locator Reading locator.
	 * @param readingPosition Reading position.
	 */
	public BookSession(long bookId, J9.F_2 publication, J9.v_2 locator, ReadingPosition readingPosition) {
		// All state lives in BookHandle; this subclass adds no fields or behavior of its own.
		super(bookId, publication, locator, readingPosition);
	}
}
