/*
 * Holds the views of the avatar_menu_item layout: a LinearLayout root with an AvatarView, a lock
 * icon and a name TextView, exposed as public final fields. Both inflate overloads build the
 * layout and then hand the root to bind. bind can also be called on a view that was inflated
 * elsewhere. It looks up each child by id in a fixed order and either returns a fully populated
 * binding or throws, so a returned binding never holds a null field.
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

public final class AvatarMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarDrawable;

  @NonNull
  public final AppCompatImageView iconLock;

  @NonNull
  public final TextView nameTextField;

  private AvatarMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarDrawable, @NonNull AppCompatImageView iconLock,
      @NonNull TextView nameTextField) {
    this.rootView = rootView;
    this.avatarDrawable = avatarDrawable;
    this.iconLock = iconLock;
    this.nameTextField = nameTextField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from the parent's type without adding the view. Attaching is done just below instead,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.avatar_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarMenuItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break leaves this block with id still set to the lookup that failed, skipping the return
    // and reaching the throw below. For example, if icon_lock is absent, the message names
    // R.id.icon_lock.
    missingId: {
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

      id = R.id.name_text_field;
      TextView nameTextField = rootView.findViewById(id);
      if (nameTextField == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a LinearLayout.
      return new AvatarMenuItemBinding((LinearLayout) rootView, avatarDrawable, iconLock,
          nameTextField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
