package app.reader2;

/**
 * Continuation for {@link BookRepository#savePosition}.
 *
 * @param repository Owning repository.
 * @param continuation Caller completion.
 *
 * @property bookId Book row identifier.
 * @property publication Publication kept across the suspension.
 * @property locator Target locator.
 * @property result Suspended result.
 * @property label Coroutine state index.
 */
public final class BookSyncContinuation extends R5.c_2 {
	/** Book row identifier. */
	public long bookId;

	/** Publication kept across the suspension. */
	public org.readium.r2.shared.publication.Publication publication;

	/** Target locator. */
	public org.readium.r2.shared.publication.Locator locator;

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
	public BookSyncContinuation(BookRepository repository, R5.c_2 continuation) {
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
		// Sets the top bit and keeps the lower bits; a label of 2 becomes 0x80000002.
		this.label |= Integer.MIN_VALUE;
		// Resumes savePosition through this continuation; the result must be stored before this
		// call.
		return this.repository.savePosition(0L, null, null, this);
	}
}
