/*
 * Resume frame for ReaderHelper.refreshCollection. invokeSuspend stores the resumed result, sets
 * label's sign bit so the re-entered call knows it is resuming, and calls refreshCollection again
 * with this frame.
 */
package app.reader2;

import app.drag.ReaderHelper;

public final class StateMachineContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ReaderHelper source;

    public Object result;

    public int label;

    public ReaderHelper owner;

    public StateMachineContinuation(ReaderHelper readerHelper, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.source = readerHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.source.refreshCollection(this);
    }
}
