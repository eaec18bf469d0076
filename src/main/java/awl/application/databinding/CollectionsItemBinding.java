/*
 * Binds the collections_item layout, which has a RelativeLayout root holding an
 * AspectRatioImageView, a TextView and a ConstraintLayout found by text_title_layout. bind
 * resolves these three by id in that order and throws a NullPointerException naming the first
 * missing one. The inflate overloads inflate the layout and then call bind.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

import wl.widget.AspectRatioImageView;

public final class CollectionsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AspectRatioImageView imageCollectionsThumbnail;

  @NonNull
  public final TextView textCollectionsTitle;

  @NonNull
  public final ConstraintLayout textTitleLayout;

  private CollectionsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AspectRatioImageView imageCollectionsThumbnail,
      @NonNull TextView textCollectionsTitle, @NonNull ConstraintLayout textTitleLayout) {
    this.rootView = rootView;
    this.imageCollectionsThumbnail = imageCollectionsThumbnail;
    this.textCollectionsTitle = textCollectionsTitle;
    this.textTitleLayout = textTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the RelativeLayout root. Attaching, when requested,
    // is a separate addView that requires a non-null parent.
    View root = inflater.inflate(R.layout.collections_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_collections_thumbnail;
      // If a view with this id exists but is of a different class, the cast fails with
      // ClassCastException rather than the missing-id error.
      AspectRatioImageView imageCollectionsThumbnail = (AspectRatioImageView) rootView.findViewById(id);
      if (imageCollectionsThumbnail == null) {
        break missingId;
      }

      id = R.id.text_collections_title;
      TextView textCollectionsTitle = (TextView) rootView.findViewById(id);
      if (textCollectionsTitle == null) {
        break missingId;
      }

      id = R.id.text_title_layout;
      // Looked up after the title text; if both are missing, the error names
      // text_collections_title since the first absent id ends the search.
      ConstraintLayout textTitleLayout = (ConstraintLayout) rootView.findViewById(id);
      if (textTitleLayout == null) {
        break missingId;
      }

      // The root cast is the last check, so a root that is not a RelativeLayout is only detected
      // after all three children are found.
      return new CollectionsItemBinding((RelativeLayout) rootView, imageCollectionsThumbnail,
          textCollectionsTitle, textTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
