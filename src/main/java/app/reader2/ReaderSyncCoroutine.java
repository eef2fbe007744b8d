package app.reader2;

/**
 * Launches collection of the playback flow in the given scope.
 *
 * @param reader Reader instance.
 * @param continuation Caller completion.
 *
 * @property reader Reader instance.
 * @property scope Coroutine scope.
 */
public final class ReaderSyncCoroutine extends R5.j_2 implements Y5.n_2 {
	/** Reader instance. */
	public final EditorFragment reader;

	/** Coroutine scope. */
	public Object scope;

	/**
	 * Create coroutine.
	 *
	 * @param reader Reader instance.
	 * @param continuation Caller completion.
	 */
	public ReaderSyncCoroutine(EditorFragment reader, P5.c_2 continuation) {
		super(2, continuation);
		this.reader = reader;
	}

	/**
	 * Create coroutine.
	 *
	 * @param value Coroutine state.
	 * @param continuation Caller completion.
	 * @return Coroutine.
	 */
	@Override
	public final P5.c_2 create(Object value, P5.c_2 continuation) {
		ReaderSyncCoroutine copy = new ReaderSyncCoroutine(this.reader, continuation);
		// The scope is kept on the copy so the collector below starts in the caller's scope.
		copy.scope = value;
		return copy;
	}

	/**
	 * Invoke coroutine.
	 *
	 * @param p1 Coroutine scope.
	 * @param p2 Caller completion.
	 * @return Unit.
	 */
	@Override
	public final Object invoke(Object p1, Object p2) {
		ReaderSyncCoroutine coroutine = (ReaderSyncCoroutine) create((w7.y_2) p1, (P5.c_2) p2);
		L5.A_2 unit = L5.A_2.a;
		coroutine.invokeSuspend(unit);
		return unit;
	}

	/**
	 * Start the playback collector.
	 *
	 * @param result Call result.
	 * @return Unit.
	 */
	@Override
	public final Object invokeSuspend(Object result) {
		L5.a_2.e(result);
		w7.y_2 scope = (w7.y_2) this.scope;
		EditorFragment reader = this.reader;
		// The playback flow is read each time this runs; nothing is cached on this object.
		z7.l0_2 states = reader.getPlayback().p();
		FlowActionLambda collector = new FlowActionLambda(reader, null);
		// The method returns right after this call, without a suspension point; the collector runs
		// in the given scope.
		z7.a0_2.q(new flow.O_2(states, collector, 0), scope);
		return L5.A_2.a;
	}
}
