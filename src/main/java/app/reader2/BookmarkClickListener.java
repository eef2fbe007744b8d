package app.reader2;

import android.view.View;
import android.widget.PopupWindow;

public final class BookmarkClickListener implements View.OnClickListener {
	public final int kind;
	public final Long highlightId;
	public final EditorFragment reader;

	/**
	 * Create listener that dismisses the popup and opens the note dialog of the highlight.
	 *
	 * @param readerFragment Reader fragment.
	 * @param highlightId Highlight identifier.
	 */
	public BookmarkClickListener(EditorFragment readerFragment, Long highlightId) {
		this.kind = 0;
		this.highlightId = highlightId;
		this.reader = readerFragment;
	}

	/**
	 * Create listener that launches the view model job deleting the highlight and dismisses the popup.
	 *
	 * @param highlightId Highlight identifier.
	 * @param fragment Reader fragment.
	 */
	public BookmarkClickListener(Long highlightId, EditorFragment fragment) {
		this.kind = 1;
		this.highlightId = highlightId;
		this.reader = fragment;
	}

	@Override
	public final void onClick(View view) {
		EditorFragment readerFragment = this.reader;
		Long highlightId = this.highlightId;

		// Kind 0 dismisses before opening the note dialog; kind 1 deletes first and dismisses afterwards.
		switch (this.kind) {

			case 0: {
				PopupWindow popup = readerFragment.getPopupWindow();
				if (popup != null) {
					popup.dismiss();
				}
				// A null id is passed on to openNoteDialog unchanged.
				readerFragment.openNoteDialog(highlightId);

				return;
			}
			default: {

				// A null id skips the delete, but the popup is still dismissed.
				if (highlightId != null) {
					EntryRepository viewModel = readerFragment.getViewModel();
					// Unboxing is done only after the null check above.
					kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveBookmarkCoroutine(viewModel, highlightId, null));
				}

				PopupWindow popup = readerFragment.getPopupWindow();
				if (popup != null) {
					popup.dismiss();
				}

				return;
			}
		}
	}
}
