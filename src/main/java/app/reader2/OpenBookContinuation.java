package app.reader2;

/**
 * Continuation for {@link EditorFragment#onLoad}.
 *
 * @param reader Reader instance.
 * @param continuation Caller completion.
 *
 * @property reader Reader instance.
 * @property result Suspended result.
 * @property label Coroutine state index.
 * @property fragmentManager Value kept across the suspension.
 */
public final class OpenBookContinuation extends R5.c_2 {
	/** Reader instance. */
	public final EditorFragment reader;

	/** Suspended result. */
	public Object result;

	/** Coroutine state index. */
	public int label;

	/** Value kept across the suspension. */
	public androidx.fragment.app.N_2 fragmentManager;

	/**
	 * Create continuation.
	 *
	 * @param reader Reader instance.
	 * @param continuation Caller completion.
	 */
	public OpenBookContinuation(EditorFragment reader, R5.c_2 continuation) {
		super(continuation);
		this.reader = reader;
	}

	/**
	 * Resume the suspended call with its result.
	 *
	 * @param result Call result.
	 * @return Suspended result.
	 */
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sets the top bit and keeps the lower bits; a label of 1 becomes 0x80000001.
		this.label |= Integer.MIN_VALUE;
		// Re-enters onLoad with this continuation, so the result must be stored before this call.
		return EditorFragment.onLoad(this.reader, null, this);
	}
}
