/*
 * Holds six untyped arguments and a changed mask, and when invoked with a Composer and an Integer
 * forwards them to one of four composables chosen by kind. Kind 0 calls DetailScreen.DetailHeader,
 * kind 1 CategoryScreen.CategoryContent and kind 2 SettingsComposables.SettingsPage. Kind 3 and
 * any unknown kind call TypefaceCompatImpl.SingleChoiceGroup, and each branch returns L5.A_2.a.
 */
package app.compose;

import app.availability.Availability;

import app.category.CategoryData;

import app.settings.SettingsData;

import app.bookdetail.BookViewModel;

import app.detail.DetailScreen;

import app.bookui.CategoryScreen;

import app.settings.screen.SettingsComposables;

import java.util.List;

import app.ui.util.TypefaceCompatImpl;
import androidx.navigation.NavHostController;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;

public final class RenderLambda implements Y5.n_2 {
   /**
    * Fixes which set of casts invoke applies to the slots; mismatched slots fail with
    * ClassCastException only at invoke time.
    */
   public final int kind;

   public final Object arg0;
   public final Object arg1;
   public final Object arg2;
   public final Object arg3;
   public final Object arg4;
   public final Object arg5;
   public final int flags;

   // Each kind forwards the captured arguments to a different composable.
   @Override
   public Object invoke(Object p1, Object p2) {
      switch(this.kind) {
         case 0: {
            Composer composer = (Composer)p1;
            ((Integer)p2).intValue();
            // Every branch sets the lowest bit of the captured flags before updateChangedFlags, so
            // flags 8 becomes 9.
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            // For kind 0, arg0 is a String, arg1 and arg2 are A0.f_2, and arg3 to arg5 are Y5.a_2.
            DetailScreen.DetailHeader((String)this.arg0, (A0.f_2)this.arg1, (A0.f_2)this.arg2, (Y5.a_2)this.arg3, (Y5.a_2)this.arg4, (Y5.a_2)this.arg5, composer, changed);
            return L5.A_2.a;
         }
         case 1: {
            Composer composer = (Composer)p1;
            ((Integer)p2).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            // For kind 1, arg0 is CategoryData, arg1 Availability, arg2 a NavHostController, and
            // arg3 to arg5 are MutableState.
            CategoryScreen.CategoryContent((CategoryData)this.arg0, (Availability)this.arg1, (NavHostController)this.arg2, (MutableState)this.arg3, (MutableState)this.arg4, (MutableState)this.arg5, composer, changed);
            return L5.A_2.a;
         }
         case 2: {
            Composer composer = (Composer)p1;
            ((Integer)p2).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            SettingsComposables.SettingsPage((SettingsData)this.arg0, (BookViewModel)this.arg1, (G.A_2)this.arg2, (SnackbarHostState)this.arg3, (NavHostController)this.arg4, (F.e0_2)this.arg5, composer, changed);
            return L5.A_2.a;
         }
         case 3:
         default: {
            Composer composer = (Composer)p1;
            ((Integer)p2).getClass();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            // Kind 3 and unknown kinds pass arg1 and arg2 uncast, and take the content
            // ComposableLambda from arg5.
            ComposableLambda content = (ComposableLambda)this.arg5;
            TypefaceCompatImpl.SingleChoiceGroup((List)this.arg0, this.arg1, this.arg2, (Y5.k_2)this.arg3, (Y5.k_2)this.arg4, content, composer, changed);
            return L5.A_2.a;
         }
      }
   }

   /**
    * The constructor takes the six slots, then flags, then kind, and stores them without checks.
    */
   public RenderLambda(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, int flags, int kind) {
      this.kind = kind;
      this.arg0 = arg0;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
      this.arg4 = arg4;
      this.arg5 = arg5;
      this.flags = flags;
   }
}
