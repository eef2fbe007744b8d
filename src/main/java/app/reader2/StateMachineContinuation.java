package app.reader2;

import app.drag.ReaderHelper;

public final class StateMachineContinuation extends R5.c_2 {
    public final ReaderHelper source;

    public Object result;

    public int label;

    public ReaderHelper owner;

    public StateMachineContinuation(ReaderHelper readerHelper, R5.c_2 continuation) {
        super(continuation);
        this.source = readerHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks this call as a resume with a stored result, not a first entry
        // into refreshCollection.
        this.label |= Integer.MIN_VALUE;
        return this.source.refreshCollection(this);
    }
}
