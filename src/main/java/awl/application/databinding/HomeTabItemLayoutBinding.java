/*
 * Binds a tab item layout whose root LinearLayout is also exposed as tab. It holds an icon and a
 * label found under the platform ids android.R.id.icon and android.R.id.text1. inflate produces
 * the tree and passes it to bind. bind throws naming the first of those two ids it cannot find,
 * and otherwise stores all three views with the root.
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

public final class HomeTabItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * The same object as the root; bind takes it by cast, not by lookup.
   */
  @NonNull
  public final LinearLayout tab;

  @NonNull
  public final TextView text1;

  private HomeTabItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull LinearLayout tab, @NonNull TextView text1) {
    this.rootView = rootView;
    this.icon = icon;
    this.tab = tab;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so bind receives the LinearLayout root. A true
    // flag requires a non-null parent.
    View root = inflater.inflate(R.layout.home_tab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The framework id is used, so the layout must give the icon that id. If it is missing,
      // getResourceName reports a name in the android package.
      id = android.R.id.icon;
      // The inferred type makes this throw a ClassCastException if the view with this id is not an
      // AppCompatImageView.
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // No lookup and id is not changed. The cast runs after the icon check, so a root that is not
      // a LinearLayout fails here only once the icon is found.
      LinearLayout tab = (LinearLayout) rootView;

      id = android.R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      return new HomeTabItemLayoutBinding((LinearLayout) rootView, icon, tab, text1);
    }
    // The message names whichever of the two platform ids was last looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
