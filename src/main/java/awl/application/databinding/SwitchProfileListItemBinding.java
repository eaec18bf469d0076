/*
 * Binds the switch_profile_list_item layout: a LinearLayout root that contains an AvatarView, a
 * lock AppCompatImageView and a name TextView. bind looks the three children up by id in that
 * order. It stops at the first missing one and throws NullPointerException with its resource name.
 * inflate creates the layout and defers to bind.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.widget.AvatarView;

public final class SwitchProfileListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarDrawable;

  @NonNull
  public final AppCompatImageView iconLock;

  /**
   * Refers to the same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout menuItemView;

  @NonNull
  public final TextView nameTextField;

  private SwitchProfileListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarDrawable, @NonNull AppCompatImageView iconLock,
      @NonNull LinearLayout menuItemView, @NonNull TextView nameTextField) {
    this.rootView = rootView;
    this.avatarDrawable = avatarDrawable;
    this.iconLock = iconLock;
    this.menuItemView = menuItemView;
    this.nameTextField = nameTextField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchProfileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchProfileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after it is inflated detached, so attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.switch_profile_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchProfileListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error
    int id;
    missingId: {
      // Lookups run in the order avatar, lock icon, name, so when several are absent the error
      // names the avatar's id.
      id = R.id.avatar_drawable;
      AvatarView avatarDrawable = rootView.findViewById(id);
      if (avatarDrawable == null) {
        break missingId;
      }

      id = R.id.icon_lock;
      AppCompatImageView iconLock = rootView.findViewById(id);
      if (iconLock == null) {
        break missingId;
      }

      // the root layout itself is the menu item view
      LinearLayout menuItemView = (LinearLayout) rootView;

      id = R.id.name_text_field;
      TextView nameTextField = rootView.findViewById(id);
      if (nameTextField == null) {
        break missingId;
      }

      // rootView and menuItemView receive the same LinearLayout; a root of any other type has
      // already thrown ClassCastException at the earlier cast.
      return new SwitchProfileListItemBinding((LinearLayout) rootView, avatarDrawable, iconLock,
          menuItemView, nameTextField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
