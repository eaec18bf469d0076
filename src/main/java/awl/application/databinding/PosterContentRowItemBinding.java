/*
 * Binds a layout whose only view is its PosterContentItemLayout root, so there is nothing to look
 * up by id and no missing-view error. bind checks for null and casts. The inflate overloads build
 * the tree and defer to bind.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.row.baselist.PosterContentItemLayout;

public final class PosterContentRowItemBinding implements ViewBinding {
  @NonNull
  private final PosterContentItemLayout rootView;

  private PosterContentRowItemBinding(@NonNull PosterContentItemLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PosterContentItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosterContentRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterContentRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching happens below when requested, and it throws if
    // parent is null.
    View root = inflater.inflate(R.layout.poster_content_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterContentRowItemBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass through the cast and be stored as the root. Here it
    // fails at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new PosterContentRowItemBinding((PosterContentItemLayout) rootView);
  }
}
