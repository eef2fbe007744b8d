package app.reader2;

/**
 * Launches collection of the navigator's locator flow in the given scope.
 *
 * @param reader Reader instance.
 * @param continuation Caller completion.
 *
 * @property reader Reader instance.
 * @property scope Coroutine scope.
 */
public final class ReaderSyncCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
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
	public ReaderSyncCoroutine(EditorFragment reader, kotlin.coroutines.Continuation continuation) {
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
	public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
		ReaderSyncCoroutine copy = new ReaderSyncCoroutine(this.reader, continuation);
		// The scope is kept on the copy so the collector below starts in the caller's scope.
		copy.scope = value;
		return copy;
	}

	/**
	 * Invoke coroutine.
	 *
	 * @param scope Coroutine scope.
	 * @param continuation Caller completion.
	 * @return Unit.
	 */
	@Override
	public final Object invoke(Object scope, Object continuation) {
		ReaderSyncCoroutine coroutine = (ReaderSyncCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		coroutine.invokeSuspend(unit);
		return unit;
	}

	/**
	 * Start the locator collector.
	 *
	 * @param result Call result.
	 * @return Unit.
	 */
	@Override
	public final Object invokeSuspend(Object result) {
		kotlin.ResultKt.throwOnFailure(result);
		kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scope;
		EditorFragment reader = this.reader;
		// The locator flow is read each time this runs; nothing is cached on this object.
		kotlinx.coroutines.flow.StateFlow locators = reader.getNavigator().getCurrentLocator();
		FlowActionLambda action = new FlowActionLambda(reader, null);
		// The method returns right after this call, without a suspension point; the collector runs
		// in the given scope.
		kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(locators, action), scope);
		return kotlin.Unit.INSTANCE;
	}
}
