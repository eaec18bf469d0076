/*
 * Wraps the title-only row header layout, whose root is a single TextView. bind casts the root and
 * stores it both as the root and as textContentRowTitle.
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

public final class RowHeaderWithOnlyTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same instance as rootView, since the layout's title is its root.
   */
  @NonNull
  public final TextView textContentRowTitle;

  private RowHeaderWithOnlyTitleBinding(@NonNull TextView rootView,
      @NonNull TextView textContentRowTitle) {
    this.rootView = rootView;
    this.textContentRowTitle = textContentRowTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHeaderWithOnlyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHeaderWithOnlyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the TextView root, not the parent.
    View root = inflater.inflate(R.layout.row_header_with_only_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHeaderWithOnlyTitleBinding bind(@NonNull View rootView) {
    // A null root throws here with the message "rootView"; a root that is not a TextView throws
    // ClassCastException on the next cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textContentRowTitle = (TextView) rootView;

    return new RowHeaderWithOnlyTitleBinding((TextView) rootView, textContentRowTitle);
  }
}
