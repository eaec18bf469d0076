/*
 * Binds a layout consisting only of a Space, exposing that view as both the root and spaceView,
 * with no id lookups.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class HomeScreenRowSpaceViewBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  /**
   * The same object as the root, assigned by casting rootView in bind.
   */
  @NonNull
  public final Space spaceView;

  private HomeScreenRowSpaceViewBinding(@NonNull Space rootView, @NonNull Space spaceView) {
    this.rootView = rootView;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenRowSpaceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenRowSpaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the inflater return the Space itself, which bind
    // expects. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.home_screen_row_space_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenRowSpaceViewBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this explicit check is what rejects a null root, with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the layout's root is not a Space.
    Space spaceView = (Space) rootView;

    return new HomeScreenRowSpaceViewBinding((Space) rootView, spaceView);
  }
}
