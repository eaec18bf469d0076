/*
 * Wraps the card_poster_placeholder layout, holding only its root ConstraintLayout. inflate builds
 * the tree from the layout and passes it to bind, which looks up no children and only checks and
 * casts the root.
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

public final class CardPosterPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CardPosterPlaceholderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPosterPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPosterPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView attaches the view only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.card_poster_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPosterPlaceholderBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only case bind reports, as a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a ConstraintLayout.
    return new CardPosterPlaceholderBinding((ConstraintLayout) rootView);
  }
}
