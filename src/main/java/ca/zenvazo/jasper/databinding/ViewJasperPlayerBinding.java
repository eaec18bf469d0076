/*
 * Gives typed access to the main player layout. It holds the root and 23 children, of which ten
 * are nested bindings wrapping included layouts and thirteen are views used directly. inflate adds
 * the layout to a required parent and binds from that parent. bind looks up each child by ID in a
 * fixed order and wraps each include in its own binding. It then either returns a binding with
 * every field set, or throws naming the first ID it could not find. No variables, dirty flags or
 * rebinding exist here, and the fields are fixed once bind returns.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.common.ui.overlay.ConfirmationPopupOverlay;
import ca.zenvazo.jasper.common.ui.overlay.EpisodeOverlay;
import ca.zenvazo.jasper.common.ui.overlay.InfoOverlay;
import ca.zenvazo.jasper.common.ui.overlay.JasperToastView;
import ca.zenvazo.jasper.common.ui.overlay.LanguageOverlay;
import ca.zenvazo.jasper.common.ui.overlay.LoadingOverlay;
import ca.zenvazo.jasper.common.ui.overlay.SettingsOverlay;

public final class ViewJasperPlayerBinding implements ViewBinding {
  /**
   * The view bind was given. For inflate this is the caller's parent, not a view created from the
   * layout.
   */
  private final View rootView;

  /**
   * Fields typed as a ...Binding wrap an included layout and give access to that layout's own
   * views.
   */
  public final ViewJasperBlackoutOverlayBinding blackoutOverlay;

  public final ConfirmationPopupOverlay confirmationPopupOverlay;

  public final ViewJasperDebugOverlayBinding debugOverlay;

  public final ViewJasperEndScreenOverlayBinding endScreenOverlay;

  public final EpisodeOverlay episodeOverlay;

  public final ViewJasperErrorOverlayBinding errorOverlay;

  public final InfoOverlay infoOverlay;

  public final LanguageOverlay languageOverlay;

  public final ViewJasperLiveBackgroundOverlayBinding liveBackgroundOverlay;

  public final ConstraintLayout loadingContainer;

  public final LoadingOverlay loadingOverlay;

  public final ProgressBar loadingSpinner;

  public final ViewJasperPauseAdOverlayBinding pauseAdOverlay;

  public final ViewJasperPlayerAdOverlayBinding playerAdOverlay;

  public final ConstraintLayout playerAdView;

  public final ViewJasperPlayerOverlayBinding playerOverlay;

  /**
   * The media3 view found by ID. bind does not attach a player to it.
   */
  public final PlayerView playerView;

  public final FrameLayout previewPlayerContainer;

  public final SettingsOverlay settingsOverlay;

  public final JasperSkipBreaksButtonBinding skipBreaksButton;

  public final JasperToastView toastView;

  public final FrameLayout toggleControlsForAccessibilityButton;

  public final ViewJasperUpNextBinding upNextOverlay;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which means no
   * argument here is null.
   */
  private ViewJasperPlayerBinding(@NonNull View rootView,
      @NonNull ViewJasperBlackoutOverlayBinding blackoutOverlay,
      @NonNull ConfirmationPopupOverlay confirmationPopupOverlay,
      @NonNull ViewJasperDebugOverlayBinding debugOverlay,
      @NonNull ViewJasperEndScreenOverlayBinding endScreenOverlay,
      @NonNull EpisodeOverlay episodeOverlay, @NonNull ViewJasperErrorOverlayBinding errorOverlay,
      @NonNull InfoOverlay infoOverlay, @NonNull LanguageOverlay languageOverlay,
      @NonNull ViewJasperLiveBackgroundOverlayBinding liveBackgroundOverlay,
      @NonNull ConstraintLayout loadingContainer, @NonNull LoadingOverlay loadingOverlay,
      @NonNull ProgressBar loadingSpinner, @NonNull ViewJasperPauseAdOverlayBinding pauseAdOverlay,
      @NonNull ViewJasperPlayerAdOverlayBinding playerAdOverlay,
      @NonNull ConstraintLayout playerAdView,
      @NonNull ViewJasperPlayerOverlayBinding playerOverlay, @NonNull PlayerView playerView,
      @NonNull FrameLayout previewPlayerContainer, @NonNull SettingsOverlay settingsOverlay,
      @NonNull JasperSkipBreaksButtonBinding skipBreaksButton,
      @NonNull JasperToastView toastView,
      @NonNull FrameLayout toggleControlsForAccessibilityButton,
      @NonNull ViewJasperUpNextBinding upNextOverlay) {
    this.rootView = rootView;
    this.blackoutOverlay = blackoutOverlay;
    this.confirmationPopupOverlay = confirmationPopupOverlay;
    this.debugOverlay = debugOverlay;
    this.endScreenOverlay = endScreenOverlay;
    this.episodeOverlay = episodeOverlay;
    this.errorOverlay = errorOverlay;
    this.infoOverlay = infoOverlay;
    this.languageOverlay = languageOverlay;
    this.liveBackgroundOverlay = liveBackgroundOverlay;
    this.loadingContainer = loadingContainer;
    this.loadingOverlay = loadingOverlay;
    this.loadingSpinner = loadingSpinner;
    this.pauseAdOverlay = pauseAdOverlay;
    this.playerAdOverlay = playerAdOverlay;
    this.playerAdView = playerAdView;
    this.playerOverlay = playerOverlay;
    this.playerView = playerView;
    this.previewPlayerContainer = previewPlayerContainer;
    this.settingsOverlay = settingsOverlay;
    this.skipBreaksButton = skipBreaksButton;
    this.toastView = toastView;
    this.toggleControlsForAccessibilityButton = toggleControlsForAccessibilityButton;
    this.upNextOverlay = upNextOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view that bind received, which after inflate is the parent passed in.
    return rootView;
  }

  @NonNull
  public static ViewJasperPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time. An explicit null check fails with the message "parent"
    // before the layout is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the new views to it, so no addView
    // call is needed.
    inflater.inflate(R.layout.view_jasper_player, parent);
    // Binds from parent, which now holds the inflated children.
    return bind(parent);
  }

  @NonNull
  public static ViewJasperPlayerBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Reaching the return
    // means all 23 lookups succeeded. The order decides which ID is reported when several are
    // missing: the earliest in this sequence wins.
    missingId: {
      id = R.id.blackout_overlay;
      // Looks up the view as a plain View and then hands it to the nested binding's bind, which
      // reaches the included layout's children.
      View blackoutOverlay = ViewBindings.findChildViewById(rootView, id);
      if (blackoutOverlay == null) {
        break missingId;
      }
      ViewJasperBlackoutOverlayBinding blackoutOverlayBinding = ViewJasperBlackoutOverlayBinding.bind(blackoutOverlay);

      id = R.id.confirmation_popup_overlay;
      // Typed lookup: the result is cast to the declared type, so a view of another class under
      // this ID fails with ClassCastException, not with the missing-ID error.
      ConfirmationPopupOverlay confirmationPopupOverlay = ViewBindings.findChildViewById(rootView, id);
      if (confirmationPopupOverlay == null) {
        break missingId;
      }

      id = R.id.debug_overlay;
      View debugOverlay = ViewBindings.findChildViewById(rootView, id);
      if (debugOverlay == null) {
        break missingId;
      }
      ViewJasperDebugOverlayBinding debugOverlayBinding = ViewJasperDebugOverlayBinding.bind(debugOverlay);

      id = R.id.end_screen_overlay;
      View endScreenOverlay = ViewBindings.findChildViewById(rootView, id);
      if (endScreenOverlay == null) {
        break missingId;
      }
      ViewJasperEndScreenOverlayBinding endScreenOverlayBinding = ViewJasperEndScreenOverlayBinding.bind(endScreenOverlay);

      id = R.id.episode_overlay;
      EpisodeOverlay episodeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (episodeOverlay == null) {
        break missingId;
      }

      id = R.id.error_overlay;
      View errorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (errorOverlay == null) {
        break missingId;
      }
      ViewJasperErrorOverlayBinding errorOverlayBinding = ViewJasperErrorOverlayBinding.bind(errorOverlay);

      id = R.id.info_overlay;
      InfoOverlay infoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (infoOverlay == null) {
        break missingId;
      }

      id = R.id.language_overlay;
      LanguageOverlay languageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (languageOverlay == null) {
        break missingId;
      }

      id = R.id.live_background_overlay;
      View liveBackgroundOverlay = ViewBindings.findChildViewById(rootView, id);
      if (liveBackgroundOverlay == null) {
        break missingId;
      }
      ViewJasperLiveBackgroundOverlayBinding liveBackgroundOverlayBinding = ViewJasperLiveBackgroundOverlayBinding.bind(liveBackgroundOverlay);

      // Like every step below, this assigns id before looking it up, so a break reports this ID.
      id = R.id.loadingContainer;
      ConstraintLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loading_overlay;
      LoadingOverlay loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.pause_ad_overlay;
      View pauseAdOverlay = ViewBindings.findChildViewById(rootView, id);
      if (pauseAdOverlay == null) {
        break missingId;
      }
      ViewJasperPauseAdOverlayBinding pauseAdOverlayBinding = ViewJasperPauseAdOverlayBinding.bind(pauseAdOverlay);

      id = R.id.player_ad_overlay;
      View playerAdOverlay = ViewBindings.findChildViewById(rootView, id);
      if (playerAdOverlay == null) {
        break missingId;
      }
      // Wraps the ad overlay include in ViewJasperPlayerAdOverlayBinding, whose implementation
      // maps that overlay's buttons.
      ViewJasperPlayerAdOverlayBinding playerAdOverlayBinding = ViewJasperPlayerAdOverlayBinding.bind(playerAdOverlay);

      id = R.id.player_ad_view;
      ConstraintLayout playerAdView = ViewBindings.findChildViewById(rootView, id);
      if (playerAdView == null) {
        break missingId;
      }

      id = R.id.player_overlay;
      View playerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (playerOverlay == null) {
        break missingId;
      }
      ViewJasperPlayerOverlayBinding playerOverlayBinding = ViewJasperPlayerOverlayBinding.bind(playerOverlay);

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.preview_player_container;
      FrameLayout previewPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewPlayerContainer == null) {
        break missingId;
      }

      id = R.id.settings_overlay;
      SettingsOverlay settingsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (settingsOverlay == null) {
        break missingId;
      }

      id = R.id.skipBreaksButton;
      View skipBreaksButton = ViewBindings.findChildViewById(rootView, id);
      if (skipBreaksButton == null) {
        break missingId;
      }
      // Also wraps an include, like the other ...Binding fields.
      JasperSkipBreaksButtonBinding skipBreaksButtonBinding = JasperSkipBreaksButtonBinding.bind(skipBreaksButton);

      id = R.id.toastView;
      JasperToastView toastView = ViewBindings.findChildViewById(rootView, id);
      if (toastView == null) {
        break missingId;
      }

      id = R.id.toggle_controls_for_accessibility_button;
      FrameLayout toggleControlsForAccessibilityButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleControlsForAccessibilityButton == null) {
        break missingId;
      }

      id = R.id.up_next_overlay;
      View upNextOverlay = ViewBindings.findChildViewById(rootView, id);
      if (upNextOverlay == null) {
        break missingId;
      }
      ViewJasperUpNextBinding upNextOverlayBinding = ViewJasperUpNextBinding.bind(upNextOverlay);

      // The argument order must follow the constructor's parameter list. loadingContainer and
      // playerAdView are both ConstraintLayout, and previewPlayerContainer and
      // toggleControlsForAccessibilityButton are both FrameLayout, so swapping either pair would
      // still compile.
      return new ViewJasperPlayerBinding(rootView, blackoutOverlayBinding,
          confirmationPopupOverlay, debugOverlayBinding, endScreenOverlayBinding, episodeOverlay,
          errorOverlayBinding, infoOverlay, languageOverlay, liveBackgroundOverlayBinding,
          loadingContainer, loadingOverlay, loadingSpinner, pauseAdOverlayBinding,
          playerAdOverlayBinding, playerAdView, playerOverlayBinding, playerView,
          previewPlayerContainer, settingsOverlay, skipBreaksButtonBinding, toastView,
          toggleControlsForAccessibilityButton, upNextOverlayBinding);
    }
    // Turns the ID into its full resource name for the message, for example
    // "ca.zenvazo.jasper:id/player_view".
    String missingId = rootView.getResources().getResourceName(id);
    // The label and this local share the name missingId, which Java allows because labels have
    // their own namespace. Example: a layout lacking the spinner fails here with the full resource
    // name of R.id.loadingSpinner.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
