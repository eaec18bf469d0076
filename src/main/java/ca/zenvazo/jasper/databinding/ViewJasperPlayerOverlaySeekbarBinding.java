/*
 * Wraps the seek bar sub-layout: its root ConstraintLayout, the remaining-time label, the custom
 * seek bar and its tooltip. inflate creates the layout and passes it to bind, which finds the
 * three children by id in a fixed order. If all three exist, it builds the binding; otherwise it
 * throws with the name of the first id it could not find. The overlay binding uses bind on a view
 * that is already inflated.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.common.ui.overlay.JasperSeekBar;
import ca.zenvazo.jasper.common.ui.overlay.JasperSeekBarTooltip;

public final class ViewJasperPlayerOverlaySeekbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView remainingTime;

  @NonNull
  public final JasperSeekBar seekBar;

  @NonNull
  public final JasperSeekBarTooltip seekbarTooltip;

  /**
   * Private, so bind is the only way to build one, and it passes only views it has already found.
   */
  private ViewJasperPlayerOverlaySeekbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView remainingTime, @NonNull JasperSeekBar seekBar,
      @NonNull JasperSeekBarTooltip seekbarTooltip) {
    this.rootView = rootView;
    this.remainingTime = remainingTime;
    this.seekBar = seekBar;
    this.seekbarTooltip = seekbarTooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJasperPlayerOverlaySeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is not attached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJasperPlayerOverlaySeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_jasper_player_overlay_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJasperPlayerOverlaySeekbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in order and stop at the first null, e.g. if seekBar and seekbarTooltip are both
    // missing, id still holds seekBar's id when the block exits.
    missingId: {
      id = R.id.remainingTime;
      TextView remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) {
        break missingId;
      }

      id = R.id.seekBar;
      JasperSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekbarTooltip;
      JasperSeekBarTooltip seekbarTooltip = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTooltip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ViewJasperPlayerOverlaySeekbarBinding((ConstraintLayout) rootView, remainingTime,
          seekBar, seekbarTooltip);
    }
    // getResourceName gives the readable id name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
