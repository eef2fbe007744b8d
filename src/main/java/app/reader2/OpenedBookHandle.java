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
	public abstract J9.F_2 openPublication();
}
