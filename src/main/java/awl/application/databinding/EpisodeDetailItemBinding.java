/*
 * Gives typed, ready-made references to the views of the episode detail row, so callers can skip
 * repeated lookups. Either inflate overload builds the layout and passes its root to bind. bind
 * finds each child by id, casts the root to LinearLayout and builds the binding. If a required
 * child is missing, it throws and names that child's id. Of the child fields, only
 * layoutContentDetail may be null. Every field is set once in the constructor and never changes
 * after that.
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
import awl.application.v4.odl.action.OdlActionView;
import awl.application.widget.playable.detail.VideoPlayImageLayout;

public final class EpisodeDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout episodeDetailFlagIndicatorLayout;

  @NonNull
  public final TextView episodeDetailTextFlagTitle;

  /**
   * Null when the inflated layout has no view with this id, so callers must check it before use.
   */
  @Nullable
  public final LinearLayout layoutContentDetail;

  @NonNull
  public final VideoPlayImageLayout layoutContentDetailImage;

  /**
   * This is the same object as the root view, kept under a second name because bind passes the
   * cast root for both.
   */
  @NonNull
  public final LinearLayout layoutEpisodeRootContent;

  @NonNull
  public final OdlActionView odlActionView;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textLanguages;

  @NonNull
  public final TextView textSummary;

  @NonNull
  public final TextView textTitle;

  private EpisodeDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout episodeDetailFlagIndicatorLayout,
      @NonNull TextView episodeDetailTextFlagTitle, @Nullable LinearLayout layoutContentDetail,
      @NonNull VideoPlayImageLayout layoutContentDetailImage,
      @NonNull LinearLayout layoutEpisodeRootContent, @NonNull OdlActionView odlActionView,
      @NonNull TextView textDuration, @NonNull TextView textLanguages, @NonNull TextView textSummary,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.episodeDetailFlagIndicatorLayout = episodeDetailFlagIndicatorLayout;
    this.episodeDetailTextFlagTitle = episodeDetailTextFlagTitle;
    this.layoutContentDetail = layoutContentDetail;
    this.layoutContentDetailImage = layoutContentDetailImage;
    this.layoutEpisodeRootContent = layoutEpisodeRootContent;
    this.odlActionView = odlActionView;
    this.textDuration = textDuration;
    this.textLanguages = textLanguages;
    this.textSummary = textSummary;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; when asked for, it happens through addView below.
    // A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.episode_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeDetailItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    // A labeled block with a single exit. Each failed lookup breaks out with id still holding the
    // view it looked for. For example, a missing text_duration leaves id equal to
    // R.id.text_duration, and the lookups after it are skipped.
    missingId: {
      id = R.id.episode_detail_flag_indicator_layout;
      LinearLayout episodeDetailFlagIndicatorLayout = rootView.findViewById(id);
      if (episodeDetailFlagIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.episode_detail_text_flag_title;
      TextView episodeDetailTextFlagTitle = rootView.findViewById(id);
      if (episodeDetailTextFlagTitle == null) {
        break missingId;
      }

      // Optional view, not present in every layout variant
      LinearLayout layoutContentDetail = rootView.findViewById(R.id.layout_content_detail);

      id = R.id.layout_content_detail_image;
      VideoPlayImageLayout layoutContentDetailImage = rootView.findViewById(id);
      if (layoutContentDetailImage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before the remaining
      // lookups run.
      LinearLayout layoutEpisodeRootContent = (LinearLayout) rootView;

      id = R.id.odl_action_view;
      OdlActionView odlActionView = rootView.findViewById(id);
      if (odlActionView == null) {
        break missingId;
      }

      id = R.id.text_duration;
      TextView textDuration = rootView.findViewById(id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.text_languages;
      TextView textLanguages = rootView.findViewById(id);
      if (textLanguages == null) {
        break missingId;
      }

      id = R.id.text_summary;
      TextView textSummary = rootView.findViewById(id);
      if (textSummary == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when every required lookup found its view.
      return new EpisodeDetailItemBinding((LinearLayout) rootView, episodeDetailFlagIndicatorLayout,
          episodeDetailTextFlagTitle, layoutContentDetail, layoutContentDetailImage,
          layoutEpisodeRootContent, odlActionView, textDuration, textLanguages, textSummary,
          textTitle);
    }
    // Turns the numeric id into its full resource name, whose entry part is the view id, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
