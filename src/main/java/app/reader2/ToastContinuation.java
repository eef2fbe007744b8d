package app.reader2;

import android.widget.Toast;

public final class ToastContinuation extends R5.j_2 implements Y5.n_2 {
    public final FragmentHost fragment;
    public Object result;

    public ToastContinuation(FragmentHost fragment, P5.c_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final P5.c_2 create(Object obj, P5.c_2 continuation) {
        // The received event is stored in result so that invokeSuspend can read it.
        ToastContinuation toastContinuation = new ToastContinuation(this.fragment, continuation);
        toastContinuation.result = obj;
        return toastContinuation;
    }

    @Override
    public final Object invoke(Object event, Object continuation) {
        return ((ToastContinuation) create((ResultEvent) event, (P5.c_2) continuation)).invokeSuspend(L5.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        L5.a_2.e(obj);
        ResultEvent resultEvent = (ResultEvent) this.result;
        // Success and failure each show a short toast (duration 0) from their own string resource.
        // Any other ResultEvent subtype throws.
        if (resultEvent instanceof SuccessEvent) {
            Toast.makeText(this.fragment.requireContext(), this.fragment.getString(2131951675), 0).show();
        } else {
            if (!(resultEvent instanceof FailureEvent)) {
                throw new B7.y_2(0);
            }
            Toast.makeText(this.fragment.requireContext(), this.fragment.getString(2131951674), 0).show();
        }
        return L5.A_2.a;
    }
}
