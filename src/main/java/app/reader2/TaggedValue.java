package app.reader2;

/**
 * Tagged value with index.
 *
 * @property index Tag index.
 * @property value Tagged value.
 */
public final class TaggedValue {
	/** Tag index. */
	public final int index;

	/** Tagged value. */
	public final Object value;

	/**
	 * Create tagged value.
	 *
	 * @param index Tag index.
	 * @param value Tagged value.
	 */
	public TaggedValue(int index, Object value) {
		// Both fields are final, so a tagged value never changes after it is built.
		this.index = index;
		this.value = value;
	}
}
