package app.reader2;

import android.view.View;
import android.widget.PopupWindow;

public final class BookmarkClickListener implements View.OnClickListener {
	public final int kind;
	public final Long bookmarkId;
	public final EditorFragment reader;

	/**
	 * Create listener that dismisses the popup and selects the bookmark.
	 *
	 * @param readerFragment Reader fragment.
	 * @param num Bookmark identifier.
	 */
	public BookmarkClickListener(EditorFragment readerFragment, Long num) {
		this.kind = 0;
		this.bookmarkId = num;
		this.reader = readerFragment;
	}

	/**
	 * Create listener that launches the view model job for the bookmark and dismisses the popup.
	 *
	 * @param str Bookmark identifier.
	 * @param fragment Reader fragment.
	 */
	public BookmarkClickListener(Long str, EditorFragment fragment) {
		this.kind = 1;
		this.bookmarkId = str;
		this.reader = fragment;
	}

	@Override
	public final void onClick(View view) {
		EditorFragment readerFragment = this.reader;
		Long bookmarkId = this.bookmarkId;

		// Kind 0 dismisses before selecting; kind 1 saves first and dismisses afterwards.
		switch (this.kind) {

			case 0: {
				PopupWindow popup = readerFragment.getPopupWindow();
				if (popup != null) {
					popup.dismiss();
				}
				// A null id is passed on to onBookmarkSelected unchanged.
				readerFragment.onBookmarkSelected(bookmarkId);

				return;
			}
			default: {

				// A null id skips the save, but the popup is still dismissed.
				if (bookmarkId != null) {
					EntryRepository viewModel = readerFragment.getViewModel();
					// Unboxing is done only after the null check above.
					long toggleId = bookmarkId;
					kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveBookmarkCoroutine(viewModel, toggleId, null));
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
