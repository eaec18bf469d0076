/*
 * Declares the views of the TV player overlay layout as public final fields and offers static
 * inflate and bind entry points for view_jasper_player_tv_overlay. It has no bindable variables
 * and no setters, so it only gives typed access to the layout's views. Every inflate overload ends
 * in inflateInternal with that layout, and bind casts what the base class returns for it.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.common.ui.JasperTvOverlayContainer;
import ca.zenvazo.jasper.common.ui.overlay.JasperTvInfoHeader;
import ca.zenvazo.jasper.common.ui.overlay.JasperTvSeekBarContainer;
import ca.zenvazo.jasper.common.ui.overlay.TvBottomControlsOverlay;
import ca.zenvazo.jasper.common.ui.overlay.TvLiveChannelSwitcherOverlay;

public abstract class ViewJasperPlayerTvOverlayBinding extends ViewDataBinding {
  @NonNull
  public final TvBottomControlsOverlay bottomControlsOverlay;

  @NonNull
  public final ConstraintLayout bottomSectionContainer;

  @NonNull
  public final ConstraintLayout controlButtonsContainer;

  @NonNull
  public final AppCompatButton goToLiveButton;

  /**
   * Custom view types from the app's common UI package; the field holds whatever instance the
   * subclass passes, already cast.
   */
  @NonNull
  public final JasperTvInfoHeader infoHeader;

  @NonNull
  public final TvLiveChannelSwitcherOverlay liveChannelSwitcherOverlay;

  @NonNull
  public final JasperTvOverlayContainer overlayContainer;

  @NonNull
  public final JasperTvSeekBarContainer seekBar;

  @NonNull
  public final Barrier seekbarBarrier;

  /**
   * Unlike the other fields, this is a nested binding object, not a view. The skip-breaks button's
   * views are reached through it.
   */
  @NonNull
  public final JasperTvSkipBreaksButtonBinding skipBreaksButtonLayout;

  /**
   * Arguments are stored in the order given, and _localFieldCount goes straight to the base class.
   */
  protected ViewJasperPlayerTvOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TvBottomControlsOverlay bottomControlsOverlay,
      ConstraintLayout bottomSectionContainer, ConstraintLayout controlButtonsContainer,
      AppCompatButton goToLiveButton, JasperTvInfoHeader infoHeader,
      TvLiveChannelSwitcherOverlay liveChannelSwitcherOverlay,
      JasperTvOverlayContainer overlayContainer, JasperTvSeekBarContainer seekBar,
      Barrier seekbarBarrier, JasperTvSkipBreaksButtonBinding skipBreaksButtonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomControlsOverlay = bottomControlsOverlay;
    this.bottomSectionContainer = bottomSectionContainer;
    this.controlButtonsContainer = controlButtonsContainer;
    this.goToLiveButton = goToLiveButton;
    this.infoHeader = infoHeader;
    this.liveChannelSwitcherOverlay = liveChannelSwitcherOverlay;
    this.overlayContainer = overlayContainer;
    this.seekBar = seekBar;
    this.seekbarBarrier = seekbarBarrier;
    this.skipBreaksButtonLayout = skipBreaksButtonLayout;
  }

  @NonNull
  public static ViewJasperPlayerTvOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperPlayerTvOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewJasperPlayerTvOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_player_tv_overlay, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller adds getRoot() to its container.
   */
  @NonNull
  public static ViewJasperPlayerTvOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperPlayerTvOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewJasperPlayerTvOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_player_tv_overlay, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout with the default component.
   */
  public static ViewJasperPlayerTvOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperPlayerTvOverlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the base class creating the binding registered for this layout id.
    return (ViewJasperPlayerTvOverlayBinding)bind(component, view, R.layout.view_jasper_player_tv_overlay);
  }
}
