package app.reader2;

/**
 * Coroutine that publishes a new active session to the state store.
 *
 * @param stateHolder State store instance.
 * @param continuation Caller completion.
 *
 * @property stateHolder State store instance.
 * @property session Active reader session.
 */
public final class StateUpdateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	/** State store instance. */
	public final ReaderStateStore stateHolder;

	/** Active reader session. */
	public Object session;

	/**
	 * Create coroutine.
	 *
	 * @param stateHolder State store instance.
	 * @param continuation Caller completion.
	 */
	public StateUpdateCoroutine(ReaderStateStore stateHolder, kotlin.coroutines.Continuation continuation) {
		super(2, continuation);
		this.stateHolder = stateHolder;
	}

	/**
	 * Create coroutine.
	 *
	 * @param value Coroutine state.
	 * @param continuation Caller completion.
	 * @return Coroutine.
	 */
	@Override
	public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
		StateUpdateCoroutine copy = new StateUpdateCoroutine(this.stateHolder, continuation);
		// The emitted session is kept on the copy, never on this instance, so each emission has
		// its own state.
		copy.session = value;
		return copy;
	}

	/**
	 * Invoke coroutine.
	 *
	 * @param session Active reader session.
	 * @param continuation Caller completion.
	 * @return Unit.
	 */
	@Override
	public final Object invoke(Object session, Object continuation) {
		StateUpdateCoroutine coroutine = (StateUpdateCoroutine) create((ActiveSession) session, (kotlin.coroutines.Continuation) continuation);
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		// The body has no suspension point, so it runs to the end here and the value in unit is
		// returned directly.
		coroutine.invokeSuspend(unit);
		return unit;
	}

	/**
	 * Store the new session.
	 *
	 * @param result Call result.
	 * @return Unit.
	 */
	@Override
	public final Object invokeSuspend(Object result) {
		kotlin.ResultKt.throwOnFailure(result);
		ActiveSession next = (ActiveSession) this.session;
		// A null session is passed through unchanged and replaces the current value.
		this.stateHolder.flow.setValue(next);
		return kotlin.Unit.INSTANCE;
	}
}
