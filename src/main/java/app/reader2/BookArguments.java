package app.reader2;

/**
 * Reader fragment arguments.
 *
 * @param bookId Book row identifier.
 *
 * @property bookId Book row identifier.
 */
public final class BookArguments {
	/** Book row identifier. */
	public final long bookId;

	/**
	 * Create reader fragment arguments.
	 *
	 * @param bookId Book row identifier.
	 */
	public BookArguments(long bookId) {
		this.bookId = bookId;
	}

	/**
	 * Whether objects match.
	 *
	 * @param other Other object.
	 * @return Whether objects match.
	 */
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof BookArguments)) {
			return false;
		}
		BookArguments args = (BookArguments) other;
		// Equality rests on bookId alone, so two arguments for the same book are interchangeable.
		return this.bookId == args.bookId;
	}

	/**
	 * Compute object hash.
	 *
	 * @return Computed object hash.
	 */
	@Override
	public final int hashCode() {
		// Agrees with equals; equal ids give equal hashes, for example id 5 hashes to 5.
		return Long.hashCode(this.bookId);
	}

	/**
	 * Return formatted summary string.
	 *
	 * @return Stringified value.
	 */
	@Override
	public final String toString() {
		// For example bookId 42 prints as Arguments(bookId=42).
		return "Arguments(bookId=" + this.bookId + ")";
	}
}
