/*
 * Holds the root ConstraintLayout of the search results screen and two of its children: the label
 * for an empty result and the list of results.
 */
package org.soldenex.wsreader.databinding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The views of layout fragment_search that the search results screen binds. */
public final class FeedBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final TextView noResultLabel;
  @NonNull public final RecyclerView recyclerView;

  /**
   * Callers pass views they have already inflated and looked up; the binding only keeps the
   * references.
   */
  public FeedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView noResultLabel,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noResultLabel = noResultLabel;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the same ConstraintLayout that was given to the constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
