/*
 * Gives typed references to a featured item's brand icon, background image, title, and flag
 * indicator with its title, under a RelativeLayout root. The inflate overloads create the layout
 * and pass its root to bind. bind requires all five children and names the first one it cannot
 * find.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

import wl.widget.AspectRatioImageView;

public final class FeaturedItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView brandIconImage;

  @NonNull
  public final LinearLayout featuredFlagIndicatorLayout;

  @NonNull
  public final AspectRatioImageView featuredItemBackgroundImage;

  @NonNull
  public final TextView featuredItemTitle;

  @NonNull
  public final TextView textFlagTitle;

  private FeaturedItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView brandIconImage,
      @NonNull LinearLayout featuredFlagIndicatorLayout,
      @NonNull AspectRatioImageView featuredItemBackgroundImage,
      @NonNull TextView featuredItemTitle, @NonNull TextView textFlagTitle) {
    this.rootView = rootView;
    this.brandIconImage = brandIconImage;
    this.featuredFlagIndicatorLayout = featuredFlagIndicatorLayout;
    this.featuredItemBackgroundImage = featuredItemBackgroundImage;
    this.featuredItemTitle = featuredItemTitle;
    this.textFlagTitle = textFlagTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.featured_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    // Ids are checked in a fixed order, and the first miss exits with id set. If
    // featured_item_title is missing, brand_icon_image, featured_flag_indicator_layout and
    // featured_item_background_image have already been found, and text_flag_title is never looked
    // up.
    missingId: {
      id = R.id.brand_icon_image;
      AppCompatImageView brandIconImage = rootView.findViewById(id);
      if (brandIconImage == null) {
        break missingId;
      }

      id = R.id.featured_flag_indicator_layout;
      LinearLayout featuredFlagIndicatorLayout = rootView.findViewById(id);
      if (featuredFlagIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.featured_item_background_image;
      AspectRatioImageView featuredItemBackgroundImage = rootView.findViewById(id);
      if (featuredItemBackgroundImage == null) {
        break missingId;
      }

      id = R.id.featured_item_title;
      TextView featuredItemTitle = rootView.findViewById(id);
      if (featuredItemTitle == null) {
        break missingId;
      }

      id = R.id.text_flag_title;
      TextView textFlagTitle = rootView.findViewById(id);
      if (textFlagTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found. A root that is not a RelativeLayout fails
      // with ClassCastException here.
      return new FeaturedItemBinding((RelativeLayout) rootView, brandIconImage,
          featuredFlagIndicatorLayout, featuredItemBackgroundImage, featuredItemTitle,
          textFlagTitle);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
