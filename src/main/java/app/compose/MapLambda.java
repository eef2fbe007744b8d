package app.compose;

import android.view.View;

import app.ui.view.ViewUtils;

import org.soldenex.wsreader.helpers.book.BookLanguage;

import org.soldenex.wsreader.helpers.book.BookSortOption;

import J9.F_2;

import app.reader.settings2.N_2;

import java.util.List;

/**
 * Six untyped slots whose meaning depends on kind; kinds 0 and 1 launch a coroutine, while any
 * other kind builds a value with no side effects.
 */
public final class MapLambda implements Y5.a_2 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final Object sixth;

   public MapLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
   }

   @Override
   public Object invoke() {
      switch(this.kind) {
         case 0: {
            // The view is detached before the coroutine is launched.
            ViewUtils.detachView((View)this.first);
            Y5.k_2 onSelect = (Y5.k_2)this.fifth;
            BookLanguage language = (BookLanguage)this.sixth;
            X.Z1_2 sheetState = (X.Z1_2)this.third;
            a0.Y_2 state = (a0.Y_2)this.fourth;
            // A new coroutine is built per invocation, capturing the current selection from sixth.
            LanguageSelectCoroutine block = new LanguageSelectCoroutine(sheetState, state, onSelect, language, null);
            w7.A_2.y((B7.d_2)this.second, null, null, block, 3);
            return L5.A_2.a;
         }
         case 1: {
            ViewUtils.detachView((View)this.first);
            Y5.k_2 onSelect = (Y5.k_2)this.fifth;
            BookSortOption sortOption = (BookSortOption)this.sixth;
            X.Z1_2 sheetState = (X.Z1_2)this.third;
            a0.Y_2 state = (a0.Y_2)this.fourth;
            // Same shape as kind 0, but sixth must be a BookSortOption.
            SortSelectCoroutine block = new SortSelectCoroutine(sheetState, state, onSelect, sortOption, null);
            w7.A_2.y((B7.d_2)this.second, null, null, block, 3);
            return L5.A_2.a;
         }
         // Kind 2 and unknown kinds detach nothing; first must be a v9.d_2 here, not a View.
         case 2:
         default: {
            v9.d_2 holder = (v9.d_2)this.first;
            F_2 primary = holder.a;
            // Throws NullPointerException if holder.b is null.
            v9.b_2 nested = holder.b.a;
            N_2 fourthValue = (N_2)this.fourth;
            v9.e_2 sixthValue = (v9.e_2)this.sixth;
            J9.v_2 secondValue = (J9.v_2)this.second;
            List items = (List)this.third;
            v9.f_2 fifthValue = (v9.f_2)this.fifth;
            L9.c_2 extra = holder.c;
            // Argument order differs from slot order: holder fields fill positions one, six and
            // seven, the slots fill the rest.
            return new v9.v_2(primary, secondValue, items, fourthValue, fifthValue, extra, nested, sixthValue);
         }
      }
   }
}
