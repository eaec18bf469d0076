/*
 * Holds the root view of jasper_player_overlay_background and nothing else, as no child views are
 * looked up. inflate and bind both end in a binding around that root.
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
 * View binding for jasper_player_overlay_background. The gradient drawn behind the player controls.
 */
public final class JasperPlayerOverlayBackgroundBinding implements ViewBinding {
  @NonNull
  private final android.view.View rootView;

  private JasperPlayerOverlayBackgroundBinding(@NonNull android.view.View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @NonNull
  public static JasperPlayerOverlayBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JasperPlayerOverlayBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout params. The view is attached only below, when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.jasper_player_overlay_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JasperPlayerOverlayBackgroundBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException despite the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new JasperPlayerOverlayBackgroundBinding((android.view.View) rootView);
  }
}
