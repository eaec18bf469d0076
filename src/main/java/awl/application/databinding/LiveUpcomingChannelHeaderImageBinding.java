/*
 * Binds live_upcoming_channel_header_image, a layout made of a single AppCompatImageView. bind
 * performs no lookups: it checks the root for null, casts it, and stores that one view as both
 * rootView and imgLiveChannelHeader.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class LiveUpcomingChannelHeaderImageBinding implements ViewBinding {
  @NonNull private final AppCompatImageView rootView;

  @NonNull public final AppCompatImageView imgLiveChannelHeader;

  private LiveUpcomingChannelHeaderImageBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView imgLiveChannelHeader) {
    this.rootView = rootView;
    this.imgLiveChannelHeader = imgLiveChannelHeader;
  }

  @NonNull
  @Override
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveUpcomingChannelHeaderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveUpcomingChannelHeaderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The image is attached by addView below when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.live_upcoming_channel_header_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveUpcomingChannelHeaderImageBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this guard is what stops a null root from reaching the
    // NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is any other view type, such as a container
    // wrapping the image.
    AppCompatImageView imgLiveChannelHeader = (AppCompatImageView) rootView;

    return new LiveUpcomingChannelHeaderImageBinding((AppCompatImageView) rootView,
        imgLiveChannelHeader);
  }
}
