package app.compose;

import android.content.Context;

import app.appbar.AppBarComposables;

import app.ui.util.TypefaceCompatImpl;

import app.reader2.EditorFragment;

/**
 * The single holder slot's type is fixed by kind: String, i0.a_2, Context, Y5.k_2, or
 * EditorFragment for the default.
 */
public final class ActionLambda implements Y5.n_2 {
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
      L5.A_2 unit = L5.A_2.a;
      Object holder = this.holder;
      int flags = this.flags;
      int kind = this.kind;
      a0.m composer = (a0.m)p1;
      Integer changedArg = (Integer)p2;
      switch(kind) {
         case 0: {
            changedArg.intValue();
            int changed = a0.d_2.Y(flags | 1);
            AppBarComposables.AppBarTitle((String)holder, composer, changed);
            return unit;
         }
         case 1: {
            changedArg.getClass();
            int changed = a0.d_2.Y(flags | 1);
            TypefaceCompatImpl.ProvideContent((i0.a_2)holder, composer, changed);
            return unit;
         }
         case 2: {
            changedArg.intValue();
            int changed = a0.d_2.Y(flags | 1);
            TypefaceCompatImpl.ContextContent((Context)holder, composer, changed);
            return unit;
         }
         case 3: {
            changedArg.intValue();
            int changed = a0.d_2.Y(flags | 1);
            AppBarComposables.AppBarActions((Y5.k_2)holder, composer, changed);
            return unit;
         }
         // Kind 4 and unknown kinds treat holder as an EditorFragment; any other type throws
         // ClassCastException here.
         default: {
            changedArg.getClass();
            e6.x_2[] properties = EditorFragment.delegatedProperties;
            int changed = a0.d_2.Y(flags | 1);
            ((EditorFragment)holder).Content(composer, changed);
            return unit;
         }
      }
   }
}
