/*
 * Binds the profile menu item layout: a FrameLayout root containing an avatar view and a sign-in
 * image. bind requires both children by id and throws NullPointerException naming the first one
 * missing. The inflate overloads build the tree and pass it to bind.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.widget.AvatarView;

public final class ProfileMenuItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AvatarView menuItemProfile;

  @NonNull
  public final AppCompatImageView menuItemSignIn;

  private ProfileMenuItemBinding(@NonNull FrameLayout rootView, @NonNull AvatarView menuItemProfile,
      @NonNull AppCompatImageView menuItemSignIn) {
    this.rootView = rootView;
    this.menuItemProfile = menuItemProfile;
    this.menuItemSignIn = menuItemSignIn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root only when attachToParent is true. That path
    // throws if parent is null.
    View root = inflater.inflate(R.layout.profile_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileMenuItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The avatar view is checked before the sign-in image, so when both are missing the message
    // names menu_item_profile.
    missingId: {
      id = R.id.menu_item_profile;
      AvatarView menuItemProfile = rootView.findViewById(id);
      if (menuItemProfile == null) {
        break missingId;
      }

      id = R.id.menu_item_sign_in;
      AppCompatImageView menuItemSignIn = rootView.findViewById(id);
      if (menuItemSignIn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ProfileMenuItemBinding((FrameLayout) rootView, menuItemProfile, menuItemSignIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
