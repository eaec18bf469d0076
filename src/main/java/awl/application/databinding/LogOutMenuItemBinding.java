/*
 * Binds the log_out_menu_item layout: a LinearLayout root holding one MenuItemView with id
 * menu_item_view, exposed as the public menuItemView field. Both inflate methods delegate to bind,
 * which is the single place that checks the child exists before the private constructor is called.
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

public final class LogOutMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuItemView menuItemView;

  private LogOutMenuItemBinding(@NonNull LinearLayout rootView,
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
  public static LogOutMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogOutMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters from that
    // parent; with attachToParent true it is then added by hand.
    View root = inflater.inflate(R.layout.log_out_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogOutMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menu_item_view;
      MenuItemView menuItemView = rootView.findViewById(id);
      if (menuItemView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child lookup succeeded; a root of another
      // class throws ClassCastException.
      return new LogOutMenuItemBinding((LinearLayout) rootView, menuItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
