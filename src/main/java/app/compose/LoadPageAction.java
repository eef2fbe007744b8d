/*
 * Replays DetailScreen.DetailContent with the captured page text and index when invoked with a
 * Composer and an Integer, returning L5.A_2.a.
 */
package app.compose;

import app.detail.DetailScreen;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LoadPageAction implements Y5.n_2 {
   public final String pageText;
   public final int pageIndex;
   public final int flags;

   /**
    * The constructor takes index, flags and text, in an order unlike the field order.
    */
   public LoadPageAction(int pageIndex, int flags, String pageText) {
      this.pageText = pageText;
      this.pageIndex = pageIndex;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      Composer composer = (Composer)p1;
      ((Integer)p2).intValue();
      // The lowest bit is set before updateChangedFlags, so flags 2 becomes 3.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      DetailScreen.DetailContent(this.pageText, this.pageIndex, composer, changed);
      return L5.A_2.a;
   }
}
