/*
 * Binds the display_ad_item layout, whose ConstraintLayout root also serves as the ad placeholder
 * and contains one DisplayAdsLayout child. The inflate overloads build the tree and call bind,
 * which throws a NullPointerException naming ad_container if that child is absent.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

import ca.zenvazo.cravetv.row.ads.DisplayAdsLayout;

public final class DisplayAdItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DisplayAdsLayout adContainer;

  /**
   * Refers to the same object as rootView, because bind fills both fields from the one root, so a
   * change made through either field affects the same view.
   */
  @NonNull
  public final ConstraintLayout adPlaceholder;

  private DisplayAdItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DisplayAdsLayout adContainer, @NonNull ConstraintLayout adPlaceholder) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adPlaceholder = adPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below when requested, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.display_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayAdItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ad_container;
      DisplayAdsLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // No lookup is done here: the placeholder is the root itself, so it can never be missing and
      // needs no check.
      ConstraintLayout adPlaceholder = (ConstraintLayout) rootView;

      return new DisplayAdItemBinding((ConstraintLayout) rootView, adContainer, adPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
