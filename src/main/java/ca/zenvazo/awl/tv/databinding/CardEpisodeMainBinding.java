/*
 * Wraps the card_episode_main layout and exposes nine child views as public final fields beside
 * the ConstraintLayout root. The children are text views, image views, a progress bar and nested
 * containers. Both inflate overloads create the view tree and hand it to bind. bind resolves the
 * children in a fixed order and constructs the binding only once all of them are found. Callers
 * then set content through the fields; the binding keeps no other state.
 */
package ca.zenvazo.awl.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.awl.tv.R;

import evdanix.awl.tv.widget.image.NetworkImageView;

/**
 * Each field is set once in the constructor and refers to a view inside the root, so changes made
 * through a field show in the inflated card.
 */
public final class CardEpisodeMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView episodeBanner;

  @NonNull
  public final ConstraintLayout episodeBannerContainer;

  @NonNull
  public final AppCompatImageView episodeIcLock;

  @NonNull
  public final NetworkImageView episodeMainImage;

  @NonNull
  public final ProgressBar episodeProgressBar;

  @NonNull
  public final TextView episodeSubTitle;

  @NonNull
  public final TextView episodeTitle;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final ConstraintLayout mainImageContainer;

  /**
   * Private, and bind is its only caller, so each argument has already passed a null check.
   */
  private CardEpisodeMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView episodeBanner, @NonNull ConstraintLayout episodeBannerContainer,
      @NonNull AppCompatImageView episodeIcLock, @NonNull NetworkImageView episodeMainImage,
      @NonNull ProgressBar episodeProgressBar, @NonNull TextView episodeSubTitle,
      @NonNull TextView episodeTitle, @NonNull AppCompatImageView imageView2,
      @NonNull ConstraintLayout mainImageContainer) {
    this.rootView = rootView;
    this.episodeBanner = episodeBanner;
    this.episodeBannerContainer = episodeBannerContainer;
    this.episodeIcLock = episodeIcLock;
    this.episodeMainImage = episodeMainImage;
    this.episodeProgressBar = episodeProgressBar;
    this.episodeSubTitle = episodeSubTitle;
    this.episodeTitle = episodeTitle;
    this.imageView2 = imageView2;
    this.mainImageContainer = mainImageContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardEpisodeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, so the root's
    // layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardEpisodeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps root pointing at the
    // card. Attaching inside inflate would return the parent instead.
    View root = inflater.inflate(R.layout.card_episode_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardEpisodeMainBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The lookup order fixes which ID the error names. If both episode_banner and episode_title
      // are missing, only episode_banner is reported, because the first break leaves the block.
      id = R.id.episode_banner;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // Its generic result is cast by this assignment, so a view of another type under this ID
      // throws ClassCastException.
      TextView episodeBanner = ViewBindings.findChildViewById(rootView, id);
      if (episodeBanner == null) {
        break missingId;
      }

      id = R.id.episode_banner_container;
      ConstraintLayout episodeBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (episodeBannerContainer == null) {
        break missingId;
      }

      id = R.id.episode_ic_lock;
      AppCompatImageView episodeIcLock = ViewBindings.findChildViewById(rootView, id);
      if (episodeIcLock == null) {
        break missingId;
      }

      id = R.id.episode_main_image;
      NetworkImageView episodeMainImage = ViewBindings.findChildViewById(rootView, id);
      if (episodeMainImage == null) {
        break missingId;
      }

      id = R.id.episode_progress_bar;
      ProgressBar episodeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (episodeProgressBar == null) {
        break missingId;
      }

      id = R.id.episode_sub_title;
      TextView episodeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeSubTitle == null) {
        break missingId;
      }

      id = R.id.episode_title;
      TextView episodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }

      id = R.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.main_image_container;
      ConstraintLayout mainImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainImageContainer == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new CardEpisodeMainBinding((ConstraintLayout) rootView, episodeBanner,
          episodeBannerContainer, episodeIcLock, episodeMainImage, episodeProgressBar,
          episodeSubTitle, episodeTitle, imageView2, mainImageContainer);
    }
    // id still holds the ID of the failed lookup, so getResourceName yields its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
