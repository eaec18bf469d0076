/*
 * Wraps the card_live_episode_main layout and exposes eight child views as public final fields
 * beside the ConstraintLayout root. The children are two NetworkImageView images, four TextView
 * fields, a LinearLayout and a nested ConstraintLayout container. The inflate overloads create the
 * tree and hand it to bind. bind resolves the children in field order and constructs the binding
 * only when every one is found. Callers fill the card through these fields.
 */
package ca.zenvazo.awl.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.awl.tv.R;

import evdanix.awl.tv.widget.image.NetworkImageView;

public final class CardLiveEpisodeMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutPremiere;

  @NonNull
  public final TextView liveEpisodeAirTime;

  @NonNull
  public final NetworkImageView liveEpisodeHeroBrand;

  @NonNull
  public final NetworkImageView liveEpisodeMainImage;

  @NonNull
  public final TextView liveEpisodeSubTitle;

  @NonNull
  public final TextView liveEpisodeTitle;

  /**
   * A ConstraintLayout found beneath the root, distinct from rootView even though both have the
   * same type.
   */
  @NonNull
  public final ConstraintLayout mainImageContainer;

  @NonNull
  public final TextView textPremiereFlag;

  /**
   * Private, with bind as its only caller, so every argument is non-null by the time it is stored.
   */
  private CardLiveEpisodeMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutPremiere, @NonNull TextView liveEpisodeAirTime,
      @NonNull NetworkImageView liveEpisodeHeroBrand, @NonNull NetworkImageView liveEpisodeMainImage,
      @NonNull TextView liveEpisodeSubTitle, @NonNull TextView liveEpisodeTitle,
      @NonNull ConstraintLayout mainImageContainer, @NonNull TextView textPremiereFlag) {
    this.rootView = rootView;
    this.layoutPremiere = layoutPremiere;
    this.liveEpisodeAirTime = liveEpisodeAirTime;
    this.liveEpisodeHeroBrand = liveEpisodeHeroBrand;
    this.liveEpisodeMainImage = liveEpisodeMainImage;
    this.liveEpisodeSubTitle = liveEpisodeSubTitle;
    this.liveEpisodeTitle = liveEpisodeTitle;
    this.mainImageContainer = mainImageContainer;
    this.textPremiereFlag = textPremiereFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLiveEpisodeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout_ attributes are dropped
    // and the caller attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLiveEpisodeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the card. With attachToParent true, the card
    // is then added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.card_live_episode_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLiveEpisodeMainBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The first missing ID in this order is the one reported. For example, without
      // layout_premiere and text_premiere_flag, the message names layout_premiere.
      id = R.id.layout_premiere;
      LinearLayout layoutPremiere = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremiere == null) {
        break missingId;
      }

      id = R.id.live_episode_air_time;
      TextView liveEpisodeAirTime = ViewBindings.findChildViewById(rootView, id);
      if (liveEpisodeAirTime == null) {
        break missingId;
      }

      id = R.id.live_episode_hero_brand;
      // The generic return is cast by this assignment, so a view of another class under
      // live_episode_hero_brand throws ClassCastException rather than being reported as missing.
      NetworkImageView liveEpisodeHeroBrand = ViewBindings.findChildViewById(rootView, id);
      if (liveEpisodeHeroBrand == null) {
        break missingId;
      }

      id = R.id.live_episode_main_image;
      NetworkImageView liveEpisodeMainImage = ViewBindings.findChildViewById(rootView, id);
      if (liveEpisodeMainImage == null) {
        break missingId;
      }

      id = R.id.live_episode_sub_title;
      TextView liveEpisodeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveEpisodeSubTitle == null) {
        break missingId;
      }

      id = R.id.live_episode_title;
      TextView liveEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveEpisodeTitle == null) {
        break missingId;
      }

      id = R.id.main_image_container;
      // The search covers the root's children and their descendants. An ID placed on the root
      // itself would not match and would be reported as missing.
      ConstraintLayout mainImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainImageContainer == null) {
        break missingId;
      }

      id = R.id.text_premiere_flag;
      TextView textPremiereFlag = ViewBindings.findChildViewById(rootView, id);
      if (textPremiereFlag == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root throws ClassCastException if the layout's top
      // element is of another type.
      return new CardLiveEpisodeMainBinding((ConstraintLayout) rootView, layoutPremiere,
          liveEpisodeAirTime, liveEpisodeHeroBrand, liveEpisodeMainImage, liveEpisodeSubTitle,
          liveEpisodeTitle, mainImageContainer, textPremiereFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
