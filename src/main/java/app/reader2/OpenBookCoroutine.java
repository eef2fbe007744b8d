package app.reader2;

/**
 * Goes to a locator and plays from there.
 *
 * @param screen Playback screen.
 * @param encodedValue Target locator.
 * @param continuation Caller completion.
 */
public final class OpenBookCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	/** Playback screen. */
	public final PlaybackScreen screen;

	/** Target locator. */
	public final org.readium.r2.shared.publication.Locator encodedValue;

	/**
	 * Create coroutine.
	 *
	 * @param screen Playback screen.
	 * @param encodedValue Target locator.
	 * @param continuation Caller completion.
	 */
	public OpenBookCoroutine(PlaybackScreen screen, org.readium.r2.shared.publication.Locator encodedValue, kotlin.coroutines.Continuation continuation) {
		super(2, continuation);
		this.screen = screen;
		this.encodedValue = encodedValue;
	}

	@Override
	public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
		// The scope value is ignored; only the screen and locator carry over to the new
		// coroutine.
		return new OpenBookCoroutine(this.screen, this.encodedValue, continuation);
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
		OpenBookCoroutine coroutine = (OpenBookCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		coroutine.invokeSuspend(unit);
		return unit;
	}

	/**
	 * Go to the locator and play.
	 *
	 * @param result Call result.
	 * @return Unit.
	 */
	@Override
	public final Object invokeSuspend(Object result) {
		kotlin.ResultKt.throwOnFailure(result);
		PlaybackScreen screen = this.screen;
		// Navigation is requested before the play; it is the same call with false that
		// SelectLocatorCoroutine makes.
		screen.getNavigator().go(this.encodedValue, false);
		screen.getNavigator().play();
		return kotlin.Unit.INSTANCE;
	}
}
