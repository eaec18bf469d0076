/*
 * Abstract data binding for the player ad overlay layout. It exposes back, fullscreen and
 * play/pause buttons, a media route button, and two button containers. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout's ID. The bind overloads go through
 * ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies all six views through the protected
 * constructor, in its parameter order.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import ca.zenvazo.jasper.R;

public abstract class ViewJasperPlayerAdOverlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  /**
   * This is the route selection button from the androidx mediarouter library.
   */
  @NonNull
  public final MediaRouteButton castButton;

  @NonNull
  public final ImageButton fullscreenButton;

  @NonNull
  public final ImageButton playPauseButton;

  /**
   * Containers for the buttons grouped at the top left and top right of the overlay.
   */
  @NonNull
  public final LinearLayout topLeftButtonsContainer;

  @NonNull
  public final LinearLayout topRightButtonsContainer;

  /**
   * A subclass must pass the views in exactly this order, because the fields are assigned by
   * position.
   */
  protected ViewJasperPlayerAdOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backButton, MediaRouteButton castButton,
      ImageButton fullscreenButton, ImageButton playPauseButton,
      LinearLayout topLeftButtonsContainer, LinearLayout topRightButtonsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.castButton = castButton;
    this.fullscreenButton = fullscreenButton;
    this.playPauseButton = playPauseButton;
    this.topLeftButtonsContainer = topLeftButtonsContainer;
    this.topRightButtonsContainer = topRightButtonsContainer;
  }

  @NonNull
  public static ViewJasperPlayerAdOverlayBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperPlayerAdOverlayBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // When attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewJasperPlayerAdOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_player_ad_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJasperPlayerAdOverlayBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperPlayerAdOverlayBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflated without a parent and not attached.
    return ViewDataBinding.<ViewJasperPlayerAdOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_player_ad_overlay, null, false, component);
  }

  public static ViewJasperPlayerAdOverlayBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperPlayerAdOverlayBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast assumes the view was inflated from the player ad overlay layout.
    return (ViewJasperPlayerAdOverlayBinding)bind(component, view, R.layout.view_jasper_player_ad_overlay);
  }
}
