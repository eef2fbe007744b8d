/*
 * Forwards a payload, a boolean and a value to one of five composables chosen by kind when invoked
 * with a Composer and an Integer, each returning L5.A_2.a. Kind 0 renders
 * BookListComposables.LanguageFilter, and kind 1 passes a BookSortOption to
 * android.support.v4.media.session.b_2.e. Kind 2 renders ComposeHelpers.LabeledField, kind 3
 * ReaderScreens.BottomBarItem, and kind 4 or any unknown kind ThemeComposables.ThemePicker. The
 * two shorter constructors fix the kind at 2 or 4, so payload and value get the types those
 * branches cast to.
 */
package app.compose;

import org.soldenex.wsreader.helpers.book.BookLanguage;

import org.soldenex.wsreader.helpers.book.BookSortOption;

import app.booklist.BookListComposables;

import app.ui.compose.ComposeHelpers;

import app.reader.ui2.ReaderScreens;

import app.route.Route;

import app.themes.ThemeComposables;

import app.ui.theme.Palette;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

public final class SortLambda implements Y5.n_2 {
   /**
    * Fixed at construction; the typed constructors set it themselves to 2 or 4.
    */
   public final int kind;

   public final Object payload;
   public final boolean flag;
   public final Object value;
   public final int flags;

   /**
    * value is typed Y5.a_2 here, but kinds 2 and 4 read it as a String or ComposableLambda, so build those
    * with the constructors below.
    */
   public SortLambda(Object payload, boolean flag, Y5.a_2 value, int flags, int kind) {
      this.kind = kind;
      this.payload = payload;
      this.flag = flag;
      this.value = value;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      int kind = this.kind;
      Composer composer = (Composer)p1;
      Integer changedArg = (Integer)p2;
      switch(kind) {
         case 0: {
            changedArg.intValue();
            // Each branch sends the captured flags with the lowest bit set through
            // updateChangedFlags, so flags 0 becomes 1.
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            BookListComposables.LanguageFilter((BookLanguage)this.payload, this.flag, (Y5.a_2)this.value, composer, changed);
            return L5.A_2.a;
         }
         case 1: {
            changedArg.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            android.support.v4.media.session.b_2.e((BookSortOption)this.payload, this.flag, (Y5.a_2)this.value, composer, changed);
            return L5.A_2.a;
         }
         case 2: {
            changedArg.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            // Kind 2 reorders the arguments: value follows payload, and the flag comes after both.
            ComposeHelpers.LabeledField((String)this.payload, (String)this.value, this.flag, composer, changed);
            return L5.A_2.a;
         }
         case 3: {
            changedArg.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            ReaderScreens.BottomBarItem((Route)this.payload, this.flag, (Y5.a_2)this.value, composer, changed);
            return L5.A_2.a;
         }
         case 4:
         default: {
            changedArg.getClass();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            Palette palette = (Palette)this.payload;
            ComposableLambda content = (ComposableLambda)this.value;
            // ThemePicker takes the flag first, then the Palette and the content.
            ThemeComposables.ThemePicker(this.flag, palette, content, composer, changed);
            return L5.A_2.a;
         }
      }
   }

   /**
    * Arguments arrive as payload, flags, value and flag, and the kind set here is always 2.
    */
   public SortLambda(String payload, int flags, String value, boolean flag) {
      this.kind = 2;
      this.payload = payload;
      this.value = value;
      this.flag = flag;
      this.flags = flags;
   }

   public SortLambda(boolean flag, Palette payload, ComposableLambda value, int flags) {
      this.kind = 4;
      this.flag = flag;
      this.payload = payload;
      this.value = value;
      this.flags = flags;
   }
}
