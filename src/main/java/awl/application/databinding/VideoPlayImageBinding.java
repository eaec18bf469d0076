/*
 * Binds the video_play_image layout: a LinearLayout root whose four looked-up children are a
 * content image, a play icon, a frame holding the play image, and a watched-progress bar. Inflate
 * builds the view tree and hands it to bind. bind checks all four ids in order and returns a
 * binding only when each is found; otherwise it throws with the first missing resource name.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.widget.VideoProgressBarLayout;

import wl.widget.AspectRatioImageView;

public final class VideoPlayImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AspectRatioImageView imageContent;

  @NonNull
  public final AppCompatImageView imageHolderPlay;

  @NonNull
  public final FrameLayout layoutPlayImageHolder;

  @NonNull
  public final VideoProgressBarLayout progressVideoWatched;

  private VideoPlayImageBinding(@NonNull LinearLayout rootView,
      @NonNull AspectRatioImageView imageContent, @NonNull AppCompatImageView imageHolderPlay,
      @NonNull FrameLayout layoutPlayImageHolder, @NonNull VideoProgressBarLayout progressVideoWatched) {
    this.rootView = rootView;
    this.imageContent = imageContent;
    this.imageHolderPlay = imageHolderPlay;
    this.layoutPlayImageHolder = layoutPlayImageHolder;
    this.progressVideoWatched = progressVideoWatched;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment stays off. Attaching inside inflate would
    // make it return the parent; the explicit addView afterwards keeps bind working on the
    // inflated root.
    View root = inflater.inflate(R.layout.video_play_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image_content, image_holder_play, layout_play_image_holder,
    // progress_video_watched. If the first two exist but the frame does not, the break leaves id
    // at R.id.layout_play_image_holder.
    missingId: {
      id = R.id.image_content;
      AspectRatioImageView imageContent = rootView.findViewById(id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.image_holder_play;
      AppCompatImageView imageHolderPlay = rootView.findViewById(id);
      if (imageHolderPlay == null) {
        break missingId;
      }

      id = R.id.layout_play_image_holder;
      FrameLayout layoutPlayImageHolder = rootView.findViewById(id);
      if (layoutPlayImageHolder == null) {
        break missingId;
      }

      id = R.id.progress_video_watched;
      VideoProgressBarLayout progressVideoWatched = rootView.findViewById(id);
      if (progressVideoWatched == null) {
        break missingId;
      }

      // The views go into the fields in the constructor's parameter order, which matches the
      // lookup order above.
      return new VideoPlayImageBinding((LinearLayout) rootView, imageContent, imageHolderPlay,
          layoutPlayImageHolder, progressVideoWatched);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
