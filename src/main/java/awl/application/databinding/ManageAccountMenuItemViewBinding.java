/*
 * Wraps the manage_account_menu_item_view layout, whose root is itself a ManageAccountMenuItemView
 * and which has no child fields. inflate builds the view and hands it to bind, which only checks
 * for null and casts; getRoot returns that cast root.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.profile.manage.account.ManageAccountMenuItemView;

public final class ManageAccountMenuItemViewBinding implements ViewBinding {
  @NonNull
  private final ManageAccountMenuItemView rootView;

  private ManageAccountMenuItemViewBinding(@NonNull ManageAccountMenuItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ManageAccountMenuItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageAccountMenuItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageAccountMenuItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.manage_account_menu_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageAccountMenuItemViewBinding bind(@NonNull View rootView) {
    // This explicit check is the only null guard, since no findViewById call would otherwise fail
    // first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here.
    return new ManageAccountMenuItemViewBinding((ManageAccountMenuItemView) rootView);
  }
}
