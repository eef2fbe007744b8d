package app.reader2;

/**
 * Continuation for {@link BookRepository#openSession}.
 *
 * @param repository Owning repository.
 * @param continuation Caller completion.
 *
 * @property firstValue Value kept across the suspension.
 * @property secondValue Value kept across the suspension.
 * @property thirdValue Value kept across the suspension.
 * @property bookId Book row identifier.
 * @property result Suspended result.
 * @property label Coroutine state index.
 */
public final class BookSaveContinuation extends R5.c_2 {
	/** Value kept across the suspension. */
	public Object firstValue;

	/** Value kept across the suspension. */
	public Object secondValue;

	/** Value kept across the suspension. */
	public Object thirdValue;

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
	public BookSaveContinuation(BookRepository repository, R5.c_2 continuation) {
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
		// Sets the top bit and keeps the lower bits, so a label of 3 becomes 0x80000003.
		this.label |= Integer.MIN_VALUE;
		// Resumes openSession through this continuation; the result has to be stored before this
		// call.
		return this.repository.openSession(0L, null, null, this);
	}
}
