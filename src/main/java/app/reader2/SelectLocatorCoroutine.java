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
public final class SelectLocatorCoroutine extends R5.j_2 implements Y5.n_2 {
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
	public SelectLocatorCoroutine(EditorFragment reader, P5.c_2 continuation) {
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
		SelectLocatorCoroutine copy = new SelectLocatorCoroutine(this.reader, continuation);
		// Each emitted locator lives on its own copy, so separate emissions never share state.
		copy.locator = value;
		return copy;
	}

	/**
	 * Invoke coroutine.
	 *
	 * @param p1 Selected locator.
	 * @param p2 Caller completion.
	 * @return Unit.
	 */
	@Override
	public final Object invoke(Object p1, Object p2) {
		// Throws ClassCastException when the first argument is not a J9.v_2.
		SelectLocatorCoroutine coroutine = (SelectLocatorCoroutine) create((J9.v_2) p1, (P5.c_2) p2);
		L5.A_2 unit = L5.A_2.a;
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
		L5.a_2.e(result);
		J9.v_2 locator = (J9.v_2) this.locator;
		// The second argument is always false on this path; OpenBookCoroutine makes the same call
		// before pausing.
		this.reader.getPlayback().m(locator, false);
		return L5.A_2.a;
	}
}
