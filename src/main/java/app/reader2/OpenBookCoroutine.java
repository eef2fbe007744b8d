package app.reader2;

/**
 * Goes to a locator and pauses playback.
 *
 * @param viewModel Playback screen.
 * @param encodedValue Target locator.
 * @param continuation Caller completion.
 */
public final class OpenBookCoroutine extends R5.j_2 implements Y5.n_2 {
	/** Playback screen. */
	public final PlaybackScreen viewModel;

	/** Target locator. */
	public final J9.v_2 encodedValue;

	/**
	 * Create coroutine.
	 *
	 * @param viewModel Playback screen.
	 * @param encodedValue Target locator.
	 * @param continuation Caller completion.
	 */
	public OpenBookCoroutine(PlaybackScreen viewModel, J9.v_2 encodedValue, P5.c_2 continuation) {
		super(2, continuation);
		this.viewModel = viewModel;
		this.encodedValue = encodedValue;
	}

	@Override
	public final P5.c_2 create(Object value, P5.c_2 continuation) {
		// The scope value is ignored; only the view model and locator carry over to the new
		// coroutine.
		return new OpenBookCoroutine(this.viewModel, this.encodedValue, continuation);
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
		OpenBookCoroutine coroutine = (OpenBookCoroutine) create((w7.y_2) p1, (P5.c_2) p2);
		L5.A_2 unit = L5.A_2.a;
		coroutine.invokeSuspend(unit);
		return unit;
	}

	/**
	 * Go to the locator and pause.
	 *
	 * @param result Call result.
	 * @return Unit.
	 */
	@Override
	public final Object invokeSuspend(Object result) {
		L5.a_2.e(result);
		PlaybackScreen viewModel = this.viewModel;
		// Navigation is requested before the pause; it is the same call with false that
		// SelectLocatorCoroutine makes.
		viewModel.getPlayback().m(this.encodedValue, false);
		// This pause call is also the one used by StopPlaybackCoroutine.
		viewModel.getPlayback().q.p.p();
		return L5.A_2.a;
	}
}
