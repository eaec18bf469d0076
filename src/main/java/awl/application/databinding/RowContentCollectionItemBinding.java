/*
 * Wraps the row content collection item layout, whose root is a CollectionsItemLayout with no
 * child views bound. inflate creates the layout, optionally adds it to a parent, and bind casts
 * the root into the holder.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.collections.CollectionsItemLayout;

public final class RowContentCollectionItemBinding implements ViewBinding {
  @NonNull
  private final CollectionsItemLayout rootView;

  private RowContentCollectionItemBinding(@NonNull CollectionsItemLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CollectionsItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowContentCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowContentCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new view itself, so bind receives the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.row_content_collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowContentCollectionItemBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView"; a non-null root of another type fails at
    // the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowContentCollectionItemBinding((CollectionsItemLayout) rootView);
  }
}
