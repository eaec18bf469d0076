/*
 * Wraps the dev_option_layout layout, exposing the root under a second name along with a
 * SingleSelectListView and two text views. inflate builds the tree from the layout and passes its
 * root to bind, which finds the three children by id in order. bind builds the binding only when
 * all three are found; otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package ca.zenvazo.awl.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.awl.tv.R;

import evdanix.awl.tv.widget.singleSelectList.SingleSelectListView;

public final class DevOptionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView and getRoot(), not to a child view.
   */
  @NonNull
  public final ConstraintLayout devOptionLayout;

  @NonNull
  public final SingleSelectListView envSelectView;

  @NonNull
  public final TextView envSelectionTitle;

  @NonNull
  public final TextView versionInfo;

  private DevOptionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout devOptionLayout, @NonNull SingleSelectListView envSelectView,
      @NonNull TextView envSelectionTitle, @NonNull TextView versionInfo) {
    this.rootView = rootView;
    this.devOptionLayout = devOptionLayout;
    this.envSelectView = envSelectView;
    this.envSelectionTitle = envSelectionTitle;
    this.versionInfo = versionInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only lends layout params since attachToRoot is false; the addView
    // branch attaches the view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dev_option_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevOptionLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing.
    int id;
    missingId: {
      // devOptionLayout is taken from the root without an id lookup, so it can never be reported
      // missing; the cast throws ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout devOptionLayout = (ConstraintLayout) rootView;

      // This is the first id assigned, so if all three children are missing the message names
      // env_select_view.
      id = R.id.env_select_view;
      // The list view is found as a SingleSelectListView, the library type that the
      // env_select_view entry in the layout uses.
      SingleSelectListView envSelectView = ViewBindings.findChildViewById(rootView, id);
      if (envSelectView == null) {
        break missingId;
      }

      id = R.id.env_selection_title;
      TextView envSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (envSelectionTitle == null) {
        break missingId;
      }

      id = R.id.version_info;
      TextView versionInfo = ViewBindings.findChildViewById(rootView, id);
      if (versionInfo == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as devOptionLayout, so both fields
      // hold the same view.
      return new DevOptionLayoutBinding((ConstraintLayout) rootView, devOptionLayout, envSelectView,
          envSelectionTitle, versionInfo);
    }
    // Only a break reaches here, and id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
