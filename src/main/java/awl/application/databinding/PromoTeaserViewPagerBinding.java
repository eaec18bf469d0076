/*
 * Exposes the tab indicator and view pager of the promo_teaser_view_pager layout through a binding
 * whose root is a FrameLayout. inflate creates the layout and passes it to bind, which fails with
 * a NullPointerException naming the first required view it cannot find.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import awl.application.R;

import com.google.android.material.tabs.TabLayout;

public final class PromoTeaserViewPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout tabLayoutCarouselIndicator;

  @NonNull
  public final ViewPager viewPagerCarousels;

  private PromoTeaserViewPagerBinding(@NonNull FrameLayout rootView,
      @NonNull TabLayout tabLayoutCarouselIndicator, @NonNull ViewPager viewPagerCarousels) {
    this.rootView = rootView;
    this.tabLayoutCarouselIndicator = tabLayoutCarouselIndicator;
    this.viewPagerCarousels = viewPagerCarousels;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoTeaserViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoTeaserViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is left to the explicit addView; a null
    // parent with attachToParent set to true throws there.
    View root = inflater.inflate(R.layout.promo_teaser_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoTeaserViewPagerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the view that was not found; the
    // tab layout is checked before the pager.
    missingId: {
      id = R.id.tab_layout_carousel_indicator;
      TabLayout tabLayoutCarouselIndicator = rootView.findViewById(id);
      if (tabLayoutCarouselIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager_carousels;
      ViewPager viewPagerCarousels = rootView.findViewById(id);
      if (viewPagerCarousels == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type raises a
      // ClassCastException here instead of the missing-view error.
      return new PromoTeaserViewPagerBinding((FrameLayout) rootView, tabLayoutCarouselIndicator,
          viewPagerCarousels);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
