package app.reader2;

/**
 * Error opening a publication.
 *
 * @property message Formatted summary string.
 * @property cause Underlying error.
 */
public abstract class PublicationException implements org.readium.r2.shared.util.Error {
	/** Underlying error. */
	public final org.readium.r2.shared.util.Error cause;

	/**
	 * Create publication error.
	 *
	 * @param cause Underlying error.
	 */
	public PublicationException(org.readium.r2.shared.util.Error cause) {
		// The cause is stored as given; null is not rejected.
		this.cause = cause;
	}

	/**
	 * Underlying cause.
	 *
	 * @return Underlying error.
	 */
	@Override
	public org.readium.r2.shared.util.Error getCause() {
		return this.cause;
	}

	/**
	 * Return formatted summary string.
	 *
	 * @return Error summary text.
	 */
	@Override
	public final String getMessage() {
		// Every subclass shares this fixed message; details are found only through getCause.
		return "Could not open publication";
	}
}
