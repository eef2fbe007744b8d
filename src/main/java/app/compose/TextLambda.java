/*
 * Passes a captured String and Y5.a_2 into one of three composables chosen by kind when invoked
 * with a Composer and an Integer. Kind 0 calls ButtonComposables.TextButton, kind 1
 * DetailScreen.DetailBody, and any other kind DetailScreen.DetailFooter. Each returns L5.A_2.a.
 */
package app.compose;

import app.ui.button.ButtonComposables;

import app.detail.DetailScreen;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextLambda implements Y5.n_2 {
   public final int kind;
   public final String text;
   public final Y5.a_2 callback;
   public final int flags;

   public TextLambda(String text, Y5.a_2 callback, int flags, int kind) {
      this.kind = kind;
      this.text = text;
      this.callback = callback;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      int changed;
      int kind = this.kind;
      Composer composer = (Composer)p1;
      Integer changedArg = (Integer)p2;
      switch(kind) {
         case 0:
            // getClass and intValue both only dereference the Integer, so a null argument throws
            // in every branch.
            changedArg.getClass();
            // The lowest bit is set before updateChangedFlags, so flags 4 becomes 5.
            changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            ButtonComposables.TextButton(this.text, this.callback, composer, changed);
            return L5.A_2.a;
         case 1:
            changedArg.intValue();
            changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            DetailScreen.DetailBody(this.text, this.callback, composer, changed);
            return L5.A_2.a;
         default:
            changedArg.intValue();
            changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            DetailScreen.DetailFooter(this.text, this.callback, composer, changed);
            return L5.A_2.a;
      }
   }
}
