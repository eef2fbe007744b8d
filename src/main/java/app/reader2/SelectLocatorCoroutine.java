package app.reader2;

/**
 * Navigates the reader to an emitted locator.
 *
 * @param reader Reader instance.
 * @param continuation Caller completion.
 *
 * @property reader Reader instance.
 * @property locator Selected locator.
 */
public final class SelectLocatorCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	/** Reader instance. */
	public final EditorFragment reader;

	/** Selected locator. */
	public Object locator;

	/**
	 * Create coroutine.
	 *
	 * @param reader Reader instance.
	 * @param continuation Caller completion.
	 */
	public SelectLocatorCoroutine(EditorFragment reader, kotlin.coroutines.Continuation continuation) {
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
		SelectLocatorCoroutine copy = new SelectLocatorCoroutine(this.reader, continuation);
		// Each emitted locator lives on its own copy, so separate emissions never share state.
		copy.locator = value;
		return copy;
	}

	/**
	 * Invoke coroutine.
	 *
	 * @param locator Selected locator.
	 * @param continuation Caller completion.
	 * @return Unit.
	 */
	@Override
	public final Object invoke(Object locator, Object continuation) {
		// Throws ClassCastException when the first argument is not a Locator.
		SelectLocatorCoroutine coroutine = (SelectLocatorCoroutine) create((org.readium.r2.shared.publication.Locator) locator, (kotlin.coroutines.Continuation) continuation);
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		coroutine.invokeSuspend(unit);
		return unit;
	}

	/**
	 * Navigate to the locator.
	 *
	 * @param result Call result.
	 * @return Unit.
	 */
	@Override
	public final Object invokeSuspend(Object result) {
		kotlin.ResultKt.throwOnFailure(result);
		org.readium.r2.shared.publication.Locator locator = (org.readium.r2.shared.publication.Locator) this.locator;
		// The second argument is always false on this path; OpenBookCoroutine makes the same call
		// before playing.
		this.reader.getNavigator().go(locator, false);
		return kotlin.Unit.INSTANCE;
	}
}
