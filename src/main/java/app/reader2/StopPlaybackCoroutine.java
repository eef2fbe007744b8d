package app.reader2;

/**
 * Pauses playback.
 *
 * @param screen Playback screen.
 * @param continuation Caller completion.
 */
public final class StopPlaybackCoroutine extends R5.j_2 implements Y5.n_2 {
	/** Playback screen. */
	public final PlaybackScreen screen;

	/**
	 * Create coroutine.
	 *
	 * @param screen Playback screen.
	 * @param continuation Caller completion.
	 */
	public StopPlaybackCoroutine(PlaybackScreen screen, P5.c_2 continuation) {
		super(2, continuation);
		this.screen = screen;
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
		// The scope argument is not kept, because the coroutine needs only the screen.
		return new StopPlaybackCoroutine(this.screen, continuation);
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
		StopPlaybackCoroutine coroutine = (StopPlaybackCoroutine) create((w7.y_2) scope, (P5.c_2) continuation);
		L5.A_2 unit = L5.A_2.a;
		coroutine.invokeSuspend(unit);
		return unit;
	}

	/**
	 * Pause playback.
	 *
	 * @param result Call result.
	 * @return Unit.
	 */
	@Override
	public final Object invokeSuspend(Object result) {
		L5.a_2.e(result);
		// The same pause call runs after navigation in OpenBookCoroutine and after the rewind in
		// SeekPlaybackCoroutine.
		this.screen.getNavigator().q.p.p();
		return L5.A_2.a;
	}
}
