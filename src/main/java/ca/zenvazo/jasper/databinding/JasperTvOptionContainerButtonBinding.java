/*
 * Wraps an inflated jasper_tv_option_container_button layout: the ConstraintLayout root, a
 * JasperTvImageAndTextButton and a JasperTvImageButton, each inside its own FrameLayout. The
 * fields are final and set once in the private constructor. Only bind calls that constructor,
 * after all four children are found.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.jasper.R;

/**
 * View binding for jasper_tv_option_container_button. A TV panel button in its small (image) and expanded (image and text) forms.
 */
public final class JasperTvOptionContainerButtonBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final ca.zenvazo.jasper.common.ui.JasperTvImageAndTextButton expandedButton;

  @NonNull
  public final android.widget.FrameLayout expandedButtonContainer;

  @NonNull
  public final ca.zenvazo.jasper.common.ui.JasperTvImageButton smallButton;

  @NonNull
  public final android.widget.FrameLayout smallButtonContainer;

  /**
   * Reached only from bind, so every field is non-null once a binding exists.
   */
  private JasperTvOptionContainerButtonBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull ca.zenvazo.jasper.common.ui.JasperTvImageAndTextButton expandedButton, @NonNull android.widget.FrameLayout expandedButtonContainer, @NonNull ca.zenvazo.jasper.common.ui.JasperTvImageButton smallButton, @NonNull android.widget.FrameLayout smallButtonContainer) {
    this.rootView = rootView;
    this.expandedButton = expandedButton;
    this.expandedButtonContainer = expandedButtonContainer;
    this.smallButton = smallButton;
    this.smallButtonContainer = smallButtonContainer;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JasperTvOptionContainerButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JasperTvOptionContainerButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root is the layout's own; attachToParent then adds it to
    // parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.jasper_tv_option_container_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JasperTvOptionContainerButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order (expanded_button, expanded_button_container, small_button,
    // small_button_container) and stop at the first missing one. With only small_button absent, id
    // = R.id.small_button and small_button_container is never searched.
    missingId: {
      id = R.id.expanded_button;
      ca.zenvazo.jasper.common.ui.JasperTvImageAndTextButton expandedButton = ViewBindings.findChildViewById(rootView, id);
      if (expandedButton == null) {
        break missingId;
      }

      id = R.id.expanded_button_container;
      android.widget.FrameLayout expandedButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandedButtonContainer == null) {
        break missingId;
      }

      id = R.id.small_button;
      ca.zenvazo.jasper.common.ui.JasperTvImageButton smallButton = ViewBindings.findChildViewById(rootView, id);
      if (smallButton == null) {
        break missingId;
      }

      id = R.id.small_button_container;
      android.widget.FrameLayout smallButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (smallButtonContainer == null) {
        break missingId;
      }

      return new JasperTvOptionContainerButtonBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, expandedButton, expandedButtonContainer, smallButton, smallButtonContainer);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
