/*
 * Binds the fragment_change_password_confirmation layout: it finds one button and two text views
 * by id under a LinearLayout root and keeps them in final fields. Both inflate overloads end in
 * bind, which checks each lookup in order and builds the object only when all three are present.
 * Otherwise it throws a NullPointerException that names the first missing id.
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

public final class FragmentChangePasswordConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button startWatchingButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private FragmentChangePasswordConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull Button startWatchingButton, @NonNull TextView textView,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.startWatchingButton = startWatchingButton;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the inflated root, not the parent, reaches bind.
    // Attaching afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_change_password_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order start_watching_button, textView, textView2. On the first null, id
    // still holds that view's id, and control jumps past the return to the throw.
    missingId: {
      id = R.id.start_watching_button;
      Button startWatchingButton = rootView.findViewById(id);
      if (startWatchingButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's top view has another
      // class, even after all three lookups succeed.
      return new FragmentChangePasswordConfirmationBinding((LinearLayout) rootView,
          startWatchingButton, textView, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
