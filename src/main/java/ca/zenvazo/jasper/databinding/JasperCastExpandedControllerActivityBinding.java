/*
 * Declares the typed view handles and bindable variables for the
 * jasper_cast_expanded_controller_activity layout, leaving the variable setters to a subclass. The
 * static inflate and bind methods all end in ViewDataBinding's inflateInternal or bind with that
 * one layout ID. The protected constructor is how the resulting instance receives each view: it
 * takes them in the same order as the fields and stores each once. Callers then read views through
 * the public final fields, and the two bindable variables through the getters.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.mediarouter.app.MediaRouteButton;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.common.cast.shimmer.ShimmerFrameLayout;
import ca.zenvazo.jasper.viewmodels.cast.JasperCastRemoteViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public abstract class JasperCastExpandedControllerActivityBinding extends ViewDataBinding {
  /**
   * Typed only as View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View blurredBackgroundImageOverlayView;

  @NonNull
  public final ImageView blurredBackgroundImageView;

  @NonNull
  public final LinearLayout bottomControlsContainer;

  @NonNull
  public final ImageButton buttonPlayPauseToggle;

  /**
   * Held as a ViewJasperCastBannerContainerBinding, not as one of the Android widget types the
   * other fields use; callers go through that object to reach what it holds.
   */
  @NonNull
  public final ViewJasperCastBannerContainerBinding castBannerContainer;

  @NonNull
  public final FragmentContainerView castFragmentContainerView;

  /**
   * Like castBannerContainer, held as a ViewJasperPlayerOverlaySeekbarBinding rather than a
   * widget.
   */
  @NonNull
  public final ViewJasperPlayerOverlaySeekbarBinding castSeekBar;

  @NonNull
  public final TextView castStatus;

  @NonNull
  public final ConstraintLayout castStatusContainer;

  @NonNull
  public final ImageButton chevron;

  /**
   * A separate view from closedCaptionsButton below; each comes in as its own constructor
   * argument, so the two must not be swapped when passing views.
   */
  @NonNull
  public final ImageButton closeCaptionButton;

  @NonNull
  public final ImageButton closedCaptionsButton;

  @NonNull
  public final ImageView contentImageView;

  @NonNull
  public final LinearLayout contentItemContainer;

  @NonNull
  public final TextView contentSubtitle;

  @NonNull
  public final TextView contentTitle;

  /**
   * Also held as a plain View rather than a ViewGroup.
   */
  @NonNull
  public final View controlsContainer;

  @NonNull
  public final ImageButton describedVideoButton;

  @NonNull
  public final ImageButton episodesButton;

  @NonNull
  public final ConstraintLayout expandedControllerLayout;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final ImageButton languagesButton;

  @NonNull
  public final LinearLayout leftControlsContainer;

  @NonNull
  public final ImageButton muteButton;

  @NonNull
  public final MediaRouteButton remoteMediaRouteButton;

  @NonNull
  public final LinearLayout rightControlsContainer;

  /**
   * Both shimmer fields use ShimmerFrameLayout from the project's cast.shimmer package, not a
   * widget from the Android framework.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContentSubtitle;

  @NonNull
  public final ShimmerFrameLayout shimmerContentTitle;

  @NonNull
  public final ImageButton skipBackwardButton;

  @NonNull
  public final ImageButton skipForwardButton;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final LinearLayout topControlsContainers;

  /**
   * Protected so a subclass can assign them; nothing in this class writes either field, so each
   * stays null until a subclass does.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected JasperCastRemoteViewModel mViewModel;

  /**
   * Views arrive in the same alphabetical order as the fields. A subclass must pass them
   * positionally in exactly this order, since many neighbours share a type and a swap would still
   * compile.
   */
  protected JasperCastExpandedControllerActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View blurredBackgroundImageOverlayView, ImageView blurredBackgroundImageView,
      LinearLayout bottomControlsContainer, ImageButton buttonPlayPauseToggle,
      ViewJasperCastBannerContainerBinding castBannerContainer,
      FragmentContainerView castFragmentContainerView, ViewJasperPlayerOverlaySeekbarBinding castSeekBar,
      TextView castStatus, ConstraintLayout castStatusContainer, ImageButton chevron,
      ImageButton closeCaptionButton, ImageButton closedCaptionsButton, ImageView contentImageView,
      LinearLayout contentItemContainer, TextView contentSubtitle, TextView contentTitle,
      View controlsContainer, ImageButton describedVideoButton, ImageButton episodesButton,
      ConstraintLayout expandedControllerLayout, ImageButton infoButton,
      ImageButton languagesButton, LinearLayout leftControlsContainer, ImageButton muteButton,
      MediaRouteButton remoteMediaRouteButton, LinearLayout rightControlsContainer,
      ShimmerFrameLayout shimmerContentSubtitle, ShimmerFrameLayout shimmerContentTitle,
      ImageButton skipBackwardButton, ImageButton skipForwardButton, LinearLayout statusContainer,
      LinearLayout topControlsContainers) {
    // _localFieldCount is handed to ViewDataBinding unchanged; this class does nothing else with
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.blurredBackgroundImageOverlayView = blurredBackgroundImageOverlayView;
    this.blurredBackgroundImageView = blurredBackgroundImageView;
    this.bottomControlsContainer = bottomControlsContainer;
    this.buttonPlayPauseToggle = buttonPlayPauseToggle;
    this.castBannerContainer = castBannerContainer;
    this.castFragmentContainerView = castFragmentContainerView;
    this.castSeekBar = castSeekBar;
    this.castStatus = castStatus;
    this.castStatusContainer = castStatusContainer;
    this.chevron = chevron;
    this.closeCaptionButton = closeCaptionButton;
    this.closedCaptionsButton = closedCaptionsButton;
    this.contentImageView = contentImageView;
    this.contentItemContainer = contentItemContainer;
    this.contentSubtitle = contentSubtitle;
    this.contentTitle = contentTitle;
    this.controlsContainer = controlsContainer;
    this.describedVideoButton = describedVideoButton;
    this.episodesButton = episodesButton;
    this.expandedControllerLayout = expandedControllerLayout;
    this.infoButton = infoButton;
    this.languagesButton = languagesButton;
    this.leftControlsContainer = leftControlsContainer;
    this.muteButton = muteButton;
    this.remoteMediaRouteButton = remoteMediaRouteButton;
    this.rightControlsContainer = rightControlsContainer;
    this.shimmerContentSubtitle = shimmerContentSubtitle;
    this.shimmerContentTitle = shimmerContentTitle;
    this.skipBackwardButton = skipBackwardButton;
    this.skipForwardButton = skipForwardButton;
    this.statusContainer = statusContainer;
    this.topControlsContainers = topControlsContainers;
  }

  /**
   * Left abstract, so how the value is stored and whether it triggers a rebind is up to the
   * subclass.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  /**
   * Returns mViewModel as is, null when nothing has assigned it.
   */
  @Nullable
  public JasperCastRemoteViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable JasperCastRemoteViewModel viewModel);

  /**
   * Uses DataBindingUtil's default component; attachToRoot true adds the inflated view to root,
   * while false leaves it unattached with root used only for layout params.
   */
  @NonNull
  public static JasperCastExpandedControllerActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JasperCastExpandedControllerActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout ID is repeated in the other deprecated inflate and in bind; all three must agree.
    return ViewDataBinding.<JasperCastExpandedControllerActivityBinding>inflateInternal(inflater, R.layout.jasper_cast_expanded_controller_activity, root, attachToRoot, component);
  }

  @NonNull
  public static JasperCastExpandedControllerActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JasperCastExpandedControllerActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<JasperCastExpandedControllerActivityBinding>inflateInternal(inflater, R.layout.jasper_cast_expanded_controller_activity, null, false, component);
  }

  /**
   * For an already-inflated view; delegates with DataBindingUtil's default component.
   */
  @NonNull
  public static JasperCastExpandedControllerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JasperCastExpandedControllerActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding's bind producing a binding for this layout ID.
    return (JasperCastExpandedControllerActivityBinding)bind(component, view, R.layout.jasper_cast_expanded_controller_activity);
  }
}
