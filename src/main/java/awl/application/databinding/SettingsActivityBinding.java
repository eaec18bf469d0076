/*
 * Gives typed access to the settings_activity layout: a LinearLayout root that holds a
 * BondToolbarLayout and a FrameLayout called fragmentContent. inflate inflates the layout and
 * delegates to bind. bind looks the two children up by id in order and throws NullPointerException
 * naming the first one it can't find, so a returned binding never has a null view.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.widget.toolbar.BondToolbarLayout;

public final class SettingsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BondToolbarLayout craveTvToolbarLayout;

  @NonNull
  public final FrameLayout fragmentContent;

  private SettingsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BondToolbarLayout craveTvToolbarLayout, @NonNull FrameLayout fragmentContent) {
    this.rootView = rootView;
    this.craveTvToolbarLayout = craveTvToolbarLayout;
    this.fragmentContent = fragmentContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error
    int id;
    missingId: {
      // The toolbar is checked first, so when both views are absent the error names
      // crave_tv_toolbar_layout.
      id = R.id.crave_tv_toolbar_layout;
      BondToolbarLayout craveTvToolbarLayout = rootView.findViewById(id);
      if (craveTvToolbarLayout == null) {
        break missingId;
      }

      id = R.id.fragment_content;
      FrameLayout fragmentContent = rootView.findViewById(id);
      if (fragmentContent == null) {
        break missingId;
      }

      // The root view must itself be a LinearLayout; otherwise the cast throws ClassCastException.
      return new SettingsActivityBinding((LinearLayout) rootView, craveTvToolbarLayout,
          fragmentContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
