/*
 * Binds the email entry screen to typed fields: a ScrollView holding a prompt text, a Material
 * text input field and a submit button. inflate builds R.layout.email_authentication_layout and
 * calls bind. bind checks the three ids in the order submit, prompt, input, and throws naming the
 * first one it cannot find.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

import com.google.android.material.textfield.TextInputEditText;

public final class EmailAuthenticationLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView typeYourEmailTextView;

  @NonNull
  public final TextInputEditText usernameEditText;

  private EmailAuthenticationLayoutBinding(@NonNull ScrollView rootView, @NonNull Button submit,
      @NonNull TextView typeYourEmailTextView, @NonNull TextInputEditText usernameEditText) {
    this.rootView = rootView;
    this.submit = submit;
    this.typeYourEmailTextView = typeYourEmailTextView;
    this.usernameEditText = usernameEditText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailAuthenticationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailAuthenticationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the new root that bind expects; a
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.email_authentication_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailAuthenticationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets a break carry the missing view's id out of the labeled
    // block.
    missingId: {
      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.type_your_email_textView;
      TextView typeYourEmailTextView = rootView.findViewById(id);
      if (typeYourEmailTextView == null) {
        break missingId;
      }

      id = R.id.username_editText;
      TextInputEditText usernameEditText = rootView.findViewById(id);
      if (usernameEditText == null) {
        break missingId;
      }

      // Only reached with all three views found; throws ClassCastException if the root is not a
      // ScrollView.
      return new EmailAuthenticationLayoutBinding((ScrollView) rootView, submit,
          typeYourEmailTextView, usernameEditText);
    }
    // Resolves the id to its resource name, e.g. ending in id/username_editText, so the exception
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
