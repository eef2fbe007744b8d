/*
 * Coroutine body that saves the reading position through the playback screen's view model reader
 * controller, then returns at once without suspending. create makes a fresh copy bound to the same
 * screen for each start, and invoke runs that copy immediately.
 */
package app.reader2;

public final class PositionSaveContinuation extends R5.j_2 implements Y5.n_2 {

    public final PlaybackScreen owner;

    public PositionSaveContinuation(PlaybackScreen playbackScreen, P5.c_2 continuation) {
        super(2, continuation);
        this.owner = playbackScreen;
    }

    @Override
    public final P5.c_2 create(Object value, P5.c_2 continuation) {
        return new PositionSaveContinuation(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PositionSaveContinuation) create((w7.y_2) scope, (P5.c_2) continuation)).invokeSuspend(L5.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        L5.a_2.e(result);
        this.owner.viewModel().reader.controller.savePosition();
        return L5.A_2.a;
    }
}
