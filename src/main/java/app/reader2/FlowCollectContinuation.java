/*
 * Resume frame for the collector's emit. invokeSuspend stores the resumed result, sets label's
 * sign bit to mark a resumed call, and re-enters emit with a null value and this frame.
 */
package app.reader2;

public final class FlowCollectContinuation extends R5.c_2 {
    public final T1.s collector;

    public Object result;

    public int label;

    public FlowCollectContinuation(T1.s collector, P5.c_2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
