package app.reader2;

/**
 * Skips back to the sentence before.
 *
 * @param screen Playback screen.
 * @param continuation Caller completion.
 */
public final class ResetPlaybackCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	/** Playback screen. */
	public final PlaybackScreen screen;

	/**
	 * Create coroutine.
	 *
	 * @param screen Playback screen.
	 * @param continuation Caller completion.
	 */
	public ResetPlaybackCoroutine(PlaybackScreen screen, kotlin.coroutines.Continuation continuation) {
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
		// The scope argument is dropped; only the screen carries over.
		return new ResetPlaybackCoroutine(this.screen, continuation);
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
		ResetPlaybackCoroutine coroutine = (ResetPlaybackCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		coroutine.invokeSuspend(unit);
		return unit;
	}

	/**
	 * Skip back.
	 *
	 * @param result Call result.
	 * @return Unit.
	 */
	@Override
	public final Object invokeSuspend(Object result) {
		kotlin.ResultKt.throwOnFailure(result);
		// A click of any kind other than 0 or 1 ends here.
		this.screen.getNavigator().skipToPreviousUtterance();
		return kotlin.Unit.INSTANCE;
	}
}
