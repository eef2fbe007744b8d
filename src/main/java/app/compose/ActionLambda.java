/*
 * Holds one captured object and, when invoked with a Composer and an Integer, calls one of two
 * NavigationScreens composables chosen by kind, returning kotlin.Unit. Kind 1 casts holder to a
 * ComposableLambda for DelayedAppearance, and every other kind casts it to a Context for
 * SectionHeader.
 */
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

   public ActionLambda(int flags, int kind, Object holder) {
      this.kind = kind;
      this.holder = holder;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      Composer composer = (Composer)p1;
      Integer changedArg = (Integer)p2;
      switch(this.kind) {
         case 1: {
            // The Integer is only dereferenced, so a null argument throws; its value never reaches
            // the composable.
            changedArg.getClass();
            // OR-ing in 1 sets the lowest bit of the captured mask before updateChangedFlags, so
            // flags 4 becomes 5.
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            NavigationScreens.DelayedAppearance((ComposableLambda)this.holder, composer, changed);
            return kotlin.Unit.INSTANCE;
         }
         default: {
            changedArg.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            NavigationScreens.SectionHeader((Context)this.holder, composer, changed);
            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
