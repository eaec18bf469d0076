/*
 * Binds the edit_profile_menu_item layout, a LinearLayout root that wraps one MenuItemView.
 * inflate builds the tree and hands the root to bind, which returns a binding only if
 * menu_item_view is found and otherwise throws a NullPointerException naming that ID.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.profile.menu.MenuItemView;

public final class EditProfileMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuItemView menuItemView;

  private EditProfileMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull MenuItemView menuItemView) {
    this.rootView = rootView;
    this.menuItemView = menuItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the wrapping LinearLayout, not menuItemView; this is the view that belongs in a
    // container.
    return rootView;
  }

  @NonNull
  public static EditProfileMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.edit_profile_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileMenuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.menu_item_view;
      MenuItemView menuItemView = rootView.findViewById(id);
      if (menuItemView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException, even though the
      // child lookup succeeded.
      return new EditProfileMenuItemBinding((LinearLayout) rootView, menuItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
