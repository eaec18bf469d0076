/*
 * Binds the content_detail_collections layout: a LinearLayout root holding one RecyclerView with
 * the collections id. Both inflate overloads inflate that layout and hand the root to bind. bind
 * throws a NullPointerException naming the id if the RecyclerView is absent, or returns an
 * instance holding the root and the list.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

/**
 * A view Binding class for the Content Detail Collections layout.
 */
public final class ContentDetailCollectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView collections;

  private ContentDetailCollectionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView collections) {
    this.rootView = rootView;
    this.collections = collections;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDetailCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDetailCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the LinearLayout root; a parent passed in still
    // provides layout params.
    View root = inflater.inflate(R.layout.content_detail_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDetailCollectionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.collections;
      RecyclerView collections = (RecyclerView) rootView.findViewById(id);
      if (collections == null) {
        break missingId;
      }

      // Only a LinearLayout root is accepted; any other root type throws ClassCastException here
      // after the lookup has passed.
      return new ContentDetailCollectionsBinding((LinearLayout) rootView, collections);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
