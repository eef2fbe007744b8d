package app.reader2;

/**
 * Stores an emitted flag in the reader.
 *
 * @param reader Reader instance.
 * @param continuation Caller completion.
 *
 * @property reader Reader instance.
 * @property enabled Enabled flag.
 */
public final class SetFlagCoroutine extends R5.j_2 implements Y5.n_2 {
	/** Reader instance. */
	public final EditorFragment reader;

	/** Enabled flag. */
	public boolean enabled;

	/**
	 * Create coroutine.
	 *
	 * @param reader Reader instance.
	 * @param continuation Caller completion.
	 */
	public SetFlagCoroutine(EditorFragment reader, P5.c_2 continuation) {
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
		SetFlagCoroutine copy = new SetFlagCoroutine(this.reader, continuation);
		// Unboxing throws NullPointerException when the emitted flag is null.
		copy.enabled = (Boolean) value;
		return copy;
	}

	/**
	 * Invoke coroutine.
	 *
	 * @param enabled Enabled flag.
	 * @param continuation Caller completion.
	 * @return Unit.
	 */
	@Override
	public final Object invoke(Object enabled, Object continuation) {
		// Throws ClassCastException when the first argument is not a Boolean.
		SetFlagCoroutine coroutine = (SetFlagCoroutine) create((Boolean) enabled, (P5.c_2) continuation);
		L5.A_2 unit = L5.A_2.a;
		coroutine.invokeSuspend(unit);
		return unit;
	}

	/**
	 * Store the flag.
	 *
	 * @param result Call result.
	 * @return Unit.
	 */
	@Override
	public final Object invokeSuspend(Object result) {
		L5.a_2.e(result);
		boolean next = this.enabled;
		// Every emission calls setValue, even when the value repeats the previous one.
		this.reader.flag.setValue(next);
		return L5.A_2.a;
	}
}
