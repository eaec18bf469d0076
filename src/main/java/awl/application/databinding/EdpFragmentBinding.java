/*
 * Binds the episode detail layout, whose root is a LinearLayout, to typed fields. These cover its
 * title, summary, duration, languages, flag indicator, image, play overlay and watched-progress
 * bar. inflate builds the tree from R.layout.edp_fragment and hands the root to bind. bind looks
 * up ten child views in turn and throws an exception that names the first missing id. The content
 * view field is the root itself, not a looked-up child.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.widget.VideoProgressBarLayout;

import wl.widget.AspectRatioImageView;

public final class EdpFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind takes it from the root, so a change made through either
   * field affects one view.
   */
  @NonNull
  public final LinearLayout edpContentView;

  @NonNull
  public final TextView edpDuration;

  @NonNull
  public final LinearLayout edpEpisodePopupFlagIndicatorLayout;

  @NonNull
  public final TextView edpEpisodePopupTextFlagTitle;

  @NonNull
  public final TextView edpEpisodeSummary;

  @NonNull
  public final TextView edpEpisodeTitle;

  @NonNull
  public final AspectRatioImageView edpImageContent;

  @NonNull
  public final AppCompatImageView edpImageHolderPlay;

  @NonNull
  public final TextView edpLanguages;

  @NonNull
  public final FrameLayout edpLayoutPlayImageHolder;

  @NonNull
  public final VideoProgressBarLayout edpProgressVideoWatched;

  private EdpFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout edpContentView,
      @NonNull TextView edpDuration, @NonNull LinearLayout edpEpisodePopupFlagIndicatorLayout,
      @NonNull TextView edpEpisodePopupTextFlagTitle, @NonNull TextView edpEpisodeSummary,
      @NonNull TextView edpEpisodeTitle, @NonNull AspectRatioImageView edpImageContent,
      @NonNull AppCompatImageView edpImageHolderPlay, @NonNull TextView edpLanguages,
      @NonNull FrameLayout edpLayoutPlayImageHolder,
      @NonNull VideoProgressBarLayout edpProgressVideoWatched) {
    this.rootView = rootView;
    this.edpContentView = edpContentView;
    this.edpDuration = edpDuration;
    this.edpEpisodePopupFlagIndicatorLayout = edpEpisodePopupFlagIndicatorLayout;
    this.edpEpisodePopupTextFlagTitle = edpEpisodePopupTextFlagTitle;
    this.edpEpisodeSummary = edpEpisodeSummary;
    this.edpEpisodeTitle = edpEpisodeTitle;
    this.edpImageContent = edpImageContent;
    this.edpImageHolderPlay = edpImageHolderPlay;
    this.edpLanguages = edpLanguages;
    this.edpLayoutPlayImageHolder = edpLayoutPlayImageHolder;
    this.edpProgressVideoWatched = edpProgressVideoWatched;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns the new root, not the parent; the parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.edp_fragment, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdpFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so breaking out of this block leaves it holding the
    // first missing view's id for the message below.
    missingId: {
      // Because the root serves as the content view, there is no lookup or null check for it. The
      // cast throws ClassCastException before any child lookup if the root is not a LinearLayout.
      LinearLayout edpContentView = (LinearLayout) rootView;

      id = R.id.edp_duration;
      TextView edpDuration = rootView.findViewById(id);
      if (edpDuration == null) {
        break missingId;
      }

      id = R.id.edp_episode_popup_flag_indicator_layout;
      LinearLayout edpEpisodePopupFlagIndicatorLayout = rootView.findViewById(id);
      if (edpEpisodePopupFlagIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.edp_episode_popup_text_flag_title;
      TextView edpEpisodePopupTextFlagTitle = rootView.findViewById(id);
      if (edpEpisodePopupTextFlagTitle == null) {
        break missingId;
      }

      id = R.id.edp_episode_summary;
      TextView edpEpisodeSummary = rootView.findViewById(id);
      if (edpEpisodeSummary == null) {
        break missingId;
      }

      id = R.id.edp_episode_title;
      TextView edpEpisodeTitle = rootView.findViewById(id);
      if (edpEpisodeTitle == null) {
        break missingId;
      }

      id = R.id.edp_image_content;
      AspectRatioImageView edpImageContent = rootView.findViewById(id);
      if (edpImageContent == null) {
        break missingId;
      }

      id = R.id.edp_image_holder_play;
      AppCompatImageView edpImageHolderPlay = rootView.findViewById(id);
      if (edpImageHolderPlay == null) {
        break missingId;
      }

      id = R.id.edp_languages;
      TextView edpLanguages = rootView.findViewById(id);
      if (edpLanguages == null) {
        break missingId;
      }

      id = R.id.edp_layout_play_image_holder;
      FrameLayout edpLayoutPlayImageHolder = rootView.findViewById(id);
      if (edpLayoutPlayImageHolder == null) {
        break missingId;
      }

      id = R.id.edp_progress_video_watched;
      VideoProgressBarLayout edpProgressVideoWatched = rootView.findViewById(id);
      if (edpProgressVideoWatched == null) {
        break missingId;
      }

      // The root is cast again for the root slot; the root and edpContentView arguments are the
      // same view.
      return new EdpFragmentBinding((LinearLayout) rootView, edpContentView, edpDuration,
          edpEpisodePopupFlagIndicatorLayout, edpEpisodePopupTextFlagTitle, edpEpisodeSummary,
          edpEpisodeTitle, edpImageContent, edpImageHolderPlay, edpLanguages,
          edpLayoutPlayImageHolder, edpProgressVideoWatched);
    }
    // getResourceName gives the id's package:type/name string, e.g. ending in id/edp_languages if
    // that lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
