/*
 * Binds the menu_item_view layout: a LinearLayout root holding two AppCompatImageViews, with ids
 * img_left_drawable and img_right_drawable, and a TextView with id text_menu. The inflate methods
 * feed bind, which resolves the three children in that order and throws on the first one missing,
 * so a built instance has every field set.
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

public final class MenuItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgLeftDrawable;

  @NonNull
  public final AppCompatImageView imgRightDrawable;

  @NonNull
  public final TextView textMenu;

  private MenuItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgLeftDrawable, @NonNull AppCompatImageView imgRightDrawable,
      @NonNull TextView textMenu) {
    this.rootView = rootView;
    this.imgLeftDrawable = imgLeftDrawable;
    this.imgRightDrawable = imgRightDrawable;
    this.textMenu = textMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply the root's layout parameters; adding is left
    // to the check below so the caller decides.
    View root = inflater.inflate(R.layout.menu_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The block's only normal exit is the return; every failed lookup breaks out to the exception
    // with id still naming that lookup.
    missingId: {
      id = R.id.img_left_drawable;
      AppCompatImageView imgLeftDrawable = rootView.findViewById(id);
      if (imgLeftDrawable == null) {
        break missingId;
      }

      id = R.id.img_right_drawable;
      AppCompatImageView imgRightDrawable = rootView.findViewById(id);
      if (imgRightDrawable == null) {
        break missingId;
      }

      id = R.id.text_menu;
      TextView textMenu = rootView.findViewById(id);
      if (textMenu == null) {
        break missingId;
      }

      return new MenuItemViewBinding((LinearLayout) rootView, imgLeftDrawable, imgRightDrawable,
          textMenu);
    }
    // Example: if img_left_drawable is found but img_right_drawable is not, text_menu is never
    // searched and the message ends in id/img_right_drawable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
