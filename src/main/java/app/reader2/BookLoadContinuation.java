package app.reader2;

/**
 * Continuation for {@link BookRepository#loadPublication}.
 *
 * @param repository Owning repository.
 * @param continuation Caller completion.
 *
 * @property savedRepository Repository kept across the suspension.
 * @property publication Publication kept across the suspension.
 * @property result Suspended result.
 * @property label Coroutine state index.
 */
public final class BookLoadContinuation extends R5.c_2 {
	/** Repository kept across the suspension. */
	public BookRepository savedRepository;

	/** Publication kept across the suspension. */
	public org.readium.r2.shared.publication.Publication publication;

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
	public BookLoadContinuation(BookRepository repository, R5.c_2 continuation) {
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
		// Sets the top bit and keeps the state index in the lower bits; 1 becomes 0x80000001.
		this.label |= Integer.MIN_VALUE;
		// Resumes through this continuation; the receiver is the final repository field, not
		// savedRepository.
		return this.repository.loadPublication(0L, null, this);
	}
}
