package app.reader.settings2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ReaderController owner;
    public final ReaderController receiver;

    public ResultContinuation(ReaderController receiver, ContinuationImpl continuation) {
        super(continuation);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its low bits unchanged.
        label |= Integer.MIN_VALUE;
        // Both goTo arguments are null; this continuation carries the state.
        return receiver.goTo(null, null, this);
    }
}
