package app.reader2;

import android.view.View;

public final class PlaybackClickListener implements View.OnClickListener {
	public final int kind;
	public final PlaybackScreen activity;

	/**
	 * Create playback action listener.
	 *
	 * @param viewModel Playback screen.
	 * @param kind Selected action.
	 */
	public PlaybackClickListener(PlaybackScreen viewModel, int kind) {
		this.kind = kind;
		this.activity = viewModel;
	}

	/** Dispatch transport interactions. */
	@Override
	public final void onClick(View view) {
		// Kind 0 toggles or rewinds depending on state, kind 1 runs PlaybackActionCoroutine, and
		// any other kind resets.
		switch (this.kind) {
			case 0: {
				PlaybackScreen viewModel = this.activity;
				p9.l state = ((p9.h_2) ((z7.n0_2) viewModel.getPlayback().v.p).getValue()).getState();
				// States p9.k_2 and o9.l toggle, p9.i_2 rewinds, p9.j_2 does nothing, and any
				// other state throws.
				if (!(state instanceof p9.k_2) && !(state instanceof o9.l)) {
					if (state instanceof p9.i_2) {
						w7.A_2.y(androidx.lifecycle.a0_2.j(viewModel.getViewModel()), null, null, new SeekPlaybackCoroutine(viewModel, null), 3);

					} else if (!(state instanceof p9.j_2)) {
						throw new B7.y_2(0);
					}
				} else {
					w7.A_2.y(androidx.lifecycle.a0_2.j(viewModel.getViewModel()), null, null, new TogglePlaybackCoroutine(viewModel, null), 3);
				}

				return;
			}
			case 1: {
				PlaybackScreen viewModel = this.activity;
				w7.A_2.y(androidx.lifecycle.a0_2.j(viewModel.getViewModel()), null, null, new PlaybackActionCoroutine(viewModel, null), 3);
				return;
			}
			default: {
				PlaybackScreen viewModel = this.activity;
				w7.A_2.y(androidx.lifecycle.a0_2.j(viewModel.getViewModel()), null, null, new ResetPlaybackCoroutine(viewModel, null), 3);
			}
		}
	}
}
