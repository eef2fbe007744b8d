package app.compose;

import app.ui.action.ActionComposables;

import app.ui.util.TypefaceCompatImpl;

import app.ui.compose.ComposeHelpers;

import app.ui.dialog.DialogComposables;

/**
 * No arguments are captured besides flags; kind alone picks the composable.
 */
public final class ToggleLambda implements Y5.n_2 {
   public final int kind;
   public final int flags;

   /**
    * flags comes first and kind second, both ints, so a swapped call still compiles.
    */
   public ToggleLambda(int flags, int kind) {
      this.kind = kind;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      int kind = this.kind;
      a0.m composer = (a0.m)p1;
      ((Integer)p2).intValue();
      switch(kind) {
         case 0:
            ActionComposables.Placeholder(composer, a0.d_2.Y(this.flags | 1));
            return L5.A_2.a;
         case 1:
            TypefaceCompatImpl.ContentSpacer(composer, a0.d_2.Y(this.flags | 1));
            return L5.A_2.a;
         case 2:
            ComposeHelpers.LoadingPlaceholder(composer, a0.d_2.Y(this.flags | 1));
            return L5.A_2.a;
         // Kind 3 and any value outside 0 to 2 render the dialog content.
         default:
            DialogComposables.DialogContent(composer, a0.d_2.Y(this.flags | 1));
            return L5.A_2.a;
      }
   }
}
