/*
 * View binding for authenticated_profile_menu_list_item, pairing its LinearLayout root with the
 * MenuItemView inside it. inflate inflates unattached, adds the root to parent only when
 * attachToParent is true, and passes it to bind. bind requires menu_item_view and throws a
 * NullPointerException with that resource's name if it is absent.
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

public final class AuthenticatedProfileMenuListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuItemView menuItemView;

  private AuthenticatedProfileMenuListItemBinding(@NonNull LinearLayout rootView,
      @NonNull MenuItemView menuItemView) {
    this.rootView = rootView;
    this.menuItemView = menuItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticatedProfileMenuListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent, so the returned root is not attached to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticatedProfileMenuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.authenticated_profile_menu_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticatedProfileMenuListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menu_item_view;
      MenuItemView menuItemView = rootView.findViewById(id);
      if (menuItemView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new AuthenticatedProfileMenuListItemBinding((LinearLayout) rootView, menuItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
