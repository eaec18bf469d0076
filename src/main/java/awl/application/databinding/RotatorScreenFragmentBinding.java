/*
 * Binds the views of the rotator screen layout to typed fields. inflate builds the layout under an
 * optional parent and hands the root to bind, which looks up each required child by id in a fixed
 * order and builds the holder only when every lookup succeeds. The root must be a LinearLayout,
 * and it is stored twice: as the private root and as layoutRotatorFragmentContent. A missing child
 * ends in a NullPointerException naming the first id that was not found, so later ids are not
 * checked.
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
import awl.application.widget.BondVerticalRecyclerView;
import awl.application.widget.genre.GenreScrollView;

/**
 * Holds references only; every field is final and set once by the private constructor, which is
 * reachable only through bind.
 */
public final class RotatorScreenFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GenreScrollView genreScrollView;

  @NonNull
  public final AppCompatImageView imgSecondaryNav;

  @NonNull
  public final LinearLayout layoutRotatorFragmentContent;

  @NonNull
  public final LinearLayout layoutSecondaryNav;

  @NonNull
  public final LinearLayout layoutSecondaryNavSection;

  @NonNull
  public final TextView textSecondaryNav;

  @NonNull
  public final BondVerticalRecyclerView verticalRecyclerView;

  @NonNull
  public final View viewSecondaryNavLogoVerticalGradient;

  private RotatorScreenFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull GenreScrollView genreScrollView, @NonNull AppCompatImageView imgSecondaryNav,
      @NonNull LinearLayout layoutRotatorFragmentContent, @NonNull LinearLayout layoutSecondaryNav,
      @NonNull LinearLayout layoutSecondaryNavSection, @NonNull TextView textSecondaryNav,
      @NonNull BondVerticalRecyclerView verticalRecyclerView,
      @NonNull View viewSecondaryNavLogoVerticalGradient) {
    this.rootView = rootView;
    this.genreScrollView = genreScrollView;
    this.imgSecondaryNav = imgSecondaryNav;
    this.layoutRotatorFragmentContent = layoutRotatorFragmentContent;
    this.layoutSecondaryNav = layoutSecondaryNav;
    this.layoutSecondaryNavSection = layoutSecondaryNavSection;
    this.textSecondaryNav = textSecondaryNav;
    this.verticalRecyclerView = verticalRecyclerView;
    this.viewSecondaryNavLogoVerticalGradient = viewSecondaryNavLogoVerticalGradient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RotatorScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RotatorScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the inflated layout itself rather than the parent,
    // while parent still supplies layout parameters; attaching is done by hand below so the
    // binding always wraps the new root.
    View root = inflater.inflate(R.layout.rotator_screen_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RotatorScreenFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Lookups run in the order below; for example, if both img_secondary_nav and
    // text_secondary_nav are absent, the error names img_secondary_nav because it is checked
    // first.
    missingId: {
      id = R.id.genre_scroll_view;
      GenreScrollView genreScrollView = rootView.findViewById(id);
      if (genreScrollView == null) {
        break missingId;
      }

      id = R.id.img_secondary_nav;
      AppCompatImageView imgSecondaryNav = rootView.findViewById(id);
      if (imgSecondaryNav == null) {
        break missingId;
      }

      // No lookup here: this field is the root itself, cast to LinearLayout, so a root of another
      // type fails with ClassCastException rather than the missing-view error.
      LinearLayout layoutRotatorFragmentContent = (LinearLayout) rootView;

      id = R.id.layout_secondary_nav;
      LinearLayout layoutSecondaryNav = rootView.findViewById(id);
      if (layoutSecondaryNav == null) {
        break missingId;
      }

      id = R.id.layout_secondary_nav_section;
      LinearLayout layoutSecondaryNavSection = rootView.findViewById(id);
      if (layoutSecondaryNavSection == null) {
        break missingId;
      }

      id = R.id.text_secondary_nav;
      TextView textSecondaryNav = rootView.findViewById(id);
      if (textSecondaryNav == null) {
        break missingId;
      }

      id = R.id.vertical_recycler_view;
      BondVerticalRecyclerView verticalRecyclerView = rootView.findViewById(id);
      if (verticalRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_secondary_nav_logo_vertical_gradient;
      View viewSecondaryNavLogoVerticalGradient = rootView.findViewById(id);
      if (viewSecondaryNavLogoVerticalGradient == null) {
        break missingId;
      }

      return new RotatorScreenFragmentBinding((LinearLayout) rootView, genreScrollView,
          imgSecondaryNav, layoutRotatorFragmentContent, layoutSecondaryNav,
          layoutSecondaryNavSection, textSecondaryNav, verticalRecyclerView,
          viewSecondaryNavLogoVerticalGradient);
    }
    // Reached only by a break, when id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
