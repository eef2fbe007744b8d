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
	public PublicationOpenException(org.readium.r2.shared.util.Error cause) {
		// Keeps the cause in the base class; getCause is not overridden here.
		super(cause);
	}
}
