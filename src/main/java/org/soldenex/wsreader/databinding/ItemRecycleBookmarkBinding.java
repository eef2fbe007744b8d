/*
 * Inflates layout item_recycle_bookmark and looks up its chapter text, progression text and menu
 * button by id under the inflated root. The private constructor leaves inflate as the only way to
 * get an instance, so every binding holds views from one inflation.
 */
package org.soldenex.wsreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.soldenex.wsreader.R;

/** Layout item_recycle_bookmark: a row of the bookmarks or highlights list, with its menu button. */
public final class ItemRecycleBookmarkBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final TextView bookmarkChapter;
  @NonNull public final TextView bookmarkProgression;
  @NonNull public final ImageView menuButton;

  private ItemRecycleBookmarkBinding(@NonNull View rootView, @NonNull TextView bookmarkChapter,
      @NonNull TextView bookmarkProgression, @NonNull ImageView menuButton) {
    this.rootView = rootView;
    this.bookmarkChapter = bookmarkChapter;
    this.bookmarkProgression = bookmarkProgression;
    this.menuButton = menuButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, LayoutInflater returns the parent instead of the new row, and
    // the lookups below then search under that parent.
    View root = inflater.inflate(R.layout.item_recycle_bookmark, parent, attachToParent);
    // Each child is found by its id among the descendants of root; the three views are passed in
    // the order of the constructor's parameters.
    return new ItemRecycleBookmarkBinding(root,
        ViewBindings.findChildViewById(root, R.id.bookmark_chapter),
        ViewBindings.findChildViewById(root, R.id.bookmark_progression),
        ViewBindings.findChildViewById(root, R.id.menu_button));
  }
}
