/*
 * View binding for the TV player layout that gives typed access to its video surface, buffering
 * spinner, gradient backgrounds and a set of custom overlay views, plus nested bindings for three
 * included layouts. It holds no variables and does no rebinding: bind looks up every child id
 * under the root once and stores the results in final fields. inflate inflates the layout directly
 * into a required parent and then binds against that parent, so the parent itself is what getRoot
 * returns. A missing view stops the lookup and raises an exception that names the absent resource
 * id.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.common.ui.overlay.TvAdBreakOverlay;
import ca.zenvazo.jasper.common.ui.overlay.TvBlackoutOverlay;
import ca.zenvazo.jasper.common.ui.overlay.TvEndScreenOverlay;
import ca.zenvazo.jasper.common.ui.overlay.TvErrorOverlay;
import ca.zenvazo.jasper.common.ui.overlay.TvInfoOverlay;
import ca.zenvazo.jasper.common.ui.overlay.TvLoadingOverlay;
import ca.zenvazo.jasper.common.ui.overlay.TvPanelView;
import ca.zenvazo.jasper.common.ui.overlay.TvSkipBreaksOverlay;
import ca.zenvazo.jasper.common.ui.overlay.TvUpNextOverlay;

public final class ViewJasperPlayerTvBinding implements ViewBinding {
  /**
   * This is the view passed to bind; when the binding is built through inflate, it is the parent
   * group rather than a view created by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout accessibilityOverlayVisibilityToggle;

  @NonNull
  public final FrameLayout adsOverlayBottomGradientBackground;

  @NonNull
  public final ProgressBar bufferingSpinner;

  @NonNull
  public final FrameLayout controlsOverlayGradientBackground;

  /**
   * A nested binding made by binding the view found under debug_overlay, so that included layout's
   * children are reached through this object; pauseAdOverlayTv and playerOverlay work the same
   * way.
   */
  @NonNull
  public final ViewJasperDebugOverlayBinding debugOverlay;

  @NonNull
  public final ViewJasperPauseAdOverlayTvBinding pauseAdOverlayTv;

  @NonNull
  public final TvAdBreakOverlay playerAdOverlay;

  @NonNull
  public final ViewJasperPlayerTvOverlayBinding playerOverlay;

  @NonNull
  public final FrameLayout playerOverlayBackground;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TvSkipBreaksOverlay skipBreaksOverlay;

  @NonNull
  public final TvBlackoutOverlay tvBlackoutOverlay;

  @NonNull
  public final TvEndScreenOverlay tvEndScreenOverlay;

  @NonNull
  public final TvErrorOverlay tvErrorOverlay;

  @NonNull
  public final TvInfoOverlay tvInfoOverlay;

  @NonNull
  public final TvLoadingOverlay tvLoadingOverlay;

  @NonNull
  public final TvPanelView tvPanelOverlay;

  @NonNull
  public final TvUpNextOverlay upNextOverlay;

  /**
   * Private, so instances come only from bind, which has confirmed that every argument is non-null
   * before calling it.
   */
  private ViewJasperPlayerTvBinding(@NonNull View rootView,
      @NonNull FrameLayout accessibilityOverlayVisibilityToggle,
      @NonNull FrameLayout adsOverlayBottomGradientBackground, @NonNull ProgressBar bufferingSpinner,
      @NonNull FrameLayout controlsOverlayGradientBackground,
      @NonNull ViewJasperDebugOverlayBinding debugOverlay,
      @NonNull ViewJasperPauseAdOverlayTvBinding pauseAdOverlayTv,
      @NonNull TvAdBreakOverlay playerAdOverlay,
      @NonNull ViewJasperPlayerTvOverlayBinding playerOverlay,
      @NonNull FrameLayout playerOverlayBackground, @NonNull PlayerView playerView,
      @NonNull TvSkipBreaksOverlay skipBreaksOverlay,
      @NonNull TvBlackoutOverlay tvBlackoutOverlay,
      @NonNull TvEndScreenOverlay tvEndScreenOverlay, @NonNull TvErrorOverlay tvErrorOverlay,
      @NonNull TvInfoOverlay tvInfoOverlay, @NonNull TvLoadingOverlay tvLoadingOverlay,
      @NonNull TvPanelView tvPanelOverlay, @NonNull TvUpNextOverlay upNextOverlay) {
    this.rootView = rootView;
    this.accessibilityOverlayVisibilityToggle = accessibilityOverlayVisibilityToggle;
    this.adsOverlayBottomGradientBackground = adsOverlayBottomGradientBackground;
    this.bufferingSpinner = bufferingSpinner;
    this.controlsOverlayGradientBackground = controlsOverlayGradientBackground;
    this.debugOverlay = debugOverlay;
    this.pauseAdOverlayTv = pauseAdOverlayTv;
    this.playerAdOverlay = playerAdOverlay;
    this.playerOverlay = playerOverlay;
    this.playerOverlayBackground = playerOverlayBackground;
    this.playerView = playerView;
    this.skipBreaksOverlay = skipBreaksOverlay;
    this.tvBlackoutOverlay = tvBlackoutOverlay;
    this.tvEndScreenOverlay = tvEndScreenOverlay;
    this.tvErrorOverlay = tvErrorOverlay;
    this.tvInfoOverlay = tvInfoOverlay;
    this.tvLoadingOverlay = tvLoadingOverlay;
    this.tvPanelOverlay = tvPanelOverlay;
    this.upNextOverlay = upNextOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJasperPlayerTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is rejected up front because the layout is inflated into the parent and bound
    // against it; this class offers no detached form.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent; its return value is ignored
    // because bind searches parent directly.
    inflater.inflate(R.layout.view_jasper_player_tv, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewJasperPlayerTvBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the constructor and falling
    // through to the error code below, while the path where every view is found returns from
    // inside.
    missingId: {
      id = R.id.accessibility_overlay_visibility_toggle;
      // Looks below rootView for this id; the result takes the type of the variable it is assigned
      // to, so a view of a different class there would fail when assigned.
      FrameLayout accessibilityOverlayVisibilityToggle = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityOverlayVisibilityToggle == null) {
        break missingId;
      }

      id = R.id.ads_overlay_bottom_gradient_background;
      FrameLayout adsOverlayBottomGradientBackground = ViewBindings.findChildViewById(rootView, id);
      if (adsOverlayBottomGradientBackground == null) {
        break missingId;
      }

      id = R.id.buffering_spinner;
      ProgressBar bufferingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bufferingSpinner == null) {
        break missingId;
      }

      id = R.id.controls_overlay_gradient_background;
      FrameLayout controlsOverlayGradientBackground = ViewBindings.findChildViewById(rootView, id);
      if (controlsOverlayGradientBackground == null) {
        break missingId;
      }

      id = R.id.debug_overlay;
      // Included layouts are found as plain View objects and then wrapped by their own binding's
      // bind, which runs its own id checks and can throw before the remaining lookups here run.
      View debugOverlay = ViewBindings.findChildViewById(rootView, id);
      if (debugOverlay == null) {
        break missingId;
      }
      ViewJasperDebugOverlayBinding binding_debugOverlay = ViewJasperDebugOverlayBinding.bind(debugOverlay);

      id = R.id.pause_ad_overlay_tv;
      View pauseAdOverlayTv = ViewBindings.findChildViewById(rootView, id);
      if (pauseAdOverlayTv == null) {
        break missingId;
      }
      ViewJasperPauseAdOverlayTvBinding binding_pauseAdOverlayTv = ViewJasperPauseAdOverlayTvBinding.bind(pauseAdOverlayTv);

      id = R.id.player_ad_overlay;
      TvAdBreakOverlay playerAdOverlay = ViewBindings.findChildViewById(rootView, id);
      if (playerAdOverlay == null) {
        break missingId;
      }

      id = R.id.player_overlay;
      View playerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (playerOverlay == null) {
        break missingId;
      }
      ViewJasperPlayerTvOverlayBinding binding_playerOverlay = ViewJasperPlayerTvOverlayBinding.bind(playerOverlay);

      id = R.id.player_overlay_background;
      FrameLayout playerOverlayBackground = ViewBindings.findChildViewById(rootView, id);
      if (playerOverlayBackground == null) {
        break missingId;
      }

      id = R.id.player_view;
      // Lookup order decides only which error is reported: if two views are absent, the one
      // checked first, for example player_view before skip_breaks_overlay, is the one named.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.skip_breaks_overlay;
      TvSkipBreaksOverlay skipBreaksOverlay = ViewBindings.findChildViewById(rootView, id);
      if (skipBreaksOverlay == null) {
        break missingId;
      }

      id = R.id.tv_blackout_overlay;
      TvBlackoutOverlay tvBlackoutOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackoutOverlay == null) {
        break missingId;
      }

      id = R.id.tv_end_screen_overlay;
      TvEndScreenOverlay tvEndScreenOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvEndScreenOverlay == null) {
        break missingId;
      }

      id = R.id.tv_error_overlay;
      TvErrorOverlay tvErrorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorOverlay == null) {
        break missingId;
      }

      id = R.id.tv_info_overlay;
      TvInfoOverlay tvInfoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoOverlay == null) {
        break missingId;
      }

      id = R.id.tv_loading_overlay;
      TvLoadingOverlay tvLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.tv_panel_overlay;
      TvPanelView tvPanelOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelOverlay == null) {
        break missingId;
      }

      id = R.id.up_next_overlay;
      TvUpNextOverlay upNextOverlay = ViewBindings.findChildViewById(rootView, id);
      if (upNextOverlay == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the arguments follow the constructor's
      // order, with the three nested bindings in place of their raw views.
      return new ViewJasperPlayerTvBinding(rootView, accessibilityOverlayVisibilityToggle,
          adsOverlayBottomGradientBackground, bufferingSpinner,
          controlsOverlayGradientBackground, binding_debugOverlay,
          binding_pauseAdOverlayTv, playerAdOverlay, binding_playerOverlay,
          playerOverlayBackground, playerView, skipBreaksOverlay, tvBlackoutOverlay,
          tvEndScreenOverlay, tvErrorOverlay, tvInfoOverlay, tvLoadingOverlay, tvPanelOverlay,
          upNextOverlay);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message;
    // it throws instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses the same exception type that inflate uses for a null parent, so a caller that catches
    // NullPointerException covers both failures.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
