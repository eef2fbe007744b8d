/*
 * Saved state for a suspended call that keeps a title, a list of items and the result it resumes
 * with. When resumed it sets the sign bit of label and re-enters buildItems with null for both
 * leading arguments and itself as the continuation.
 */
package app.reader.settings2;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for {@link ReaderViewModel#buildItems}.
 */
public final class ItemsContinuation extends ContinuationImpl {
    public String title;
    public int label;
    public final ReaderViewModel owner;
    public ArrayList items;
    public Object result;

    public ItemsContinuation(ReaderViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.buildItems(null, null, this);
    }
}
