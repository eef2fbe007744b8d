/*
 * Re-invokes NavigationScreens.AppCard with the captured flags when called with a Composer and an
 * Integer, returning kotlin.Unit.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import app.ui.util.NavigationScreens;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final int kind;
   public final int flags;

   public ToggleLambda(int flags, int kind) {
      this.kind = kind;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      Composer composer = (Composer)p1;
      ((Integer)p2).intValue();
      // The switch has only a default branch, so every kind calls AppCard; a null Integer throws
      // at the unboxing above.
      switch(this.kind) {
         default:
            NavigationScreens.AppCard(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return kotlin.Unit.INSTANCE;
      }
   }
}
