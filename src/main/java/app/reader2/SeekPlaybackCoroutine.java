package app.reader2;

/**
 * Rewinds and plays again.
 *
 * @param screen Playback screen.
 * @param continuation Caller completion.
 */
public final class SeekPlaybackCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	/** Playback screen. */
	public final PlaybackScreen screen;

	/**
	 * Create coroutine.
	 *
	 * @param screen Playback screen.
	 * @param continuation Caller completion.
	 */
	public SeekPlaybackCoroutine(PlaybackScreen screen, kotlin.coroutines.Continuation continuation) {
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
		return new SeekPlaybackCoroutine(this.screen, continuation);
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
		SeekPlaybackCoroutine coroutine = (SeekPlaybackCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		coroutine.invokeSuspend(unit);
		return unit;
	}

	/**
	 * Rewind and play again.
	 *
	 * @param result Call result.
	 * @return Unit.
	 */
	@Override
	public final Object invokeSuspend(Object result) {
		kotlin.ResultKt.throwOnFailure(result);
		PlaybackScreen screen = this.screen;
		org.readium.navigator.media.tts.TtsNavigator navigator = screen.getNavigator();
		// Seeks to zero first; the play below follows, so playback starts again from the start.
		navigator.seekTo(0L, 0);
		// Fetches the navigator again instead of reusing the local; both come from getNavigator.
		screen.getNavigator().play();
		return kotlin.Unit.INSTANCE;
	}
}
