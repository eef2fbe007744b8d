/*
 * Coroutine body that handles one ResultEvent by showing a short toast on the editor fragment. A
 * SuccessEvent shows bookmark_added and a FailureEvent shows bookmark_exists, with no suspension
 * in between.
 */
package app.reader2;

import android.widget.Toast;

import org.soldenex.wsreader.R;

public final class ToastContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final EditorFragment fragment;
    public Object event;

    public ToastContinuation(EditorFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object event, kotlin.coroutines.Continuation continuation) {
        // The received event is stored in event so that invokeSuspend can read it.
        ToastContinuation toastContinuation = new ToastContinuation(this.fragment, continuation);
        toastContinuation.event = event;
        return toastContinuation;
    }

    @Override
    public final Object invoke(Object event, Object continuation) {
        // invoke builds a fresh copy that holds the event and runs it at once, passing Unit as the
        // result, so throwOnFailure never throws on this path.
        return ((ToastContinuation) create((ResultEvent) event, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        ResultEvent resultEvent = (ResultEvent) this.event;
        // Success and failure each show a short toast from their own string resource.
        // Any other ResultEvent subtype throws.
        if (resultEvent instanceof SuccessEvent) {
            // requireContext throws if the fragment is not attached, so an event that arrives
            // after detaching fails here instead of showing a toast.
            Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.bookmark_added), Toast.LENGTH_SHORT).show();
        } else {
            if (!(resultEvent instanceof FailureEvent)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.bookmark_exists), Toast.LENGTH_SHORT).show();
        }
        return kotlin.Unit.INSTANCE;
    }
}
