package app.compose;

import android.view.View;

import app.ui.view.ViewUtils;

/**
 * Every kind runs the same two steps, so the kind value does not change behaviour.
 */
public final class ClickLambda implements Y5.a_2 {
   public final int kind;
   public final View view;
   public final Y5.a_2 callback;

   public ClickLambda(View view, Y5.a_2 callback, int kind) {
      this.kind = kind;
      this.view = view;
      this.callback = callback;
   }

   @Override
   public Object invoke() {
      switch(this.kind) {
         case 0:
            // The view is always detached before the callback runs, in every branch, so the
            // callback sees it already detached.
            ViewUtils.detachView(this.view);
            // A null callback throws here only after the view has been detached.
            this.callback.invoke();
            return L5.A_2.a;
         case 1:
            ViewUtils.detachView(this.view);
            this.callback.invoke();
            return L5.A_2.a;
         case 2:
            ViewUtils.detachView(this.view);
            this.callback.invoke();
            return L5.A_2.a;
         case 3:
            ViewUtils.detachView(this.view);
            this.callback.invoke();
            return L5.A_2.a;
         case 4:
            ViewUtils.detachView(this.view);
            this.callback.invoke();
            return L5.A_2.a;
         case 5:
            ViewUtils.detachView(this.view);
            this.callback.invoke();
            return L5.A_2.a;
         case 6:
            ViewUtils.detachView(this.view);
            this.callback.invoke();
            return L5.A_2.a;
         default:
            ViewUtils.detachView(this.view);
            this.callback.invoke();
            return L5.A_2.a;
      }
   }
}
