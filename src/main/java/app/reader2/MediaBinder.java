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
	public final z7.n0_2 state = z7.a0_2.c(null);

	/** Read-only view of the active session. */
	public final flow.V flow = new flow.V(state);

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
		sa.P_2 logger = va.a_2.a;
		Object[] args = new Object[0];
		logger.getClass();
		sa.P_2.h(args);

		// Reads the session through the read-only view; nothing happens when no session is active.
		ActiveSession active = (ActiveSession) ((z7.n0_2) flow.p).getValue();
		if (active != null) {
			s3.o0_2 pub = active.handle;
			try {
				// Unregister and release the media session; failures are ignored.
				synchronized (s3.o0_2.b) {
					s3.o0_2.c.remove(pub.a.i);
				}
				pub.a.r();
			} catch (Exception unused) {

			}
			// Runs even when releasing the media session threw, so the job and resource are always
			// handled.
			w7.A_2.i(active.job, null);
			((S9.b_2) active.resource).close();
			// Clearing the state comes last, so null is published only after everything else is
			// released.
			state.j(null);
		}
	}
}
