/*
 * Wraps a view and a Y5.a_2 callback so that invoking it gives the view's key-tap feedback, runs
 * the callback and returns L5.A_2.a. Every kind takes the same path, including values outside 0 to
 * 6. Kind therefore tells instances apart but never changes what invoke does.
 */
package app.compose;

import android.view.View;

import app.ui.view.ViewUtils;

public final class ClickLambda implements Y5.a_2 {
   /**
    * Read only by the switch in invoke, whose branches are identical, so any int value is
    * accepted.
    */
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
            // The view always gives its key-tap feedback before the callback runs, in every branch.
            ViewUtils.performKeyTapFeedback(this.view);
            // A null callback throws here only after the view has given its feedback.
            this.callback.invoke();
            // The callback's own return value is discarded; the caller gets L5.A_2.a instead.
            return L5.A_2.a;
         case 1:
            ViewUtils.performKeyTapFeedback(this.view);
            this.callback.invoke();
            return L5.A_2.a;
         case 2:
            ViewUtils.performKeyTapFeedback(this.view);
            this.callback.invoke();
            return L5.A_2.a;
         case 3:
            ViewUtils.performKeyTapFeedback(this.view);
            this.callback.invoke();
            return L5.A_2.a;
         case 4:
            ViewUtils.performKeyTapFeedback(this.view);
            this.callback.invoke();
            return L5.A_2.a;
         case 5:
            ViewUtils.performKeyTapFeedback(this.view);
            this.callback.invoke();
            return L5.A_2.a;
         case 6:
            ViewUtils.performKeyTapFeedback(this.view);
            this.callback.invoke();
            return L5.A_2.a;
         default:
            ViewUtils.performKeyTapFeedback(this.view);
            this.callback.invoke();
            return L5.A_2.a;
      }
   }
}
