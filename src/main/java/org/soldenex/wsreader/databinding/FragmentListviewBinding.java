/*
 * Inflates layout fragment_listview, whose root view is itself the RecyclerView, and exposes that
 * one view both as the root and as recyclerView.
 */
package org.soldenex.wsreader.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import org.soldenex.wsreader.R;

/** Layout fragment_listview: a list alone. */
public final class FragmentListviewBinding implements ViewBinding {
  @NonNull private final RecyclerView rootView;
  @NonNull public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from inflate, which passes the same view for both arguments.
   */
  private FragmentListviewBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The cast requires the layout's root to be a RecyclerView and throws ClassCastException if it
    // is not. When attachToParent is true, LayoutInflater returns the parent rather than the
    // inflated view.
    RecyclerView root = (RecyclerView) inflater.inflate(R.layout.fragment_listview, parent, attachToParent);
    return new FragmentListviewBinding(root, root);
  }
}
