/*
 * Binds the main_activity layout, whose root is a DrawerLayout, to six required descendants: a
 * BondToolbarLayout, the FrameLayouts errorViewContainer, fragmentContent and
 * navigationViewContainer, the layoutMiniController player view and a TabLayout. The inflate
 * overloads hand the new tree to bind, which resolves the views in field order and throws on the
 * first missing id. The root appears twice in the result, as rootView and as
 * awlApplicationDrawerLayout, since the drawer is the root itself rather than a looked-up child.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.widget.toolbar.BondToolbarLayout;

import ca.zenvazo.lib.vidi.player.cast.view.VidiCastPlayerView;

import com.google.android.material.tabs.TabLayout;

public final class MainActivityBinding implements ViewBinding {
  /**
   * Same object as awlApplicationDrawerLayout; this is what getRoot returns.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout awlApplicationDrawerLayout;

  @NonNull
  public final BondToolbarLayout craveTvToolbarLayout;

  @NonNull
  public final FrameLayout errorViewContainer;

  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final VidiCastPlayerView layoutMiniController;

  @NonNull
  public final FrameLayout navigationViewContainer;

  @NonNull
  public final TabLayout tabLayout;

  private MainActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout awlApplicationDrawerLayout,
      @NonNull BondToolbarLayout craveTvToolbarLayout, @NonNull FrameLayout errorViewContainer,
      @NonNull FrameLayout fragmentContent, @NonNull VidiCastPlayerView layoutMiniController,
      @NonNull FrameLayout navigationViewContainer, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.awlApplicationDrawerLayout = awlApplicationDrawerLayout;
    this.craveTvToolbarLayout = craveTvToolbarLayout;
    this.errorViewContainer = errorViewContainer;
    this.fragmentContent = fragmentContent;
    this.layoutMiniController = layoutMiniController;
    this.navigationViewContainer = navigationViewContainer;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the DrawerLayout root layout parameters from
    // parent while leaving the actual add to the check below.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is done for the drawer: the root itself is cast, so a root that is not a
      // DrawerLayout fails here with ClassCastException before any child is searched.
      DrawerLayout awlApplicationDrawerLayout = (DrawerLayout) rootView;

      id = R.id.crave_tv_toolbar_layout;
      BondToolbarLayout craveTvToolbarLayout = rootView.findViewById(id);
      if (craveTvToolbarLayout == null) {
        break missingId;
      }

      id = R.id.errorViewContainer;
      FrameLayout errorViewContainer = rootView.findViewById(id);
      if (errorViewContainer == null) {
        break missingId;
      }

      id = R.id.fragment_content;
      FrameLayout fragmentContent = rootView.findViewById(id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.layout_mini_controller;
      VidiCastPlayerView layoutMiniController = rootView.findViewById(id);
      if (layoutMiniController == null) {
        break missingId;
      }

      id = R.id.navigation_view_container;
      FrameLayout navigationViewContainer = rootView.findViewById(id);
      if (navigationViewContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The same rootView is passed for both DrawerLayout parameters, matching the earlier cast.
      return new MainActivityBinding((DrawerLayout) rootView, awlApplicationDrawerLayout,
          craveTvToolbarLayout, errorViewContainer, fragmentContent, layoutMiniController,
          navigationViewContainer, tabLayout);
    }
    // Example: if every view up to fragment_content is found but layout_mini_controller is
    // missing, id still holds R.id.layout_mini_controller, the lookups for
    // navigation_view_container and tab_layout are skipped, and the exception message names that
    // id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
