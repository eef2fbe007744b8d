package app.reader2;

/**
 * Error opening a publication, caused by its source.
 *
 * @param source Source error.
 *
 * @property source Source error.
 * @property message Formatted summary string.
 */
public final class PublicationSourceException extends PublicationException {
	/** Source error. */
	public final u8.s source;

	/**
	 * Create publication error with cause.
	 *
	 * @param source Source error.
	 */
	public PublicationSourceException(u8.s source) {
		super(source);
		// The source is stored twice, here and in the base class; getCause returns this field.
		this.source = source;
	}

	/**
	 * Underlying cause.
	 *
	 * @return Source error.
	 */
	@Override
	public final S9.h_2 getCause() {
		return this.source;
	}
}
