package app.compose;

import android.content.Context;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;

import app.ui.util.NavigationScreens;
import androidx.compose.runtime.RecomposeScopeImplKt;


/**
 * The single holder slot's type is fixed by kind: String, ComposableLambda, Context, Y5.k_2, or
 * EditorFragment for the default.
 */
public final class ActionLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final int kind;
   public final Object holder;
   public final int flags;

   /**
    * Argument order is flags, kind, holder, unlike the field order.
    */
   public ActionLambda(int flags, int kind, Object holder) {
      this.kind = kind;
      this.holder = holder;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      // The same unit value is read once and returned by every branch.
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      Object holder = this.holder;
      int flags = this.flags;
      int kind = this.kind;
      Composer composer = (Composer)p1;
      Integer changedArg = (Integer)p2;
      switch(kind) {
         case 1: {
            changedArg.getClass();
            int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            NavigationScreens.DelayedAppearance((ComposableLambda)holder, composer, changed);
            return unit;
         }
         default: {
            changedArg.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            NavigationScreens.SectionHeader((Context)holder, composer, changed);
            return unit;
         }
      }
   }
}
