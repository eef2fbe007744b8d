package app.reader2;

import app.cache.dao.ReaderDao;
import app.cache.dao.BookQueryCallable;

/**
 * Lazy flows of the reader view model, selected by kind.
 *
 * @property viewModel Reader view model.
 */
public final class HighlightsSourceLambda implements kotlin.jvm.functions.Function0<Object> {
	/** Reader view model. */
	public final EntryRepository viewModel;

	/**
	 * Create lazy flow.
	 *
	 * @param viewModel Reader view model.
	 * @param kind Selected flow.
	 */
	public HighlightsSourceLambda(EntryRepository viewModel, int kind) {
		this.kind = kind;
		this.viewModel = viewModel;
	}

	/**
	 * Create the selected flow.
	 *
	 * @return Created flow.
	 */
	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0: {
				// Observe the book's highlights in reading order.
				EntryRepository viewModel = this.viewModel;
				ReaderDao dao = viewModel.getDao();
				// One bind slot, filled with the book id; rows come back sorted by
				// TOTAL_PROGRESSION in ascending order.
				androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM HIGHLIGHTS WHERE BOOK_ID = ? ORDER BY TOTAL_PROGRESSION ASC", 1);
				query.bindLong(1, viewModel.bookId);
				// The query runs again only when the HIGHLIGHTS table changes.
				String[] tables = {"HIGHLIGHTS"};
				BookQueryCallable callable = new BookQueryCallable(dao, query, 3);
				return androidx.room.CoroutinesRoom.createFlow(dao.database, false, tables, callable);
			}
			case 1: {
				EntryRepository viewModel = this.viewModel;
				// Reading the highlights value here makes that flow exist before it is combined
				// with the selection.
				kotlinx.coroutines.flow.Flow highlights = viewModel.highlights.getValue();
				kotlinx.coroutines.flow.MutableStateFlow selected = viewModel.selectedHighlight;
				HighlightDecorationsTransform transform = new HighlightDecorationsTransform();
				return kotlinx.coroutines.flow.FlowKt.combine(highlights, selected, transform);
			}
			case 2: {
				return new SearchDecorationsFlow(this.viewModel.items);
			}
			// Any kind above 2 or below 0 gets this flow.
			default:
				return androidx.paging.CachedPagingDataKt.cachedIn(new androidx.paging.Pager<>(new androidx.paging.PagingConfig(20), null, this.viewModel.pagingSourceFactory).getFlow(), androidx.lifecycle.ViewModelKt.getViewModelScope(this.viewModel));
		}
	}

	/** Selected flow. */
	public final int kind;
}
