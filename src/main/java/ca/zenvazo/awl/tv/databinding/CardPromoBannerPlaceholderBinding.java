/*
 * Wraps the card_promo_banner_placeholder layout, holding only its root ConstraintLayout. inflate
 * builds the tree from the layout and passes its root to bind, which looks up no children and only
 * checks the root for null and casts it.
 */
package ca.zenvazo.awl.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.zenvazo.awl.tv.R;

public final class CardPromoBannerPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CardPromoBannerPlaceholderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPromoBannerPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPromoBannerPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView branch, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.card_promo_banner_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPromoBannerPlaceholderBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure reported, as a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a ConstraintLayout.
    return new CardPromoBannerPlaceholderBinding((ConstraintLayout) rootView);
  }
}
