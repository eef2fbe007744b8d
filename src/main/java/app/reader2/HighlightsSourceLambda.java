package app.reader2;

import org.soldenex.wsreader.data.db.AppDatabase_Impl;

import app.cache.dao.ReaderDao;
import app.cache.dao.BookQueryCallable;

/**
 * Lazy flows of the reader view model, selected by kind.
 *
 * @property viewModel Reader view model.
 */
public final class HighlightsSourceLambda implements Y5.a_2 {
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
				ReaderDao dao = (ReaderDao) viewModel.repository.dao;
				// One bind slot, filled with the book id; rows come back sorted by
				// TOTAL_PROGRESSION in ascending order.
				B3.x_2 query = B3.x_2.c(1, "SELECT * FROM HIGHLIGHTS WHERE BOOK_ID = ? ORDER BY TOTAL_PROGRESSION ASC");
				query.s(viewModel.bookId, 1);
				// The query runs again only when the HIGHLIGHTS table changes.
				String[] tables = {"HIGHLIGHTS"};
				BookQueryCallable callable = new BookQueryCallable(dao, query, 3);
				AppDatabase_Impl database = dao.database;
				B3.e_2 source = new B3.e_2(database, tables, callable, null);
				return new A7.x_2(source);
			}
			case 1: {
				EntryRepository viewModel = this.viewModel;
				// Reading the highlights value here makes that flow exist before it is combined
				// with the selection.
				z7.g_2 highlights = (z7.g_2) viewModel.highlights.getValue();
				z7.n0_2 selected = viewModel.selectedHighlight;
				x3.e0_2 transform = new x3.e0_2(1, null, viewModel);
				return new flow.Q_2(highlights, selected, transform);
			}
			case 2: {
				z7.n0_2 state = this.viewModel.state;
				return new Y3.o_2(state, 3);
			}
			// Any kind above 2 or below 0 gets this flow.
			default:
				return new A8.h_2(new q0.b_2(this.viewModel));
		}
	}

	/** Selected flow. */
	public final int kind;
}
