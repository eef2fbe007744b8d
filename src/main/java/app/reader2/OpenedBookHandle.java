package app.reader2;

/**
 * Opened book.
 */
public abstract class OpenedBookHandle {
	/**
	 * Publication of this book.
	 *
	 * @return Publication.
	 */
	public abstract org.readium.r2.shared.publication.Publication openPublication();
}
