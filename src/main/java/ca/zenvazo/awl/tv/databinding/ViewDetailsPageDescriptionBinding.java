/*
 * Binds the view_details_page_description layout, a ConstraintLayout with a hero image, a lock
 * icon, five text views and three guidelines, to typed fields. Both inflate overloads build the
 * view tree and pass its root to bind. bind resolves every field by id before the private
 * constructor runs, so a binding never exists with a view missing. getRoot returns the same
 * ConstraintLayout that was bound.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.awl.tv.R;

import evdanix.awl.tv.widget.image.HeroBrandImageView;

public final class ViewDetailsPageDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailsDescriptionDescription;

  /**
   * The layout must declare HeroBrandImageView, or a subclass, at this id; a view of another class
   * there makes bind throw ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final HeroBrandImageView detailsDescriptionHero;

  /**
   * Typed as AppCompatImageView, so the view at this id must be that class or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final AppCompatImageView detailsDescriptionLockIcon;

  @NonNull
  public final TextView detailsDescriptionRating;

  @NonNull
  public final TextView detailsDescriptionSeasons;

  @NonNull
  public final TextView detailsDescriptionTitle;

  @NonNull
  public final TextView detailsDescriptionUpsell;

  /**
   * The three guidelines are required just like the text views, so deleting one from the layout
   * makes bind throw as surely as deleting a visible view.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  private ViewDetailsPageDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailsDescriptionDescription,
      @NonNull HeroBrandImageView detailsDescriptionHero,
      @NonNull AppCompatImageView detailsDescriptionLockIcon,
      @NonNull TextView detailsDescriptionRating, @NonNull TextView detailsDescriptionSeasons,
      @NonNull TextView detailsDescriptionTitle, @NonNull TextView detailsDescriptionUpsell,
      @NonNull Guideline guideline2, @NonNull Guideline guideline4, @NonNull Guideline guideline5) {
    this.rootView = rootView;
    this.detailsDescriptionDescription = detailsDescriptionDescription;
    this.detailsDescriptionHero = detailsDescriptionHero;
    this.detailsDescriptionLockIcon = detailsDescriptionLockIcon;
    this.detailsDescriptionRating = detailsDescriptionRating;
    this.detailsDescriptionSeasons = detailsDescriptionSeasons;
    this.detailsDescriptionTitle = detailsDescriptionTitle;
    this.detailsDescriptionUpsell = detailsDescriptionUpsell;
    this.guideline2 = guideline2;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailsPageDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailsPageDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attachToParent controls the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_details_page_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailsPageDescriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten lookups run in field order, each first writing its id into id, so a break exits with
    // id naming the first absent view. For example, if every view through
    // details_description_upsell is found but guideline2 is missing, the exception names
    // R.id.guideline2, and guideline4 and guideline5 are never searched.
    missingId: {
      id = R.id.details_description_description;
      TextView detailsDescriptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (detailsDescriptionDescription == null) {
        break missingId;
      }

      id = R.id.details_description_hero;
      HeroBrandImageView detailsDescriptionHero = ViewBindings.findChildViewById(rootView, id);
      if (detailsDescriptionHero == null) {
        break missingId;
      }

      id = R.id.details_description_lock_icon;
      AppCompatImageView detailsDescriptionLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailsDescriptionLockIcon == null) {
        break missingId;
      }

      id = R.id.details_description_rating;
      TextView detailsDescriptionRating = ViewBindings.findChildViewById(rootView, id);
      if (detailsDescriptionRating == null) {
        break missingId;
      }

      id = R.id.details_description_seasons;
      TextView detailsDescriptionSeasons = ViewBindings.findChildViewById(rootView, id);
      if (detailsDescriptionSeasons == null) {
        break missingId;
      }

      id = R.id.details_description_title;
      TextView detailsDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.details_description_upsell;
      TextView detailsDescriptionUpsell = ViewBindings.findChildViewById(rootView, id);
      if (detailsDescriptionUpsell == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups succeed. The root cast then requires the
      // layout's top view to be a ConstraintLayout, or it throws ClassCastException.
      return new ViewDetailsPageDescriptionBinding((ConstraintLayout) rootView,
          detailsDescriptionDescription, detailsDescriptionHero, detailsDescriptionLockIcon,
          detailsDescriptionRating, detailsDescriptionSeasons, detailsDescriptionTitle,
          detailsDescriptionUpsell, guideline2, guideline4, guideline5);
    }
    // The message joins a fixed prefix with the id's full resource name, which points to the exact
    // entry the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
