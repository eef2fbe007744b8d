package app.reader2;

import android.os.Binder;

import org.soldenex.wsreader.reader.MediaService;

/**
 * Media service binder.
 *
 * @param service Running media service.
 *
 * @property service Running media service.
 * @property state Active session, or null.
 * @property flow Read-only view of the active session.
 */
public final class MediaBinder extends Binder {
	/** Running media service. */
	public final MediaService service;

	/** Active session, or null. */
	public final kotlinx.coroutines.flow.MutableStateFlow<ActiveSession> state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

	/** Read-only view of the active session. */
	public final kotlinx.coroutines.flow.StateFlow<ActiveSession> flow = kotlinx.coroutines.flow.FlowKt.asStateFlow(state);

	/**
	 * Create media service binder.
	 *
	 * @param service Running media service.
	 */
	public MediaBinder(MediaService service) {
		this.service = service;
	}

	/** Release the active session. */
	public final void release() {
		timber.log.Timber.Forest.d((String) null, new Object[0]);

		// Reads the session through the read-only view; nothing happens when no session is active.
		ActiveSession active = flow.getValue();
		if (active != null) {
			androidx.media3.session.MediaSession mediaSession = active.handle;
			try {
				// Unregister and release the media session; failures are ignored.
				mediaSession.release();
			} catch (Exception unused) {

			}
			// Runs even when releasing the media session threw, so the scope and navigator are always
			// handled.
			kotlinx.coroutines.CoroutineScopeKt.cancel(active.scope, null);
			active.navigator.close();
			// Clearing the state comes last, so null is published only after everything else is
			// released.
			state.setValue(null);
		}
	}
}
