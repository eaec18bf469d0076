/*
 * Holds the views of the avatar_view layout: a RelativeLayout root with an AspectRatioImageView
 * for the picture and an AppCompatImageView for the lock. Both inflate overloads end in bind,
 * which finds the two children by id. It returns a binding only when both exist; otherwise it
 * throws with the resource name of the missing id.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

import wl.widget.AspectRatioImageView;

public final class AvatarViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AspectRatioImageView avatarImage;

  @NonNull
  public final AppCompatImageView avatarLock;

  private AvatarViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AspectRatioImageView avatarImage, @NonNull AppCompatImageView avatarLock) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.avatarLock = avatarLock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.avatar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run image first, then lock. If both are missing, only avatar_image is reported,
    // because the first break ends the search.
    missingId: {
      id = R.id.avatar_image;
      AspectRatioImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avatar_lock;
      AppCompatImageView avatarLock = rootView.findViewById(id);
      if (avatarLock == null) {
        break missingId;
      }

      return new AvatarViewBinding((RelativeLayout) rootView, avatarImage, avatarLock);
    }
    // Turns the stored int id into its readable package:type/entry name, so the message says which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
