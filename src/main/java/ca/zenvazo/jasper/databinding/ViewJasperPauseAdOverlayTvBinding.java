/*
 * View binding for the TV pause-ad overlay layout, built the same way as the phone variant but
 * inflating the TV layout. Only the root ConstraintLayout is held. inflate inflates unattached,
 * optionally adds the view to the parent, and then calls bind.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.zenvazo.jasper.R;

public final class ViewJasperPauseAdOverlayTvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewJasperPauseAdOverlayTvBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJasperPauseAdOverlayTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJasperPauseAdOverlayTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. If attachToParent is true and parent is null,
    // addView throws.
    View root = inflater.inflate(R.layout.view_jasper_pause_ad_overlay_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJasperPauseAdOverlayTvBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new ViewJasperPauseAdOverlayTvBinding((ConstraintLayout) rootView);
  }
}
