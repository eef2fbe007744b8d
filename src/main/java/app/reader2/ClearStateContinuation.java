package app.reader2;

/**
 * Coroutine body that empties the feed and drops its selection and controller state, all in one
 * call without suspending.
 */
public final class ClearStateContinuation extends R5.j_2 implements Y5.n_2 {
    public final EntryRepository owner;

    public ClearStateContinuation(EntryRepository feedViewModel, P5.c_2 continuation) {
        super(2, continuation);
        this.owner = feedViewModel;
    }

    @Override
    public final P5.c_2 create(Object obj, P5.c_2 continuation) {
        return new ClearStateContinuation(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ClearStateContinuation) create((w7.y_2) scope, (P5.c_2) continuation)).invokeSuspend(L5.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        L5.a_2.e(obj);
        z7.n0_2 items = this.owner.items;
        M5.y_2 empty = M5.y_2.p;
        // Items is set to the shared empty list before the selection is cleared and the controller
        // is reset.
        items.k(null, empty);
        EntryRepository feedViewModel = this.owner;
        feedViewModel.selection = null;
        feedViewModel.controller.reset();
        return L5.A_2.a;
    }
}
