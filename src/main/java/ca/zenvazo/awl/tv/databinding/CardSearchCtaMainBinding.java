/*
 * Wraps the card_search_cta_main layout, exposing its image view and text view as typed fields.
 * inflate creates the tree from the layout and sends its root to bind, which finds both children
 * by id and only then calls the private constructor. If either lookup returns null, bind throws a
 * NullPointerException naming the first missing id, so no binding is returned with an unset view.
 */
package ca.zenvazo.awl.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.awl.tv.R;

public final class CardSearchCtaMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cardTextImageview;

  @NonNull
  public final TextView cardTextText;

  private CardSearchCtaMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cardTextImageview, @NonNull TextView cardTextText) {
    this.rootView = rootView;
    this.cardTextImageview = cardTextImageview;
    this.cardTextText = cardTextText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSearchCtaMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSearchCtaMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params; addView does the attaching
    // when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.card_search_cta_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSearchCtaMainBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing.
    int id;
    missingId: {
      // card_text_imageview is looked up first, so when both children are absent the message names
      // it rather than card_text_text.
      id = R.id.card_text_imageview;
      AppCompatImageView cardTextImageview = ViewBindings.findChildViewById(rootView, id);
      if (cardTextImageview == null) {
        break missingId;
      }

      id = R.id.card_text_text;
      TextView cardTextText = ViewBindings.findChildViewById(rootView, id);
      if (cardTextText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new CardSearchCtaMainBinding((ConstraintLayout) rootView, cardTextImageview,
          cardTextText);
    }
    // Only reached through a break; id is the last id set, whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
