/*
 * Wraps an inflated jasper_tv_skip_breaks_button layout, whose FrameLayout root holds a single
 * AppCompatButton. bind finds that button by id and fails with its resource name if it is absent.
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
 * View binding for jasper_tv_skip_breaks_button. The TV skip-breaks button.
 */
public final class JasperTvSkipBreaksButtonBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton skipBreaksButton;

  private JasperTvSkipBreaksButtonBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.appcompat.widget.AppCompatButton skipBreaksButton) {
    this.rootView = rootView;
    this.skipBreaksButton = skipBreaksButton;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JasperTvSkipBreaksButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JasperTvSkipBreaksButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is the layout's own FrameLayout; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.jasper_tv_skip_breaks_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JasperTvSkipBreaksButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.skip_breaks_button;
      // The only required child; when it is missing, id still holds R.id.skip_breaks_button for
      // the message below.
      androidx.appcompat.widget.AppCompatButton skipBreaksButton = ViewBindings.findChildViewById(rootView, id);
      if (skipBreaksButton == null) {
        break missingId;
      }

      // Casting the root to FrameLayout fails with a ClassCastException when the root is some
      // other view.
      return new JasperTvSkipBreaksButtonBinding((android.widget.FrameLayout) rootView, skipBreaksButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
