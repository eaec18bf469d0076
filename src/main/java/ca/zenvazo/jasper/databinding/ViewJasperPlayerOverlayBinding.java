/*
 * Holds typed references to every view of the player overlay layout, plus two nested bindings for
 * the live indicator and seek bar sub-layouts, and offers the static entry points that create such
 * a binding. Callers either inflate the layout through an inflate overload or wrap an already
 * inflated view through bind. Every path ends in ViewDataBinding, which builds the concrete
 * subclass for this layout, and that subclass fills the final fields through the protected
 * constructor. The fields are assigned once there and never change, so they can be read as soon as
 * a binding is returned.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import ca.zenvazo.jasper.R;

/**
 * Abstract so that only a subclass that can locate each view builds instances; the public final
 * fields are what callers read.
 */
public abstract class ViewJasperPlayerOverlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final MediaRouteButton castButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton closedCaptionsButton;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final ConstraintLayout customBrandZone;

  @NonNull
  public final ImageButton describedVideoButton;

  @NonNull
  public final ImageButton displayModeButton;

  @NonNull
  public final LinearLayout displayOptionsContainer;

  @NonNull
  public final ImageButton episodesButton;

  @NonNull
  public final ImageButton fullscreenButton;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final ImageButton languageButton;

  /**
   * A nested binding, not a view: its own fields reach the button inside the live indicator
   * sub-layout.
   */
  @NonNull
  public final ViewJasperPlayerOverlayLiveBinding liveIndicator;

  @NonNull
  public final ImageButton multiplexButton;

  @NonNull
  public final ImageButton pipButton;

  @NonNull
  public final ImageButton playPauseButton;

  /**
   * A nested binding whose fields reach the remaining-time label, seek bar and tooltip inside the
   * seek bar sub-layout.
   */
  @NonNull
  public final ViewJasperPlayerOverlaySeekbarBinding seek;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final ImageButton skipBackwardButton;

  @NonNull
  public final ImageButton skipForwardButton;

  @NonNull
  public final LinearLayout topLeftButtonsContainer;

  /**
   * Views arrive already located, in alphabetical order of field name. Most share the ImageButton
   * type, so swapping two arguments would still compile and quietly wire the wrong button.
   */
  protected ViewJasperPlayerOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, MediaRouteButton castButton, ImageButton closeButton,
      ImageButton closedCaptionsButton, TextView contentTitle, ConstraintLayout customBrandZone,
      ImageButton describedVideoButton, ImageButton displayModeButton,
      LinearLayout displayOptionsContainer, ImageButton episodesButton, ImageButton fullscreenButton,
      ImageButton infoButton, ImageButton languageButton,
      ViewJasperPlayerOverlayLiveBinding liveIndicator, ImageButton multiplexButton,
      ImageButton pipButton, ImageButton playPauseButton, ViewJasperPlayerOverlaySeekbarBinding seek,
      ImageButton settingsButton, ImageButton skipBackwardButton, ImageButton skipForwardButton,
      LinearLayout topLeftButtonsContainer) {
    // Hands the component, the root view and the count of observed local fields to the base class
    // before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.castButton = castButton;
    this.closeButton = closeButton;
    this.closedCaptionsButton = closedCaptionsButton;
    this.contentTitle = contentTitle;
    this.customBrandZone = customBrandZone;
    this.describedVideoButton = describedVideoButton;
    this.displayModeButton = displayModeButton;
    this.displayOptionsContainer = displayOptionsContainer;
    this.episodesButton = episodesButton;
    this.fullscreenButton = fullscreenButton;
    this.infoButton = infoButton;
    this.languageButton = languageButton;
    this.liveIndicator = liveIndicator;
    this.multiplexButton = multiplexButton;
    this.pipButton = pipButton;
    this.playPauseButton = playPauseButton;
    this.seek = seek;
    this.settingsButton = settingsButton;
    this.skipBackwardButton = skipBackwardButton;
    this.skipForwardButton = skipForwardButton;
    this.topLeftButtonsContainer = topLeftButtonsContainer;
  }

  /**
   * Uses the default component, so it behaves like the four-argument form given
   * DataBindingUtil.getDefaultComponent(); root supplies layout parameters, and attachToRoot
   * decides whether the new view is added to it.
   */
  @NonNull
  public static ViewJasperPlayerOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperPlayerOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and so which concrete binding
    // class to return.
    return ViewDataBinding.<ViewJasperPlayerOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_player_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJasperPlayerOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperPlayerOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with attachToRoot false: the view gets no parent and no layout parameters from a
    // container.
    return ViewDataBinding.<ViewJasperPlayerOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_player_overlay, null, false, component);
  }

  @NonNull
  public static ViewJasperPlayerOverlayBinding bind(@NonNull View view) {
    // Same as the two-argument form with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperPlayerOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from the overlay layout.
    return (ViewJasperPlayerOverlayBinding)bind(component, view, R.layout.view_jasper_player_overlay);
  }
}
