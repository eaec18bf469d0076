/*
 * Binds R.layout.fragment_main to six required children of a root ConstraintLayout: a
 * ProfileImageView under action_settings, a nested ConstraintLayout under frameLayout, two
 * AppCompatImageViews, a LeanbackTabLayout and a LeanbackViewPager. The inflate overloads build
 * the tree and pass it to bind. bind checks the ids in declaration order and only then constructs
 * the binding, so callers get either every view or an exception.
 */
package ca.zenvazo.awl.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.tab.LeanbackTabLayout;
import androidx.leanback.tab.LeanbackViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.awl.tv.R;

import evdanix.awl.tv.widget.image.ProfileImageView;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProfileImageView actionSettings;

  /**
   * Typed as ConstraintLayout; a view under id frameLayout of any other class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView searchOrb;

  /**
   * tabLayout and viewPager are separate required lookups, and bind does not connect one to the
   * other.
   */
  @NonNull
  public final LeanbackTabLayout tabLayout;

  @NonNull
  public final LeanbackViewPager viewPager;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfileImageView actionSettings, @NonNull ConstraintLayout frameLayout,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView searchOrb,
      @NonNull LeanbackTabLayout tabLayout, @NonNull LeanbackViewPager viewPager) {
    this.rootView = rootView;
    this.actionSettings = actionSettings;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.searchOrb = searchOrb;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attach, leaving the caller to place getRoot()
    // in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // Manual attach after inflation; with a null parent this flag must stay false or addView
    // fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.action_settings;
      // ProfileImageView is a type from another package, and the lookup only casts to it, so the
      // layout must declare that class for this id.
      ProfileImageView actionSettings = ViewBindings.findChildViewById(rootView, id);
      if (actionSettings == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      ConstraintLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.search_orb;
      AppCompatImageView searchOrb = ViewBindings.findChildViewById(rootView, id);
      if (searchOrb == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LeanbackTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      LeanbackViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentMainBinding((ConstraintLayout) rootView, actionSettings, frameLayout,
          imageView, searchOrb, tabLayout, viewPager);
    }
    // If, say, the layout lacks search_orb but has the three views before it, id equals
    // R.id.search_orb here and tabLayout and viewPager are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
