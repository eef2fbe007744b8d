/*
 * Captures every argument of ActionComposables.ActionRow and, when invoked with a Composer and an
 * Integer, calls ActionRow with them and returns L5.A_2.a.
 */
package app.compose;

import app.ui.action.ActionComposables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DialogLambda implements Y5.n_2 {
   public final String title;
   public final String message;
   public final String positive;
   public final String negative;
   public final boolean cancelable;
   public final Y5.a_2 onDismiss;
   public final int flags;
   public final int extra;

   public DialogLambda(String title, String message, String positive, String negative, boolean cancelable, Y5.a_2 onDismiss, int flags, int extra) {
      this.title = title;
      this.message = message;
      this.positive = positive;
      this.negative = negative;
      this.cancelable = cancelable;
      this.onDismiss = onDismiss;
      this.flags = flags;
      this.extra = extra;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      Composer composer = (Composer)p1;
      ((Integer)p2).getClass();
      // The Integer argument is only dereferenced, so null throws before ActionRow runs. The mask
      // sent on is the captured flags with the lowest bit set, passed through updateChangedFlags,
      // so flags 6 becomes 7.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      Y5.a_2 onDismiss = this.onDismiss;
      // extra goes through unchanged as ActionRow's last argument, after the computed mask.
      int extra = this.extra;
      ActionComposables.ActionRow(this.title, this.message, this.positive, this.negative, this.cancelable, onDismiss, composer, changed, extra);
      return L5.A_2.a;
   }
}
