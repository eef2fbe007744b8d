/*
 * Holds the saved state of a suspended Pagination.loadPage call, including the result it resumes
 * with, a label and Pagination references, and re-enters loadPage with itself when resumed.
 */
package app.availability;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.paging.Pagination;

public final class AvailabilityContinuation extends ContinuationImpl {
    public final Pagination receiver;
    public int label;
    public Pagination owner;
    public Object result;
    public Object dispatchValue;
    public Pagination current;

    public AvailabilityContinuation(Pagination receiver, ContinuationImpl continuation) {
        super(continuation);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit and keeps the lower bits, so a label of 1 becomes Integer.MIN_VALUE |
        // 1.
        label |= Integer.MIN_VALUE;
        // Resumes through loadPage with this continuation as its only state.
        return receiver.loadPage(this);
    }
}
