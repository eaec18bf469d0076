/*
 * Holds typed references to the views of the promo_teaser_item layout so callers can use them
 * without their own findViewById calls. Either inflate overload creates the layout and hands the
 * root to bind, or bind can be called directly on a view that is already inflated. bind checks the
 * required views in a fixed order and records each ID just before its lookup, so a failure reports
 * the first missing one. Optional views are looked up without a check and may be stored as null.
 * The finished binding is read-only; every field is final and set once in the private constructor.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

import wl.widget.AspectRatioImageView;

public final class PromoTeaserItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView imageLine;

  @NonNull
  public final AspectRatioImageView imgBackgroundPoster;

  @NonNull
  public final AppCompatImageView imgBrandLogo;

  @NonNull
  public final LinearLayout layoutLinkLabel;

  @Nullable
  public final LinearLayout layoutPromoButtons;

  @Nullable
  public final LinearLayout layoutTitle;

  @Nullable
  public final LinearLayout promoTextContent;

  @NonNull
  public final TextView textContentTitle;

  @NonNull
  public final TextView textLinkLabel;

  @NonNull
  public final TextView textPromotionalOneLiner;

  @Nullable
  public final Guideline verticalGuidelineAt40Percent;

  @Nullable
  public final Guideline verticalGuidelineForText;

  @Nullable
  public final Guideline verticalGuidelineLeftGradient;

  @Nullable
  public final View viewBottomGradient;

  @Nullable
  public final View viewPromoTeaserLeftGradient;

  private PromoTeaserItemBinding(@NonNull View rootView, @NonNull AppCompatImageView imageLine,
      @NonNull AspectRatioImageView imgBackgroundPoster, @NonNull AppCompatImageView imgBrandLogo,
      @NonNull LinearLayout layoutLinkLabel, @Nullable LinearLayout layoutPromoButtons,
      @Nullable LinearLayout layoutTitle, @Nullable LinearLayout promoTextContent,
      @NonNull TextView textContentTitle, @NonNull TextView textLinkLabel,
      @NonNull TextView textPromotionalOneLiner, @Nullable Guideline verticalGuidelineAt40Percent,
      @Nullable Guideline verticalGuidelineForText, @Nullable Guideline verticalGuidelineLeftGradient,
      @Nullable View viewBottomGradient, @Nullable View viewPromoTeaserLeftGradient) {
    this.rootView = rootView;
    this.imageLine = imageLine;
    this.imgBackgroundPoster = imgBackgroundPoster;
    this.imgBrandLogo = imgBrandLogo;
    this.layoutLinkLabel = layoutLinkLabel;
    this.layoutPromoButtons = layoutPromoButtons;
    this.layoutTitle = layoutTitle;
    this.promoTextContent = promoTextContent;
    this.textContentTitle = textContentTitle;
    this.textLinkLabel = textLinkLabel;
    this.textPromotionalOneLiner = textPromotionalOneLiner;
    this.verticalGuidelineAt40Percent = verticalGuidelineAt40Percent;
    this.verticalGuidelineForText = verticalGuidelineForText;
    this.verticalGuidelineLeftGradient = verticalGuidelineLeftGradient;
    this.viewBottomGradient = viewBottomGradient;
    this.viewPromoTeaserLeftGradient = viewPromoTeaserLeftGradient;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup from which to build layout params for the root,
   * so the root gets no parent-derived layout params.
   */
  @NonNull
  public static PromoTeaserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoTeaserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params built from it, but attachToRoot is false
    // so the inflater does not attach it; attaching is done by the addView call below. If
    // attachToParent is true while parent is null, parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.promo_teaser_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoTeaserItemBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID of the
    // lookup that failed and the error message can name it.
    int id;
    // Each failed required lookup breaks out of this block and skips the return, so reaching the
    // code after the block means a view was missing.
    missingId: {
      id = R.id.image_line;
      AppCompatImageView imageLine = rootView.findViewById(id);
      if (imageLine == null) {
        break missingId;
      }

      id = R.id.img_background_poster;
      AspectRatioImageView imgBackgroundPoster = rootView.findViewById(id);
      if (imgBackgroundPoster == null) {
        break missingId;
      }

      id = R.id.img_brand_logo;
      AppCompatImageView imgBrandLogo = rootView.findViewById(id);
      if (imgBrandLogo == null) {
        break missingId;
      }

      id = R.id.layout_link_label;
      LinearLayout layoutLinkLabel = rootView.findViewById(id);
      if (layoutLinkLabel == null) {
        break missingId;
      }

      // Optional views: absent in some layout variants
      LinearLayout layoutPromoButtons = rootView.findViewById(R.id.layout_promo_buttons);

      LinearLayout layoutTitle = rootView.findViewById(R.id.layout_title);

      LinearLayout promoTextContent = rootView.findViewById(R.id.promo_text_content);

      id = R.id.text_content_title;
      TextView textContentTitle = rootView.findViewById(id);
      if (textContentTitle == null) {
        break missingId;
      }

      id = R.id.text_link_label;
      TextView textLinkLabel = rootView.findViewById(id);
      if (textLinkLabel == null) {
        break missingId;
      }

      id = R.id.text_promotional_one_liner;
      TextView textPromotionalOneLiner = rootView.findViewById(id);
      if (textPromotionalOneLiner == null) {
        break missingId;
      }

      // Plain findViewById calls, so each of these Guideline and View fields ends up null when its
      // ID is absent from the inflated layout.
      Guideline verticalGuidelineAt40Percent = rootView.findViewById(R.id.vertical_guideline_at_40_percent);

      Guideline verticalGuidelineForText = rootView.findViewById(R.id.vertical_guideline_for_text);

      Guideline verticalGuidelineLeftGradient = rootView.findViewById(R.id.vertical_guideline_left_gradient);

      View viewBottomGradient = rootView.findViewById(R.id.view_bottom_gradient);

      View viewPromoTeaserLeftGradient = rootView.findViewById(R.id.view_promo_teaser_left_gradient);

      return new PromoTeaserItemBinding(rootView, imageLine, imgBackgroundPoster, imgBrandLogo,
          layoutLinkLabel, layoutPromoButtons, layoutTitle, promoTextContent, textContentTitle,
          textLinkLabel, textPromotionalOneLiner, verticalGuidelineAt40Percent,
          verticalGuidelineForText, verticalGuidelineLeftGradient, viewBottomGradient,
          viewPromoTeaserLeftGradient);
    }
    // For example, if img_brand_logo is absent, id still holds R.id.img_brand_logo, so
    // getResourceName returns that entry's full resource name and the message ends with it; the
    // three required views checked after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
