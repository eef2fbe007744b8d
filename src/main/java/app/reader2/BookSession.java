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
	public BookSession(long bookId, org.readium.r2.shared.publication.Publication publication, org.readium.r2.shared.publication.Locator locator, ReadingPosition readingPosition) {
		// All state lives in BookHandle; this subclass adds no fields or behavior of its own.
		super(bookId, publication, locator, readingPosition);
	}
}
