/*
 * Binds the PIN entry layout: a LinearLayout root with a material text input layout, its edit
 * text, an instructional message and a label. Callers either inflate through one of the overloads
 * or call bind on an existing tree. Both paths end in bind, which requires all four children and
 * throws NullPointerException naming the first missing id. The edit text and the input layout that
 * wraps it are exposed as separate references.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PinLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText edtTxtPasscode;

  @NonNull
  public final TextInputLayout txtInputPasscode;

  @NonNull
  public final TextView txtInstructionalMessage;

  @NonNull
  public final TextView txtLabel;

  private PinLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText edtTxtPasscode, @NonNull TextInputLayout txtInputPasscode,
      @NonNull TextView txtInstructionalMessage, @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.edtTxtPasscode = edtTxtPasscode;
    this.txtInputPasscode = txtInputPasscode;
    this.txtInstructionalMessage = txtInstructionalMessage;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only on request. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.pin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order is edit text, input layout, instructional message, label. The error names the
    // earliest missing one: if only txt_label is absent, the first three lookups succeed and the
    // message names txt_label.
    missingId: {
      id = R.id.edt_txt_passcode;
      // findViewById searches the whole subtree, so the edit text is found even when it is nested
      // inside the input layout rather than sitting directly under the root.
      TextInputEditText edtTxtPasscode = rootView.findViewById(id);
      if (edtTxtPasscode == null) {
        break missingId;
      }

      id = R.id.txt_input_passcode;
      TextInputLayout txtInputPasscode = rootView.findViewById(id);
      if (txtInputPasscode == null) {
        break missingId;
      }

      id = R.id.txt_instructional_message;
      TextView txtInstructionalMessage = rootView.findViewById(id);
      if (txtInstructionalMessage == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = rootView.findViewById(id);
      if (txtLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PinLayoutBinding((LinearLayout) rootView, edtTxtPasscode, txtInputPasscode,
          txtInstructionalMessage, txtLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
