/*
 * Gives typed references to the views of an episodic list item: a details container, a flag
 * indicator with its title, title and season/episode text, a length label and a play image. The
 * inflate overloads create the layout and pass its root to bind. bind looks up all seven children,
 * treats each as required and casts the root to LinearLayout. The first child it cannot find ends
 * binding with an exception that names that child's id. Once built, the binding holds fixed
 * references and does no further lookups.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.widget.playable.detail.VideoPlayImageLayout;

public final class EpisodicItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind guarantees it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailsContainerContinueWatching;

  @NonNull
  public final LinearLayout episodeFlagIndicatorLayout;

  @NonNull
  public final TextView episodeTextFlagTitle;

  @NonNull
  public final TextView textSeasonEpisodeNumber;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView trailersAndExtrasLength;

  @NonNull
  public final VideoPlayImageLayout videoPlayImageContinueWatching;

  private EpisodicItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailsContainerContinueWatching,
      @NonNull LinearLayout episodeFlagIndicatorLayout, @NonNull TextView episodeTextFlagTitle,
      @NonNull TextView textSeasonEpisodeNumber, @NonNull TextView textTitle,
      @NonNull TextView trailersAndExtrasLength,
      @NonNull VideoPlayImageLayout videoPlayImageContinueWatching) {
    this.rootView = rootView;
    this.detailsContainerContinueWatching = detailsContainerContinueWatching;
    this.episodeFlagIndicatorLayout = episodeFlagIndicatorLayout;
    this.episodeTextFlagTitle = episodeTextFlagTitle;
    this.textSeasonEpisodeNumber = textSeasonEpisodeNumber;
    this.textTitle = textTitle;
    this.trailersAndExtrasLength = trailersAndExtrasLength;
    this.videoPlayImageContinueWatching = videoPlayImageContinueWatching;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. With attachToParent true, addView does the attaching, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.episodic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodicItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    // The lookups run in a fixed order, and the first failure wins. If both text_title and
    // trailers_and_extras_length are absent, the message names text_title, because it is checked
    // first and the break skips the rest.
    missingId: {
      id = R.id.details_container_continue_watching;
      LinearLayout detailsContainerContinueWatching = rootView.findViewById(id);
      if (detailsContainerContinueWatching == null) {
        break missingId;
      }

      id = R.id.episode_flag_indicator_layout;
      LinearLayout episodeFlagIndicatorLayout = rootView.findViewById(id);
      if (episodeFlagIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.episode_text_flag_title;
      TextView episodeTextFlagTitle = rootView.findViewById(id);
      if (episodeTextFlagTitle == null) {
        break missingId;
      }

      id = R.id.text_season_episode_number;
      TextView textSeasonEpisodeNumber = rootView.findViewById(id);
      if (textSeasonEpisodeNumber == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.trailers_and_extras_length;
      TextView trailersAndExtrasLength = rootView.findViewById(id);
      if (trailersAndExtrasLength == null) {
        break missingId;
      }

      id = R.id.video_play_image_continue_watching;
      VideoPlayImageLayout videoPlayImageContinueWatching = rootView.findViewById(id);
      if (videoPlayImageContinueWatching == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of the wrong type fails with
      // ClassCastException, not with a missing-view error.
      return new EpisodicItemBinding((LinearLayout) rootView, detailsContainerContinueWatching,
          episodeFlagIndicatorLayout, episodeTextFlagTitle, textSeasonEpisodeNumber, textTitle,
          trailersAndExtrasLength, videoPlayImageContinueWatching);
    }
    // Resolves the id left by the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
