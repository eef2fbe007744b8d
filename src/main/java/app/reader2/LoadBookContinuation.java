package app.reader2;

import app.reader2.EntryRepository;

/**
 * Continuation for {@link BookRepository#openBook}.
 *
 * @param repository Owning repository.
 * @param continuation Caller completion.
 */
public final class LoadBookContinuation extends R5.c_2 {
	/** Value kept across the suspension. */
	public Object savedValue;

	/** Owning repository. */
	public final BookRepository repository;

	/** Suspended result. */
	public Object value;

	/** Book row identifier. */
	public long bookId;

	/** Entry kept across the suspension. */
	public EntryRepository annotation;

	/** Coroutine state index. */
	public int label;

	/**
	 * Create continuation.
	 *
	 * @param repository Owning repository.
	 * @param continuation Caller completion.
	 */
	public LoadBookContinuation(BookRepository repository, R5.c_2 continuation) {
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
		this.value = result;
		// Sets the top bit while keeping the lower bits; a label of 2 becomes 0x80000002.
		this.label |= Integer.MIN_VALUE;
		// Re-enters openBook with id 0L and this continuation, so the result must be stored first.
		return BookRepository.openBook(this.repository, 0L, this);
	}
}
