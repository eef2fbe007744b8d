package app.reader2;

/**
 * Error opening a publication, with a general cause.
 *
 * @param cause Underlying cause.
 */
public final class PublicationOpenException extends PublicationException {
	/**
	 * Create publication error with cause.
	 *
	 * @param cause Underlying cause.
	 */
	public PublicationOpenException(S9.h_2 cause) {
		// Keeps the cause in the base class; getCause is not overridden here.
		super(cause);
	}
}
