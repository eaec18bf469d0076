/*
 * Binds a layout made of nothing but its ContentViewContainerLayout root. There are no children to
 * look up and no missing-id error path. bind only rejects null and casts, and the inflate
 * overloads create the tree and pass it to bind.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.widget.ContentViewContainerLayout;

public final class PlaylistRowViewContainerBinding implements ViewBinding {
  @NonNull
  private final ContentViewContainerLayout rootView;

  private PlaylistRowViewContainerBinding(@NonNull ContentViewContainerLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ContentViewContainerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistRowViewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistRowViewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when asked. This fails if
    // parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.playlist_row_view_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistRowViewContainerBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store a null root. This explicit check fails early instead,
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    return new PlaylistRowViewContainerBinding((ContentViewContainerLayout) rootView);
  }
}
