/*
 * Holds six untyped slots whose meaning depends on kind, and when invoked either launches a
 * selection coroutine or builds an EpubNavigatorFragment. Kinds 0 and 1 give key-tap feedback on
 * the view in first and then launch a coroutine in the scope held in second. That coroutine is
 * built from the sheet state in third, the mutable state in fourth, the Function1 in fifth and the
 * chosen BookLanguage or BookSortOption in sixth, and these kinds return kotlin.Unit. Every other
 * kind reads first as an EpubNavigatorFactory and returns the new fragment instead.
 */
package app.compose;

import android.view.View;

import app.ui.view.ViewUtils;

import org.soldenex.wsreader.helpers.book.BookLanguage;

import org.soldenex.wsreader.helpers.book.BookSortOption;

import org.readium.r2.navigator.epub.EpubDefaults;
import org.readium.r2.navigator.epub.EpubNavigatorFactory;
import org.readium.r2.navigator.epub.EpubNavigatorFragment;
import org.readium.r2.navigator.epub.EpubNavigatorFragment.Listener;
import org.readium.r2.shared.publication.Locator;
import org.readium.r2.shared.publication.Publication;

import app.reader.settings2.ReaderPreferences;

import layout.LayoutMode;

import java.util.List;

public final class MapLambda implements kotlin.jvm.functions.Function0<Object> {
   /**
    * Selects the branch in invoke and so fixes the type each slot must hold. A slot of the wrong
    * type fails with ClassCastException only when invoke runs, not at construction.
    */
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
            // The view gives its key-tap feedback before the coroutine is launched.
            ViewUtils.performKeyTapFeedback((View)this.first);
            kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1)this.fifth;
            BookLanguage language = (BookLanguage)this.sixth;
            androidx.compose.material3.SheetState sheetState = (androidx.compose.material3.SheetState)this.third;
            androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState)this.fourth;
            LanguageSelectCoroutine block = new LanguageSelectCoroutine(sheetState, state, onSelect, language, null);
            // launch returns at once and its Job is dropped, so invoke does not wait for the
            // selection to finish.
            kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope)this.second, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
            return kotlin.Unit.INSTANCE;
         }
         case 1: {
            ViewUtils.performKeyTapFeedback((View)this.first);
            kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1)this.fifth;
            BookSortOption sortOption = (BookSortOption)this.sixth;
            androidx.compose.material3.SheetState sheetState = (androidx.compose.material3.SheetState)this.third;
            androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState)this.fourth;
            // This follows the same sequence as kind 0, but the block is a SortSelectCoroutine
            // carrying the sort option from sixth.
            SortSelectCoroutine block = new SortSelectCoroutine(sheetState, state, onSelect, sortOption, null);
            kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope)this.second, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
            return kotlin.Unit.INSTANCE;
         }
         // Kind 2 and unknown kinds give no feedback; first must be an EpubNavigatorFactory here, not a View.
         case 2:
         default: {
            EpubNavigatorFactory factory = (EpubNavigatorFactory)this.first;
            Publication publication = factory.getPublication();
            // Throws NullPointerException if factory's configuration is null.
            EpubDefaults defaults = factory.getConfiguration().getDefaults();
            ReaderPreferences initialPreferences = (ReaderPreferences)this.fourth;
            EpubNavigatorFragment.Configuration configuration = (EpubNavigatorFragment.Configuration)this.sixth;
            // Slots map as second to the locator, third to the reading order, fourth to
            // preferences, fifth to the listener and sixth to the configuration. A caller building
            // this kind must place them to match.
            Locator initialLocator = (Locator)this.second;
            List readingOrder = (List)this.third;
            Listener listener = (Listener)this.fifth;
            // Layout is read from the factory, so the fragment uses the factory's layout rather
            // than any slot.
            LayoutMode layout = factory.getLayout();
            // Argument order differs from slot order: factory fields fill positions one, six and
            // seven, the slots fill the rest.
            return new EpubNavigatorFragment(publication, initialLocator, readingOrder, initialPreferences, listener, layout, defaults, configuration);
         }
      }
   }
}
