/*
 * Binds the collections_header_row layout, whose root is a CollectionsHeaderRowLayout and which
 * has no child views to resolve. bind checks only that it received a view and casts it, and both
 * fields then point at that one object.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.row.collections.CollectionsHeaderRowLayout;

public final class CollectionsHeaderRowBinding implements ViewBinding {
  @NonNull
  private final CollectionsHeaderRowLayout rootView;

  @NonNull
  public final CollectionsHeaderRowLayout collectionsHeaderRowMainLayout;

  private CollectionsHeaderRowBinding(@NonNull CollectionsHeaderRowLayout rootView,
      @NonNull CollectionsHeaderRowLayout collectionsHeaderRowMainLayout) {
    this.rootView = rootView;
    this.collectionsHeaderRowMainLayout = collectionsHeaderRowMainLayout;
  }

  @Override
  @NonNull
  public CollectionsHeaderRowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionsHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionsHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row itself, the type bind expects.
    View root = inflater.inflate(R.layout.collections_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionsHeaderRowBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else here would touch rootView, since casting null succeeds.
    // This check is what stops a binding with null fields from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    CollectionsHeaderRowLayout collectionsHeaderRowMainLayout = (CollectionsHeaderRowLayout) rootView;

    return new CollectionsHeaderRowBinding((CollectionsHeaderRowLayout) rootView, collectionsHeaderRowMainLayout);
  }
}
