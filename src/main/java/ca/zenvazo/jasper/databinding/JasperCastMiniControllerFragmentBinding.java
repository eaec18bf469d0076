/*
 * Typed binding for the cast mini controller layout. It exposes each view the layout gives an id,
 * and one of them is the binding of an included banner layout rather than a plain view. It also
 * holds two bindable variables, a mini media controls view model and a lifecycle owner wrapper,
 * whose setters a subclass implements. Static factories inflate the layout or bind an inflated
 * root, and the shorter overloads pass DataBindingUtil's default component to the deprecated ones.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.common.cast.shimmer.ShimmerFrameLayout;
import ca.zenvazo.jasper.common.ui.overlay.JasperCastMiniControllerProgressBar;
import ca.zenvazo.jasper.viewmodels.cast.mini.JasperCastMiniMediaControlsViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public abstract class JasperCastMiniControllerFragmentBinding extends ViewDataBinding {
  /**
   * A nested binding for an included layout, not a View. Reach its views through its own fields;
   * its root is a different view from this binding's root.
   */
  @NonNull
  public final ViewJasperCastBannerContainerBinding castMiniMediaControlsBannerContainer;

  /**
   * Typed only as View, so just the base View methods are available without a cast.
   */
  @NonNull
  public final View castMiniMediaControlsBlurredBackgroundImageOverlayView;

  @NonNull
  public final ImageView castMiniMediaControlsBlurredBackgroundImageView;

  @NonNull
  public final ConstraintLayout castMiniMediaControlsContainer;

  @NonNull
  public final ImageView castMiniMediaControlsContentImageView;

  @NonNull
  public final TextView castMiniMediaControlsContentSubtitle;

  @NonNull
  public final TextView castMiniMediaControlsContentTitle;

  @NonNull
  public final ConstraintLayout castMiniMediaControlsLayout;

  @NonNull
  public final ImageButton castMiniMediaControlsPlayPauseButton;

  @NonNull
  public final FrameLayout castMiniMediaControlsPlayPauseContainer;

  @NonNull
  public final JasperCastMiniControllerProgressBar castMiniMediaControlsProgress;

  @NonNull
  public final ShimmerFrameLayout shimmerContentSubtitle;

  @NonNull
  public final ShimmerFrameLayout shimmerContentTitle;

  /**
   * Protected so the subclass setter can store it; the getter returns null until a value has been
   * set.
   */
  @Bindable
  protected JasperCastMiniMediaControlsViewModel mViewModel;

  /**
   * Same pattern as the view model: the subclass setter stores it and the getter returns null
   * until then.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * The subclass must pass the mapped views in exactly this order. Several parameters share a
   * type: two ImageViews, two TextViews, two ConstraintLayouts and two ShimmerFrameLayouts.
   * Swapping two of the same type still compiles but wires the wrong views to the fields.
   */
  protected JasperCastMiniControllerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ViewJasperCastBannerContainerBinding castMiniMediaControlsBannerContainer,
      View castMiniMediaControlsBlurredBackgroundImageOverlayView,
      ImageView castMiniMediaControlsBlurredBackgroundImageView,
      ConstraintLayout castMiniMediaControlsContainer,
      ImageView castMiniMediaControlsContentImageView,
      TextView castMiniMediaControlsContentSubtitle, TextView castMiniMediaControlsContentTitle,
      ConstraintLayout castMiniMediaControlsLayout,
      ImageButton castMiniMediaControlsPlayPauseButton,
      FrameLayout castMiniMediaControlsPlayPauseContainer,
      JasperCastMiniControllerProgressBar castMiniMediaControlsProgress,
      ShimmerFrameLayout shimmerContentSubtitle, ShimmerFrameLayout shimmerContentTitle) {
    // The local field count goes to ViewDataBinding, which sizes its observer slots for this
    // layout from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.castMiniMediaControlsBannerContainer = castMiniMediaControlsBannerContainer;
    this.castMiniMediaControlsBlurredBackgroundImageOverlayView = castMiniMediaControlsBlurredBackgroundImageOverlayView;
    this.castMiniMediaControlsBlurredBackgroundImageView = castMiniMediaControlsBlurredBackgroundImageView;
    this.castMiniMediaControlsContainer = castMiniMediaControlsContainer;
    this.castMiniMediaControlsContentImageView = castMiniMediaControlsContentImageView;
    this.castMiniMediaControlsContentSubtitle = castMiniMediaControlsContentSubtitle;
    this.castMiniMediaControlsContentTitle = castMiniMediaControlsContentTitle;
    this.castMiniMediaControlsLayout = castMiniMediaControlsLayout;
    this.castMiniMediaControlsPlayPauseButton = castMiniMediaControlsPlayPauseButton;
    this.castMiniMediaControlsPlayPauseContainer = castMiniMediaControlsPlayPauseContainer;
    this.castMiniMediaControlsProgress = castMiniMediaControlsProgress;
    this.shimmerContentSubtitle = shimmerContentSubtitle;
    this.shimmerContentTitle = shimmerContentTitle;
  }

  /**
   * Abstract, so the subclass decides whether storing a new view model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable JasperCastMiniMediaControlsViewModel viewModel);

  @Nullable
  public JasperCastMiniMediaControlsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static JasperCastMiniControllerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, so callers without a custom component
    // avoid the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JasperCastMiniControllerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable
      Object component) {
    // Detached inflation: the null parent and attachToRoot false mean the caller must add the
    // returned root itself.
    return ViewDataBinding.<JasperCastMiniControllerFragmentBinding>inflateInternal(inflater, R.layout.jasper_cast_mini_controller_fragment, null, false, component);
  }

  @NonNull
  public static JasperCastMiniControllerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable
      ViewGroup root, boolean attachToRoot) {
    // Same delegation as above, keeping the root and attach choice the caller passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JasperCastMiniControllerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root supplies the layout params, and attachToRoot true also adds the new view to
    // root.
    return ViewDataBinding.<JasperCastMiniControllerFragmentBinding>inflateInternal(inflater, R.layout.jasper_cast_mini_controller_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static JasperCastMiniControllerFragmentBinding bind(@NonNull View view) {
    // Uses the default component to reach the overload that does the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JasperCastMiniControllerFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be this layout's root; the generic result is cast to this binding type.
    return (JasperCastMiniControllerFragmentBinding)bind(component, view, R.layout.jasper_cast_mini_controller_fragment);
  }
}
