/*
 * Saved state for a suspended ReaderController.awaitReady call. When resumed it stores the result,
 * sets the sign bit of label and calls awaitReady again with itself as the continuation.
 */
package app.reader.settings2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReceiverContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ReaderController receiver;

    public ReceiverContinuation(ReaderController receiver, ContinuationImpl continuation) {
        super(continuation);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return receiver.awaitReady(this);
    }
}
