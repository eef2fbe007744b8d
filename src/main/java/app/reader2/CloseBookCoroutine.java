package app.reader2;

/**
 * Closes and forgets the open book with the given identifier.
 *
 * @param bookId Book row identifier.
 * @param continuation Caller completion.
 * @param repository Owning repository.
 */
public final class CloseBookCoroutine extends R5.j_2 implements Y5.k_2 {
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
	public CloseBookCoroutine(long bookId, P5.c_2 continuation, BookRepository repository) {
		super(1, continuation);
		this.bookId = bookId;
		this.repository = repository;
	}

	@Override
	public final P5.c_2 create(P5.c_2 continuation) {
		return new CloseBookCoroutine(bookId, continuation, repository);
	}

	/**
	 * Invokes the suspending function with the given argument.
	 */
	@Override
	public final Object invoke(Object p1) {
		CloseBookCoroutine coroutine = (CloseBookCoroutine) create((P5.c_2) p1);
		L5.A_2 unit = L5.A_2.a;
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
		L5.a_2.e(result);
		sa.P_2.q(new Object[0]);
		BookRepository repository = this.repository;
		// The entry is removed first, so a second close for the same id finds nothing and returns
		// without closing anything.
		OpenedBookHandle current = (OpenedBookHandle) repository.sessions.remove(new Long(bookId));
		P5.i_2 context = P5.i_2.p;
		L5.A_2 unit = L5.A_2.a;
		ReaderStateStore store = repository.stateStore;
		// A BookFileHandle closes its resource and a BookHandle closes its publication; both first
		// queue a release command on the store.
		if (current instanceof BookFileHandle) {
			ReleaseLambda release = new ReleaseLambda(store, null);
			N6.g_2 queue = store.queue;
			T8.d_2 command = new T8.d_2(release, null);
			y7.j_2 channel = (y7.j_2) queue.p;
			// Tries a send that does not wait; only a y7.p_2 result takes the waiting path below.
			Object sent = channel.o(command);
			Object outcome;
			if (!(sent instanceof y7.p_2)) {
				outcome = unit;
			} else {
				// Fall back to a blocking send when the immediate send failed.
				outcome = ((y7.q_2) w7.A_2.C(context, new y7.s(channel, command, null))).a;
			}
			// Runs before the close, so the close is skipped if this call throws.
			y7.q_2.b(outcome);
			((BookFileHandle) current).resource.close();

		} else if (current instanceof BookHandle) {
			ReleaseLambda release = new ReleaseLambda(store, null);
			N6.g_2 queue = store.queue;
			T8.d_2 command = new T8.d_2(release, null);
			y7.j_2 channel = (y7.j_2) queue.p;
			Object sent = channel.o(command);
			Object outcome;
			if (!(sent instanceof y7.p_2)) {
				outcome = unit;
			} else {
				// Fall back to a blocking send when the immediate send failed.
				outcome = ((y7.q_2) w7.A_2.C(context, new y7.s(channel, command, null))).a;
			}
			y7.q_2.b(outcome);
			((BookHandle) current).publication.close();

		} else if (current != null && !(current instanceof PlaceholderState)) {
			// Any other handle type throws; a missing entry or a PlaceholderState returns with
			// nothing closed.
			throw new B7.y_2(0);
		}

		return unit;
	}
}
