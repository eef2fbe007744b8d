package app.reader2;

/**
 * Continuation for {@link BookRepository#updateBook}.
 *
 * @param repository Owning repository.
 * @param continuation Caller completion.
 *
 * @property firstValue Value kept across the suspension.
 * @property secondValue Value kept across the suspension.
 * @property thirdValue Value kept across the suspension.
 * @property settings Settings kept across the suspension.
 * @property bookId Book row identifier.
 * @property result Suspended result.
 * @property label Coroutine state index.
 */
public final class BookUpdateContinuation extends R5.c_2 {
	/** Value kept across the suspension. */
	public Object firstValue;

	/** Value kept across the suspension. */
	public Object secondValue;

	/** Value kept across the suspension. */
	public Object thirdValue;

	/** Settings kept across the suspension. */
	public E9.d_2 settings;

	/** Book row identifier. */
	public long bookId;

	/** Suspended result. */
	public Object result;

	/** Coroutine state index. */
	public int label;

	/** Owning repository. */
	public final BookRepository repository;

	/**
	 * Create continuation.
	 *
	 * @param repository Owning repository.
	 * @param continuation Caller completion.
	 */
	public BookUpdateContinuation(BookRepository repository, R5.c_2 continuation) {
		super(continuation);
		this.repository = repository;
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
		// Sets the top bit while keeping the lower bits, so a label of 1 becomes 0x80000001.
		this.label |= Integer.MIN_VALUE;
		// Resumes updateBook through this continuation, which keeps the settings and id across the
		// suspension.
		return this.repository.updateBook(0L, null, null, this);
	}
}
