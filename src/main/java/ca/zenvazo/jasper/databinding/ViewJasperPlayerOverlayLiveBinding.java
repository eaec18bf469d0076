/*
 * Wraps the live indicator sub-layout: its root ConstraintLayout and the single button inside it.
 * inflate creates the layout and hands it to bind, which looks the button up by id and either
 * builds the binding or throws naming the missing id. The overlay binding reaches this class
 * through bind on a view that is already inflated.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.jasper.R;

public final class ViewJasperPlayerOverlayLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton liveIndicatorButton;

  /**
   * Private, so bind is the only way to build one, and it passes only views it has already found.
   */
  private ViewJasperPlayerOverlayLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton liveIndicatorButton) {
    this.rootView = rootView;
    this.liveIndicatorButton = liveIndicatorButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJasperPlayerOverlayLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJasperPlayerOverlayLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added with addView, so the returned root is the layout's
    // own view; parent must be non-null when attachToParent is true or addView fails.
    View root = inflater.inflate(R.layout.view_jasper_player_overlay_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJasperPlayerOverlayLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the view that
    // was not found.
    missingId: {
      id = R.id.liveIndicatorButton;
      AppCompatButton liveIndicatorButton = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicatorButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ViewJasperPlayerOverlayLiveBinding((ConstraintLayout) rootView, liveIndicatorButton
          );
    }
    // getResourceName turns the numeric id into its readable name so the exception message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
