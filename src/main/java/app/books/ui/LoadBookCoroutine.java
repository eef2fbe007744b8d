package app.books.ui;

import kotlin.Unit;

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
public final class LoadBookCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BooksViewModel viewModel;
    public final String query;

    public LoadBookCoroutine(BooksViewModel viewModel, String query, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.query = query;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each launch gets a fresh instance that has the same view model and query.
        return new LoadBookCoroutine(this.viewModel, this.query, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadBookCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The paginator is created once, on the first load
        if (this.viewModel.pagination == null) {
            // The start page and query are captured now. Later changes to either never reach an
            // existing paginator.
            this.viewModel.pagination = new Pagination(Long.valueOf(this.viewModel.getBooksState().getPage()),
                    new BookPreferenceHandler(this.viewModel, 2), new LoadBooksCoroutine(this.viewModel, this.query, null),
                    new LoadLanguageCoroutine(this.viewModel, null), new LoadSortCoroutine(this.viewModel, null),
                    new LoadPagingCoroutine(this.viewModel, null, 0));
        }
        // Runs on every call, so the first call both creates the paginator and requests a page.
        this.viewModel.loadNextPage();
        return Unit.INSTANCE;
    }
}
