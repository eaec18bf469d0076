/*
 * Binds the manage_account_view layout: a LinearLayout root and a required MenuItemView with id
 * menu_item_view. Its lookup and checks match those for the log_out_menu_item layout, differing
 * only in the layout inflated, so both bindings expose a menuItemView field over the same id.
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

/**
 * Build from layout file manage_account_view.xml.
 */

public final class ManageAccountViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuItemView menuItemView;

  private ManageAccountViewBinding(@NonNull LinearLayout rootView,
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
  public static ManageAccountViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageAccountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only contributes layout parameters; the add, if
    // requested, follows.
    View root = inflater.inflate(R.layout.manage_account_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageAccountViewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block by break skips the return and falls to the exception; id then holds
    // R.id.menu_item_view, the one id checked.
    missingId: {
      id = R.id.menu_item_view;
      MenuItemView menuItemView = rootView.findViewById(id);
      if (menuItemView == null) {
        break missingId;
      }

      return new ManageAccountViewBinding((LinearLayout) rootView, menuItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
