/*
 * Binds the views of R.layout.environment_selector_layout to typed final fields: a name TextView,
 * a checkmark ImageView, and the root ConstraintLayout, which is exposed both by getRoot and as
 * environmentSelectorLayout. Both inflate overloads end in bind, and bind can also take a root
 * inflated elsewhere. bind resolves every required child first, so a returned binding never holds
 * a null view.
 */
package ca.zenvazo.awl.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.awl.tv.R;

public final class EnvironmentSelectorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView environmentName;

  @NonNull
  public final ConstraintLayout environmentSelectorLayout;

  @NonNull
  public final ImageView ivEnvironmentCheckmark;

  private EnvironmentSelectorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView environmentName, @NonNull ConstraintLayout environmentSelectorLayout,
      @NonNull ImageView ivEnvironmentCheckmark) {
    this.rootView = rootView;
    this.environmentName = environmentName;
    this.environmentSelectorLayout = environmentSelectorLayout;
    this.ivEnvironmentCheckmark = ivEnvironmentCheckmark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnvironmentSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnvironmentSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always told not to attach, so parent only supplies layout params and attaching
    // is done by hand below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.environment_selector_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnvironmentSelectorLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.environment_name;
      TextView environmentName = ViewBindings.findChildViewById(rootView, id);
      if (environmentName == null) {
        break missingId;
      }

      // This field is the root itself rather than a looked-up child, so rootView has to be a
      // ConstraintLayout or the cast throws ClassCastException.
      ConstraintLayout environmentSelectorLayout = (ConstraintLayout) rootView;

      id = R.id.iv_environment_checkmark;
      ImageView ivEnvironmentCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (ivEnvironmentCheckmark == null) {
        break missingId;
      }

      return new EnvironmentSelectorLayoutBinding((ConstraintLayout) rootView, environmentName,
          environmentSelectorLayout, ivEnvironmentCheckmark);
    }
    // id still names the lookup that failed. If only the checkmark is absent, it is
    // R.id.iv_environment_checkmark, and getResourceName renders it in package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
