package app.reader2;

/**
 * Resumes or pauses playback depending on the playback state.
 *
 * @param screen Playback screen.
 * @param continuation Caller completion.
 */
public final class TogglePlaybackCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	/** Playback screen. */
	public final PlaybackScreen screen;

	/**
	 * Create coroutine.
	 *
	 * @param screen Playback screen.
	 * @param continuation Caller completion.
	 */
	public TogglePlaybackCoroutine(PlaybackScreen screen, kotlin.coroutines.Continuation continuation) {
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
	public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
		return new TogglePlaybackCoroutine(this.screen, continuation);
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
		TogglePlaybackCoroutine coroutine = (TogglePlaybackCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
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
		kotlin.ResultKt.throwOnFailure(result);
		PlaybackScreen screen = this.screen;
		// The state is read when the coroutine runs, not when the click happens, so a change in
		// between is seen.
		org.readium.navigator.media.tts.TtsNavigator.Playback state = screen.getNavigator().getPlayback().getValue();
		// Playing pauses; otherwise play() runs, the same play call that OpenBookCoroutine uses.
		if (state.getPlayWhenReady()) {
			screen.getNavigator().pause();
		} else {
			screen.getNavigator().play();
		}

		return kotlin.Unit.INSTANCE;
	}
}
