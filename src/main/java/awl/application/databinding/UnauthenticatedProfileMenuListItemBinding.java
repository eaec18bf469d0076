/*
 * Binds the unauthenticated_profile_menu_list_item layout, a LinearLayout root holding one
 * MenuItemView, so callers reach that view through a field instead of looking it up. Both inflate
 * overloads go through bind, which checks that the child exists before the binding is built.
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

public final class UnauthenticatedProfileMenuListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuItemView menuItemView;

  private UnauthenticatedProfileMenuListItemBinding(@NonNull LinearLayout rootView,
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
  public static UnauthenticatedProfileMenuListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnauthenticatedProfileMenuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unauthenticated_profile_menu_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnauthenticatedProfileMenuListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menu_item_view;
      // findViewById searches the root and its descendants; a null here means the layout lacks
      // this id, and the code after the block turns that into a NullPointerException naming the
      // id.
      MenuItemView menuItemView = rootView.findViewById(id);
      if (menuItemView == null) {
        break missingId;
      }

      return new UnauthenticatedProfileMenuListItemBinding((LinearLayout) rootView, menuItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
