/*
 * Holds typed references to the views of the view_jasper_tv_player_ad_overlay layout. These are an
 * ad counter and its remaining-time text inside a container, a live-region helper text, a
 * transparent helper frame, a custom progress bar container and the root. It also holds the ad
 * overlay view model and the lifecycle owner wrapper. The static inflate and bind factories pass
 * the layout id to the ViewDataBinding machinery, which creates the concrete subclass and supplies
 * the views through the constructor. Setters are abstract so that subclass decides how changes are
 * flagged; the getters return the stored fields.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.common.ui.overlay.JasperTvAdsProgressBarContainer;
import ca.zenvazo.jasper.viewmodels.player.JasperPlayerAdOverlayViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public abstract class ViewJasperTvPlayerAdOverlayBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAdOverlayAdCounter;

  @NonNull
  public final LinearLayout tvAdOverlayAdCounterContainer;

  @NonNull
  public final TextView tvAdOverlayAdCounterRemainingTime;

  @NonNull
  public final FrameLayout tvAdOverlayAnimationHelperTransparentView;

  @NonNull
  public final TextView tvAdOverlayLiveRegionAccessibilityHelper;

  /**
   * Typed as the app's own JasperTvAdsProgressBarContainer rather than a platform widget, so
   * callers can use that class's members directly.
   */
  @NonNull
  public final JasperTvAdsProgressBarContainer tvAdOverlayProgressBar;

  @NonNull
  public final ConstraintLayout tvAdOverlayRootView;

  /**
   * setViewModel is abstract, so how a change is flagged and rebound depends on the subclass;
   * getViewModel just returns this field.
   */
  @Bindable
  protected JasperPlayerAdOverlayViewModel mViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Takes seven view references and stores each unchanged in its final field; _localFieldCount is
   * passed through to the superclass.
   */
  protected ViewJasperTvPlayerAdOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAdOverlayAdCounter,
      LinearLayout tvAdOverlayAdCounterContainer, TextView tvAdOverlayAdCounterRemainingTime,
      FrameLayout tvAdOverlayAnimationHelperTransparentView,
      TextView tvAdOverlayLiveRegionAccessibilityHelper,
      JasperTvAdsProgressBarContainer tvAdOverlayProgressBar,
      ConstraintLayout tvAdOverlayRootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAdOverlayAdCounter = tvAdOverlayAdCounter;
    this.tvAdOverlayAdCounterContainer = tvAdOverlayAdCounterContainer;
    this.tvAdOverlayAdCounterRemainingTime = tvAdOverlayAdCounterRemainingTime;
    this.tvAdOverlayAnimationHelperTransparentView = tvAdOverlayAnimationHelperTransparentView;
    this.tvAdOverlayLiveRegionAccessibilityHelper = tvAdOverlayLiveRegionAccessibilityHelper;
    this.tvAdOverlayProgressBar = tvAdOverlayProgressBar;
    this.tvAdOverlayRootView = tvAdOverlayRootView;
  }

  public abstract void setViewModel(@Nullable JasperPlayerAdOverlayViewModel viewModel);

  @Nullable
  public JasperPlayerAdOverlayViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static ViewJasperTvPlayerAdOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need only the inflater, parent and attach
    // flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperTvPlayerAdOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root still supplies layout parameters, but the
    // overlay is not added to it.
    return ViewDataBinding.<ViewJasperTvPlayerAdOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_tv_player_ad_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJasperTvPlayerAdOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperTvPlayerAdOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewJasperTvPlayerAdOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_tv_player_ad_overlay, null, false, component);
  }

  public static ViewJasperTvPlayerAdOverlayBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperTvPlayerAdOverlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by the ad overlay layout id; the cast assumes the view came from that
    // layout.
    return (ViewJasperTvPlayerAdOverlayBinding)bind(component, view, R.layout.view_jasper_tv_player_ad_overlay);
  }
}
