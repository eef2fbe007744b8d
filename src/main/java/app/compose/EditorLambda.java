/*
 * Captures the arguments of ToolbarComposables.Toolbar and, when invoked with a Composer and an
 * Integer, replays them into it and returns L5.A_2.a.
 */
package app.compose;

import app.ui.toolbar.ToolbarComposables;

import app.ui.theme.Theme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class EditorLambda implements Y5.n_2 {
   public final String title;
   public final String subtitle;
   public final String author;
   public final Theme style;
   public final boolean enabled;
   public final String tag;
   public final int flags;

   public EditorLambda(String title, String subtitle, String author, Theme style, boolean enabled, String tag, int flags) {
      this.title = title;
      this.subtitle = subtitle;
      this.author = author;
      this.style = style;
      this.enabled = enabled;
      this.tag = tag;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      Composer composer = (Composer)p1;
      ((Integer)p2).getClass();
      // A null Integer argument throws at the dereference above, and its value is otherwise
      // ignored. The mask sent on is flags with the lowest bit set, run through
      // updateChangedFlags, so flags 2 becomes 3.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      Theme style = this.style;
      boolean enabled = this.enabled;
      String tag = this.tag;
      ToolbarComposables.Toolbar(this.title, this.subtitle, this.author, style, enabled, tag, composer, changed);
      return L5.A_2.a;
   }
}
