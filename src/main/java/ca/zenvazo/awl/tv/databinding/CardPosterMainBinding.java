/*
 * Wraps the card_poster_main layout, exposing a NetworkImageView, a badge text view, a nested
 * ConstraintLayout banner container and an image view, plus the root under a second name. inflate
 * builds the tree from the layout and passes its root to bind. bind finds the four children by id
 * in order and builds the binding only when all four are present; otherwise it throws, naming the
 * first id it could not find.
 */
package ca.zenvazo.awl.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.awl.tv.R;

import evdanix.awl.tv.widget.image.NetworkImageView;

public final class CardPosterMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView backgroundImage;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final AppCompatImageView imageView2;

  /**
   * Refers to the same object as rootView and getRoot(), not to a child of it.
   */
  @NonNull
  public final ConstraintLayout posterRotatorLayout;

  private CardPosterMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkImageView backgroundImage, @NonNull TextView badgeText,
      @NonNull ConstraintLayout bannerContainer, @NonNull AppCompatImageView imageView2,
      @NonNull ConstraintLayout posterRotatorLayout) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.badgeText = badgeText;
    this.bannerContainer = bannerContainer;
    this.imageView2 = imageView2;
    this.posterRotatorLayout = posterRotatorLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPosterMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPosterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params because attachToRoot is false; addView
    // below attaches the view, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_poster_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPosterMainBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the message: if background_image and banner_container are both missing,
      // the NullPointerException names background_image.
      id = R.id.background_image;
      NetworkImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.banner_container;
      // bannerContainer is a ConstraintLayout found below the root, separate from rootView.
      ConstraintLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // posterRotatorLayout is not looked up: it is the root itself, so the layout can never be
      // reported missing, and the cast throws ClassCastException when the root is another view
      // type.
      ConstraintLayout posterRotatorLayout = (ConstraintLayout) rootView;

      return new CardPosterMainBinding((ConstraintLayout) rootView, backgroundImage, badgeText,
          bannerContainer, imageView2, posterRotatorLayout);
    }
    // Only a break leads here; id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
