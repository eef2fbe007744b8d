package app.reader2;

/**
 * Coroutine body that empties the feed, drops its search iterator and invalidates its paging
 * source factory, all in one call without suspending.
 */
public final class ClearStateContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final EntryRepository owner;

    public ClearStateContinuation(EntryRepository viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ClearStateContinuation(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ClearStateContinuation) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // Items is set to the shared empty list before the search iterator is cleared and the paging
        // source factory is invalidated.
        this.owner.items.setValue(kotlin.collections.CollectionsKt.emptyList());
        this.owner.searchIterator = null;
        this.owner.pagingSourceFactory.invalidate();
        return kotlin.Unit.INSTANCE;
    }
}
