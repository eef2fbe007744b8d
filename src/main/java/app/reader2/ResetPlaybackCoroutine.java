package app.reader2;

/**
 * Stops playback.
 *
 * @param viewModel Playback screen.
 * @param continuation Caller completion.
 */
public final class ResetPlaybackCoroutine extends R5.j_2 implements Y5.n_2 {
	/** Playback screen. */
	public final PlaybackScreen viewModel;

	/**
	 * Create coroutine.
	 *
	 * @param viewModel Playback screen.
	 * @param continuation Caller completion.
	 */
	public ResetPlaybackCoroutine(PlaybackScreen viewModel, P5.c_2 continuation) {
		super(2, continuation);
		this.viewModel = viewModel;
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
		// The scope argument is dropped; only the view model carries over.
		return new ResetPlaybackCoroutine(this.viewModel, continuation);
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
		ResetPlaybackCoroutine coroutine = (ResetPlaybackCoroutine) create((w7.y_2) p1, (P5.c_2) p2);
		L5.A_2 unit = L5.A_2.a;
		coroutine.invokeSuspend(unit);
		return unit;
	}

	/**
	 * Stop playback.
	 *
	 * @param result Call result.
	 * @return Unit.
	 */
	@Override
	public final Object invokeSuspend(Object result) {
		L5.a_2.e(result);
		// Unlike StopPlaybackCoroutine this calls S1() rather than p(); a click of any kind other
		// than 0 or 1 ends here.
		this.viewModel.getPlayback().q.p.S1();
		return L5.A_2.a;
	}
}
