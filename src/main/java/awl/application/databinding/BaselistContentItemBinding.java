/*
 * Holds the views of the baselist_content_item layout: a ConstraintLayout root containing a poster
 * image, a LinearLayout indicator container and a flag-title TextView. inflate builds the layout
 * and passes it to bind. bind resolves the three children by id, poster first, and returns a
 * binding only when every one is present. Callers read the public final fields directly, and
 * getRoot returns the root that was bound.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

import wl.widget.AspectRatioImageView;

public final class BaselistContentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AspectRatioImageView imgPoster;

  /**
   * Typed as a LinearLayout, so the view with this id must be a LinearLayout or a subclass of it.
   * Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutWeeklyUpdatedEpisodeIndicator;

  @NonNull
  public final TextView textFlagTitle;

  private BaselistContentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AspectRatioImageView imgPoster,
      @NonNull LinearLayout layoutWeeklyUpdatedEpisodeIndicator,
      @NonNull TextView textFlagTitle) {
    this.rootView = rootView;
    this.imgPoster = imgPoster;
    this.layoutWeeklyUpdatedEpisodeIndicator = layoutWeeklyUpdatedEpisodeIndicator;
    this.textFlagTitle = textFlagTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaselistContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaselistContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.baselist_content_item, parent, false);
    // Attachment is requested only through attachToParent, so a parent must be given whenever it
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaselistContentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // For example, if the indicator layout is missing, id keeps
    // R.id.layout_weekly_updated_episode_indicator, text_flag_title is never looked up, and the
    // exception names the indicator.
    missingId: {
      id = R.id.img_poster;
      AspectRatioImageView imgPoster = rootView.findViewById(id);
      if (imgPoster == null) {
        break missingId;
      }

      id = R.id.layout_weekly_updated_episode_indicator;
      LinearLayout layoutWeeklyUpdatedEpisodeIndicator = rootView.findViewById(id);
      if (layoutWeeklyUpdatedEpisodeIndicator == null) {
        break missingId;
      }

      id = R.id.text_flag_title;
      TextView textFlagTitle = rootView.findViewById(id);
      if (textFlagTitle == null) {
        break missingId;
      }

      return new BaselistContentItemBinding((ConstraintLayout) rootView, imgPoster,
          layoutWeeklyUpdatedEpisodeIndicator, textFlagTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
