/*
 * Replays BundleUtils.fetchInto with a captured Modifier and id when invoked with a Composer and
 * an Integer. The Integer is only checked for null, and the forwarded mask is flags with the
 * lowest bit set, run through updateChangedFlags.
 */
package app.compose;

import app.ui.util.BundleUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FetchLambda implements Y5.n_2 {
   public final androidx.compose.ui.Modifier repository;
   public final long id;
   public final int flags;

   public FetchLambda(androidx.compose.ui.Modifier repository, long id, int flags) {
      this.repository = repository;
      this.id = id;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      Composer composer = (Composer)p1;
      ((Integer)p2).getClass();
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      BundleUtils.fetchInto(this.repository, this.id, composer, flags);
      return L5.A_2.a;
   }
}
