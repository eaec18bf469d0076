/*
 * Gives typed access to the three TextViews of the bottom_sheet layout, whose root is a
 * LinearLayout. inflate builds the tree and calls bind, which looks up txtNegativeAction,
 * txtPositiveAction and txtTitle in that order. If one is absent it throws NullPointerException
 * naming the first absent id; otherwise the private constructor stores the views in final fields.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtNegativeAction;

  @NonNull
  public final TextView txtPositiveAction;

  @NonNull
  public final TextView txtTitle;

  private BottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtNegativeAction, @NonNull TextView txtPositiveAction,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtNegativeAction = txtNegativeAction;
    this.txtPositiveAction = txtPositiveAction;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; the root is added through addView when attachToParent
    // is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If txtNegativeAction and txtPositiveAction are found but txtTitle is not, id still holds
    // R.id.txtTitle when the block is left, and the message names it.
    missingId: {
      id = R.id.txtNegativeAction;
      TextView txtNegativeAction = rootView.findViewById(id);
      if (txtNegativeAction == null) {
        break missingId;
      }

      id = R.id.txtPositiveAction;
      TextView txtPositiveAction = rootView.findViewById(id);
      if (txtPositiveAction == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new BottomSheetBinding((LinearLayout) rootView, txtNegativeAction, txtPositiveAction,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
