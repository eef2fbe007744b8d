package app.reader2;

/**
 * Closes and forgets the open book with the given identifier.
 *
 * @param bookId Book row identifier.
 * @param continuation Caller completion.
 * @param repository Owning repository.
 */
public final class CloseBookCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
	/** Book row identifier. */
	public final long bookId;

	/** Owning repository. */
	public final BookRepository repository;

	/**
	 * Create coroutine.
	 *
	 * @param bookId Book row identifier.
	 * @param continuation Caller completion.
	 * @param repository Owning repository.
	 */
	public CloseBookCoroutine(long bookId, kotlin.coroutines.Continuation continuation, BookRepository repository) {
		super(1, continuation);
		this.bookId = bookId;
		this.repository = repository;
	}

	@Override
	public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
		return new CloseBookCoroutine(bookId, continuation, repository);
	}

	/**
	 * Invokes the suspending function with the given argument.
	 */
	@Override
	public final Object invoke(Object continuation) {
		CloseBookCoroutine coroutine = (CloseBookCoroutine) create((kotlin.coroutines.Continuation) continuation);
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		coroutine.invokeSuspend(unit);
		return unit;
	}

	/**
	 * Release and close the book.
	 *
	 * @param result Call result.
	 * @return Unit.
	 */
	@Override
	public final Object invokeSuspend(Object result) {
		kotlin.ResultKt.throwOnFailure(result);
		timber.log.Timber.Forest.v((String) null, new Object[0]);
		BookRepository repository = this.repository;
		// The entry is removed first, so a second close for the same id finds nothing and returns
		// without closing anything.
		OpenedBookHandle current = repository.sessions.remove(bookId);
		ReaderStateStore store = repository.stateStore;
		// A BookFileHandle closes its publication and a BookHandle closes its publication and cancels
		// its preferences' scope; both first queue a release command on the store.
		if (current instanceof BookFileHandle) {
			// Runs before the close, so the close is skipped if the send throws.
			store.queue.send(new app.feedback.ResultRunner(new ReleaseLambda(store, null), null));
			((BookFileHandle) current).publication.close();

		} else if (current instanceof BookHandle) {
			store.queue.send(new app.feedback.ResultRunner(new ReleaseLambda(store, null), null));
			((BookHandle) current).publication.close();
			kotlinx.coroutines.CoroutineScopeKt.cancel(((BookHandle) current).getPreferences().getCoroutineScope(), null);

		} else if (current != null && !(current instanceof PlaceholderState)) {
			// Any other handle type throws; a missing entry or a PlaceholderState returns with
			// nothing closed.
			throw new kotlin.NoWhenBranchMatchedException();
		}

		return kotlin.Unit.INSTANCE;
	}
}
