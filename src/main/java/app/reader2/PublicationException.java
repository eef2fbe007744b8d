package app.reader2;

/**
 * Error opening a publication.
 *
 * @property message Formatted summary string.
 * @property cause Underlying error.
 */
public abstract class PublicationException implements S9.h_2 {
	/** Underlying error. */
	public final S9.h_2 cause;

	/**
	 * Create publication error.
	 *
	 * @param cause Underlying error.
	 */
	public PublicationException(S9.h_2 cause) {
		// The cause is stored as given; null is not rejected.
		this.cause = cause;
	}

	/**
	 * Underlying cause.
	 *
	 * @return Underlying error.
	 */
	@Override
	public S9.h_2 getCause() {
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
