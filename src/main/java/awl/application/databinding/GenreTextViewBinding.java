/*
 * Binds a layout whose single TextView is its root, so the binding holds that one view twice: once
 * as the root and once as textGenre.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class GenreTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as the root, taken by casting rootView in bind rather than by an id lookup.
   */
  @NonNull
  public final TextView textGenre;

  private GenreTextViewBinding(@NonNull TextView rootView, @NonNull TextView textGenre) {
    this.rootView = rootView;
    this.textGenre = textGenre;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GenreTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenreTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the TextView itself rather than parent. A true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.genre_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenreTextViewBinding bind(@NonNull View rootView) {
    // There are no lookups that could fail first, so this is the only check before the casts. A
    // null root throws here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException unless the layout's root is a TextView.
    TextView textGenre = (TextView) rootView;

    return new GenreTextViewBinding((TextView) rootView, textGenre);
  }
}
