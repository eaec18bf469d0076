/*
 * Wraps the card_promo_banner_main layout, exposing three Guidelines, two NetworkImageViews and
 * two text views as typed fields. inflate builds the tree from the layout and passes its root to
 * bind, which finds each of the seven children by id in a fixed order. Only when all seven are
 * found does bind call the private constructor, so every returned binding has all its fields set.
 * A missing child stops the search at once, and bind throws a NullPointerException naming that
 * child's resource id.
 */
package ca.zenvazo.awl.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.awl.tv.R;

import evdanix.awl.tv.widget.image.NetworkImageView;

public final class CardPromoBannerMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three guidelines are looked up and kept like the visible views, so a layout without any
   * one of them fails to bind even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final NetworkImageView heroBrand;

  @NonNull
  public final NetworkImageView promoteaserImage;

  @NonNull
  public final TextView promoteaserSubTitle;

  /**
   * The title is typed as AppCompatTextView while the sub title is a plain TextView, so the two
   * are found with different target types.
   */
  @NonNull
  public final AppCompatTextView promoteaserTitle;

  private CardPromoBannerMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guideline3, @NonNull Guideline guideline9,
      @NonNull NetworkImageView heroBrand, @NonNull NetworkImageView promoteaserImage,
      @NonNull TextView promoteaserSubTitle, @NonNull AppCompatTextView promoteaserTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline3 = guideline3;
    this.guideline9 = guideline9;
    this.heroBrand = heroBrand;
    this.promoteaserImage = promoteaserImage;
    this.promoteaserSubTitle = promoteaserSubTitle;
    this.promoteaserTitle = promoteaserTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPromoBannerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPromoBannerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent, if given, only supplies layout params;
    // addView attaches it afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_promo_banner_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPromoBannerMainBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing.
    int id;
    missingId: {
      // The guidelines are checked before the images and text, so a layout missing guideline9 and
      // promoteaser_title reports guideline9.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.hero_brand;
      // heroBrand and promoteaserImage both come back as NetworkImageView, and the two differ only
      // in the id used to find them.
      NetworkImageView heroBrand = ViewBindings.findChildViewById(rootView, id);
      if (heroBrand == null) {
        break missingId;
      }

      id = R.id.promoteaser_image;
      NetworkImageView promoteaserImage = ViewBindings.findChildViewById(rootView, id);
      if (promoteaserImage == null) {
        break missingId;
      }

      id = R.id.promoteaser_sub_title;
      TextView promoteaserSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoteaserSubTitle == null) {
        break missingId;
      }

      id = R.id.promoteaser_title;
      AppCompatTextView promoteaserTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoteaserTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new CardPromoBannerMainBinding((ConstraintLayout) rootView, guideline, guideline3,
          guideline9, heroBrand, promoteaserImage, promoteaserSubTitle, promoteaserTitle);
    }
    // Only a break reaches here; id is the id of the first failed lookup, and getResourceName
    // gives its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
