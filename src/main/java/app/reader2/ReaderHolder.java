package app.reader2;

/**
 * Holder of the reader fragment.
 *
 * @property reader Reader instance.
 */
public final class ReaderHolder {
	/** Reader instance. */
	public final EditorFragment reader;

	/**
	 * Create holder.
	 *
	 * @param reader Reader instance.
	 */
	public ReaderHolder(EditorFragment reader) {
		// Stores the reference as given; null is not rejected.
		this.reader = reader;
	}
}
