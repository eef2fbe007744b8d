/*
 * Click listener whose kind, fixed at construction, picks one transport action; every action
 * launches a coroutine in the playback screen's view model scope rather than calling the navigator
 * directly. Kind 0 reads the current read-aloud playback state to choose between toggling and
 * restarting, kind 1 launches PlaybackActionCoroutine, and any other kind launches
 * ResetPlaybackCoroutine to skip back one utterance.
 */
package app.reader2;

import android.view.View;

public final class PlaybackClickListener implements View.OnClickListener {
	public final int kind;
	public final PlaybackScreen screen;

	/**
	 * Create playback action listener.
	 *
	 * @param screen Playback screen.
	 * @param kind Selected action.
	 */
	public PlaybackClickListener(PlaybackScreen screen, int kind) {
		this.kind = kind;
		this.screen = screen;
	}

	/** Dispatch transport interactions. */
	@Override
	public final void onClick(View view) {
		switch (this.kind) {
			case 0: {
				// The state is sampled once at click time; it may change before the launched
				// coroutine runs.
				org.readium.navigator.media.tts.TtsNavigator.State state = screen.getNavigator().getPlayback().getValue().getState();
				// Ready and Buffering toggle, Ended rewinds, Failure does nothing, and any
				// other state throws.
				if (!(state instanceof org.readium.navigator.media.tts.TtsNavigator.State.Ready) && !(state instanceof org.readium.navigator.media.tts.TtsNavigator.State.Buffering)) {
					if (state instanceof org.readium.navigator.media.tts.TtsNavigator.State.Ended) {
						// Ended restarts playback through SeekPlaybackCoroutine, which seeks to
						// zero and then plays.
						kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(screen.getViewModel()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SeekPlaybackCoroutine(screen, null));

					} else if (!(state instanceof org.readium.navigator.media.tts.TtsNavigator.State.Failure)) {
						throw new kotlin.NoWhenBranchMatchedException();
					}
				} else {
					kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(screen.getViewModel()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TogglePlaybackCoroutine(screen, null));
				}

				return;
			}
			case 1: {
				kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(screen.getViewModel()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlaybackActionCoroutine(screen, null));
				return;
			}
			default: {
				kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(screen.getViewModel()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResetPlaybackCoroutine(screen, null));
			}
		}
	}
}
