/*
 * Binds the promo banner layout: a FrameLayout root with one AspectRatioImageView. The inflate
 * overloads create the tree and defer to bind. bind looks up the image by id and throws
 * NullPointerException naming it when it is absent, so the only possible error is for
 * promo_banner_image_view.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

import wl.widget.AspectRatioImageView;

public final class PromoBannerContentViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AspectRatioImageView promoBannerImageView;

  private PromoBannerContentViewBinding(@NonNull FrameLayout rootView,
      @NonNull AspectRatioImageView promoBannerImageView) {
    this.rootView = rootView;
    this.promoBannerImageView = promoBannerImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoBannerContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoBannerContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches on request. A null parent with a true flag throws
    // at addView.
    View root = inflater.inflate(R.layout.promo_banner_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoBannerContentViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // There is only one lookup, so id at the throw below is always promo_banner_image_view.
    missingId: {
      id = R.id.promo_banner_image_view;
      AspectRatioImageView promoBannerImageView = rootView.findViewById(id);
      if (promoBannerImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new PromoBannerContentViewBinding((FrameLayout) rootView, promoBannerImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
