package app.books.ui;

import L5.A_2;

import app.books.BooksViewModel;

import app.books.LoadBooksCoroutine;

import app.books.LoadLanguageCoroutine;

import app.books.LoadPagingCoroutine;

import app.books.LoadSortCoroutine;

import app.paging.Pagination;

/**
 * Coroutine body that sets up the view model's paginator when needed and then asks for the next
 * page.
 */
public final class LoadBookCoroutine extends R5.j_2 implements Y5.n_2 {
    public final BooksViewModel viewModel;
    public final String bookId;

    public LoadBookCoroutine(BooksViewModel booksViewModel, String str, P5.c_2 continuation) {
        super(2, continuation);
        this.viewModel = booksViewModel;
        this.bookId = str;
    }

    @Override
    public final P5.c_2 create(Object obj, P5.c_2 continuation) {
        // Each launch gets a fresh instance that has the same view model and book id.
        return new LoadBookCoroutine(this.viewModel, this.bookId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadBookCoroutine) create((w7.y_2) obj, (P5.c_2) obj2)).invokeSuspend(A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        L5.a_2.e(obj);
        BooksViewModel booksViewModel = this.viewModel;
        String str = this.bookId;
        // The paginator is created once, on the first load
        if (booksViewModel.pagination == null) {
            // The page size and book id are captured now. Later changes to either never reach an
            // existing paginator.
            booksViewModel.pagination = new Pagination(Long.valueOf(booksViewModel.getBooksState().pageSize),
                    new BookPreferenceHandler(booksViewModel, 2), new LoadBooksCoroutine(booksViewModel, str, null),
                    new LoadLanguageCoroutine(booksViewModel, null), new LoadSortCoroutine(booksViewModel, null),
                    new LoadPagingCoroutine(booksViewModel, null, 0));
        }
        // Runs on every call, so the first call both creates the paginator and requests a page.
        booksViewModel.loadNextPage();
        return A_2.a;
    }
}
