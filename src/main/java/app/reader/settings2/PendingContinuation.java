/*
 * Saved state for a suspended ReaderController.loadPending call, with a slot for a pending Entry.
 * When resumed it stores the result, sets the sign bit of label and calls loadPending again with
 * itself.
 */
package app.reader.settings2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import publication.Entry;

public final class PendingContinuation extends ContinuationImpl {
    public Object result;
    public Entry pending;
    public int label;
    public final ReaderController receiver;

    public PendingContinuation(ReaderController receiver, ContinuationImpl continuation) {
        super(continuation);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return receiver.loadPending(this);
    }
}
