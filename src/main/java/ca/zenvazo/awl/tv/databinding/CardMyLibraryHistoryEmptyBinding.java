/*
 * Wraps the card_my_library_history_empty layout in one object holding typed references to its
 * image view and two text views. The inflate overloads build the view tree from the layout and
 * pass its root to bind, and callers may also call bind on a tree they inflated themselves. bind
 * finds each child by id and, only when all three are present, calls the private constructor, so
 * every binding it returns holds all its views.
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

public final class CardMyLibraryHistoryEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  private CardMyLibraryHistoryEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView5, @NonNull TextView textView8,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMyLibraryHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMyLibraryHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the parent can supply layout params
    // without adding the view, and attaching is then done by addView; passing true for
    // attachToParent with a null parent throws a NullPointerException here.
    View root = inflater.inflate(R.layout.card_my_library_history_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMyLibraryHistoryEmptyBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if both text views are absent
      // the message names textView8, not textView9.
      id = R.id.imageView5;
      AppCompatImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new CardMyLibraryHistoryEmptyBinding((ConstraintLayout) rootView, imageView5, textView8,
          textView9);
    }
    // Reached only by a break; getResourceName turns the int id into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
