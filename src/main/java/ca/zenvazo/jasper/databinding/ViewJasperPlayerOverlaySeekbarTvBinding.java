/*
 * Holds direct references to the eight required child views of the TV seek bar overlay layout and
 * to its ConstraintLayout root, with no variables or observers involved. Both inflate overloads
 * end in bind. bind looks up each child by id in a fixed order and either builds the holder or
 * throws, naming the first id it could not find. Callers read the public final fields after
 * inflation and update the views themselves.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.common.ui.JasperTvPlayPauseImageButton;
import ca.zenvazo.jasper.common.ui.overlay.JasperSeekBarTvTooltip;
import ca.zenvazo.jasper.common.ui.overlay.JasperTvSeekBar;

public final class ViewJasperPlayerOverlaySeekbarTvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView elapsedTime;

  @NonNull
  public final AppCompatButton liveIndicatorButton;

  @NonNull
  public final JasperTvPlayPauseImageButton playPauseButton;

  @NonNull
  public final TextView remainingTime;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final JasperTvSeekBar seekBar;

  @NonNull
  public final TextView seekbarLiveRegionAccessibilityHelper;

  @NonNull
  public final JasperSeekBarTvTooltip seekbarTooltip;

  private ViewJasperPlayerOverlaySeekbarTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView elapsedTime, @NonNull AppCompatButton liveIndicatorButton,
      @NonNull JasperTvPlayPauseImageButton playPauseButton, @NonNull TextView remainingTime,
      @NonNull FrameLayout rightContainer, @NonNull JasperTvSeekBar seekBar,
      @NonNull TextView seekbarLiveRegionAccessibilityHelper,
      @NonNull JasperSeekBarTvTooltip seekbarTooltip) {
    this.rootView = rootView;
    this.elapsedTime = elapsedTime;
    this.liveIndicatorButton = liveIndicatorButton;
    this.playPauseButton = playPauseButton;
    this.remainingTime = remainingTime;
    this.rightContainer = rightContainer;
    this.seekBar = seekBar;
    this.seekbarLiveRegionAccessibilityHelper = seekbarLiveRegionAccessibilityHelper;
    this.seekbarTooltip = seekbarTooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJasperPlayerOverlaySeekbarTvBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJasperPlayerOverlaySeekbarTvBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout
    // root itself rather than the parent, which is what bind needs. The parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.view_jasper_player_overlay_seekbar_tv, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJasperPlayerOverlaySeekbarTvBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is reassigned before every lookup, so at a break it holds exactly the id that failed.
      // For example, if seek_bar is absent, the first five lookups succeed and id is R.id.seek_bar
      // when the block exits.
      id = R.id.elapsed_time;
      TextView elapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTime == null) {
        break missingId;
      }

      id = R.id.live_indicator_button;
      AppCompatButton liveIndicatorButton = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicatorButton == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      JasperTvPlayPauseImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.remaining_time;
      TextView remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) {
        break missingId;
      }

      id = R.id.right_container;
      FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      JasperTvSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekbar_live_region_accessibility_helper;
      TextView seekbarLiveRegionAccessibilityHelper = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLiveRegionAccessibilityHelper == null) {
        break missingId;
      }

      id = R.id.seekbar_tooltip;
      JasperSeekBarTvTooltip seekbarTooltip = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTooltip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewJasperPlayerOverlaySeekbarTvBinding((ConstraintLayout) rootView, elapsedTime,
          liveIndicatorButton, playPauseButton, remainingTime, rightContainer, seekBar,
          seekbarLiveRegionAccessibilityHelper, seekbarTooltip);
    }
    // Reached only through one of the breaks above; the failing id is resolved to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for a required view that is absent from the given hierarchy, for example when bind is
    // handed a view inflated from another layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
