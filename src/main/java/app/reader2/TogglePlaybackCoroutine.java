package app.reader2;

/**
 * Resumes or pauses playback depending on the playback state.
 *
 * @param viewModel Playback screen.
 * @param continuation Caller completion.
 */
public final class TogglePlaybackCoroutine extends R5.j_2 implements Y5.n_2 {
	/** Playback screen. */
	public final PlaybackScreen viewModel;

	/**
	 * Create coroutine.
	 *
	 * @param viewModel Playback screen.
	 * @param continuation Caller completion.
	 */
	public TogglePlaybackCoroutine(PlaybackScreen viewModel, P5.c_2 continuation) {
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
		return new TogglePlaybackCoroutine(this.viewModel, continuation);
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
		TogglePlaybackCoroutine coroutine = (TogglePlaybackCoroutine) create((w7.y_2) p1, (P5.c_2) p2);
		L5.A_2 unit = L5.A_2.a;
		coroutine.invokeSuspend(unit);
		return unit;
	}

	/**
	 * Resume or pause playback.
	 *
	 * @param result Call result.
	 * @return Unit.
	 */
	@Override
	public final Object invokeSuspend(Object result) {
		L5.a_2.e(result);
		PlaybackScreen viewModel = this.viewModel;
		// The state is read when the coroutine runs, not when the click happens, so a change in
		// between is seen.
		p9.h_2 state = (p9.h_2) ((z7.n0_2) viewModel.getPlayback().v.p).getValue();
		// When j() is true u() runs; otherwise p() runs, the same pause call that
		// StopPlaybackCoroutine uses.
		if (state.j()) {
			viewModel.getPlayback().q.p.u();
		} else {
			viewModel.getPlayback().q.p.p();
		}

		return L5.A_2.a;
	}
}
