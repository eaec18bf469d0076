/*
 * View binding for alert_dialog_fragment, exposing the LinearLayout root, the negative and
 * positive buttons, and the message and title texts. inflate inflates unattached, optionally adds
 * the root to parent, then calls bind. bind looks up the four required views one by one and builds
 * the binding only if every lookup succeeds.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class AlertDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNegativeAlertDialog;

  @NonNull
  public final Button btnPositiveAlertDialog;

  @NonNull
  public final TextView textErrorDialogMessage;

  @NonNull
  public final TextView textErrorDialogTitle;

  private AlertDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNegativeAlertDialog, @NonNull Button btnPositiveAlertDialog,
      @NonNull TextView textErrorDialogMessage, @NonNull TextView textErrorDialogTitle) {
    this.rootView = rootView;
    this.btnNegativeAlertDialog = btnNegativeAlertDialog;
    this.btnPositiveAlertDialog = btnPositiveAlertDialog;
    this.textErrorDialogMessage = textErrorDialogMessage;
    this.textErrorDialogTitle = textErrorDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added to parent explicitly, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order of negative button, positive button, message, then title, and
      // the first null stops the rest.
      id = R.id.btn_negative_alert_dialog;
      Button btnNegativeAlertDialog = rootView.findViewById(id);
      if (btnNegativeAlertDialog == null) {
        break missingId;
      }

      id = R.id.btn_positive_alert_dialog;
      Button btnPositiveAlertDialog = rootView.findViewById(id);
      if (btnPositiveAlertDialog == null) {
        break missingId;
      }

      // For example, if both buttons are found but the message view is missing, id holds
      // text_error_dialog_message when the block is left, and the exception names that resource.
      id = R.id.text_error_dialog_message;
      TextView textErrorDialogMessage = rootView.findViewById(id);
      if (textErrorDialogMessage == null) {
        break missingId;
      }

      id = R.id.text_error_dialog_title;
      TextView textErrorDialogTitle = rootView.findViewById(id);
      if (textErrorDialogTitle == null) {
        break missingId;
      }

      return new AlertDialogFragmentBinding((LinearLayout) rootView, btnNegativeAlertDialog,
          btnPositiveAlertDialog, textErrorDialogMessage, textErrorDialogTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
