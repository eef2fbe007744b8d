package app.reader2;

/**
 * Rewinds and pauses playback.
 *
 * @param viewModel Playback screen.
 * @param continuation Caller completion.
 */
public final class SeekPlaybackCoroutine extends R5.j_2 implements Y5.n_2 {
	/** Playback screen. */
	public final PlaybackScreen viewModel;

	/**
	 * Create coroutine.
	 *
	 * @param viewModel Playback screen.
	 * @param continuation Caller completion.
	 */
	public SeekPlaybackCoroutine(PlaybackScreen viewModel, P5.c_2 continuation) {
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
		return new SeekPlaybackCoroutine(this.viewModel, continuation);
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
		SeekPlaybackCoroutine coroutine = (SeekPlaybackCoroutine) create((w7.y_2) p1, (P5.c_2) p2);
		L5.A_2 unit = L5.A_2.a;
		coroutine.invokeSuspend(unit);
		return unit;
	}

	/**
	 * Rewind and pause playback.
	 *
	 * @param result Call result.
	 * @return Unit.
	 */
	@Override
	public final Object invokeSuspend(Object result) {
		L5.a_2.e(result);
		PlaybackScreen viewModel = this.viewModel;
		o9.p_2 navigator = viewModel.getPlayback();
		// Seeks to zero first; the pause below follows, so playback ends paused at the start.
		navigator.q.p.U1(p7.a_2.f(0L), 0);
		// Fetches playback again instead of reusing navigator; both come from getPlayback.
		viewModel.getPlayback().q.p.p();
		return L5.A_2.a;
	}
}
