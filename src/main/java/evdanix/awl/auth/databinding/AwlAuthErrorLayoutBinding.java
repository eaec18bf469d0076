/*
 * Binds a layout whose only view is a TextView root. That view is stored both as the root and as
 * txtErrorMessage, so there are no children to look up and no missing-ID path.
 */
package evdanix.awl.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evdanix.awl.auth.R;

/**
 * This class is generated from layout/awl_auth_error_layout.xml
 */
public final class AwlAuthErrorLayoutBinding implements ViewBinding{
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtErrorMessage;

  private AwlAuthErrorLayoutBinding(@NonNull TextView rootView, @NonNull TextView txtErrorMessage) {
    this.rootView = rootView;
    this.txtErrorMessage = txtErrorMessage;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AwlAuthErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwlAuthErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.awl_auth_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwlAuthErrorLayoutBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so without this check a null root would yield a binding
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    TextView txtErrorMessage = (TextView) rootView;

    return new AwlAuthErrorLayoutBinding((TextView) rootView, txtErrorMessage);
  }
}
