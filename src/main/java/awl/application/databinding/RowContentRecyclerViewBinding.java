/*
 * Wraps the horizontal recycler row layout, whose root is itself a BondHorizontalRecyclerView.
 * bind needs no id lookups, and the holder exposes that root both through getRoot and as
 * recyclerContentView.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.widget.BondHorizontalRecyclerView;

public final class RowContentRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final BondHorizontalRecyclerView rootView;

  /**
   * Refers to the same instance as rootView.
   */
  @NonNull
  public final BondHorizontalRecyclerView recyclerContentView;

  private RowContentRecyclerViewBinding(@NonNull BondHorizontalRecyclerView rootView,
      @NonNull BondHorizontalRecyclerView recyclerContentView) {
    this.rootView = rootView;
    this.recyclerContentView = recyclerContentView;
  }

  @Override
  @NonNull
  public BondHorizontalRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowContentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowContentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself, so the returned root is the recycler view,
    // not the parent.
    View root = inflater.inflate(R.layout.row_content_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowContentRecyclerViewBinding bind(@NonNull View rootView) {
    // Null fails with the message "rootView"; a view that is not a BondHorizontalRecyclerView
    // fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BondHorizontalRecyclerView recyclerContentView = (BondHorizontalRecyclerView) rootView;

    return new RowContentRecyclerViewBinding((BondHorizontalRecyclerView) rootView,
        recyclerContentView);
  }
}
