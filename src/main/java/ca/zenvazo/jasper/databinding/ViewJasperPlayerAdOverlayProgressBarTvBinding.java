/*
 * Describes the TV progress bar binding of the ad overlay. It holds four views (two time labels, a
 * play/pause button and a progress bar), plus a view model and a lifecycle wrapper that the
 * implementation sets through abstract setters. Static factories either inflate the fixed layout
 * resource or attach to a view already inflated from it. Each overload without a component
 * delegates to the matching one that takes DataBindingUtil's default component, so every path ends
 * in inflateInternal or the base bind with this layout's ID.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.common.ui.JasperTvPlayPauseImageButton;
import ca.zenvazo.jasper.viewmodels.player.JasperPlayerAdOverlayViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public abstract class ViewJasperPlayerAdOverlayProgressBarTvBinding extends ViewDataBinding {
  @NonNull
  public final TextView elapsedTime;

  @NonNull
  public final JasperTvPlayPauseImageButton playPauseButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView remainingTime;

  /**
   * Read by getViewModel. Only the implementation's setter writes it, and that setter also marks
   * the binding dirty and requests a rebind.
   */
  @Bindable
  protected JasperPlayerAdOverlayViewModel mViewModel;

  /**
   * Passed to every view binder in the implementation along with the child view models. It may be
   * null, and it is then passed on as null.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  protected ViewJasperPlayerAdOverlayProgressBarTvBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView elapsedTime, JasperTvPlayPauseImageButton playPauseButton,
      ProgressBar progressBar, TextView remainingTime) {
    // The views arrive already cast from the implementation's bindings array. They are final, so
    // they are fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.elapsedTime = elapsedTime;
    this.playPauseButton = playPauseButton;
    this.progressBar = progressBar;
    this.remainingTime = remainingTime;
  }

  /**
   * The implementation stores the model, sets a dirty bit and queues a rebind, so the views update
   * on the next rebind pass, not inside this call.
   */
  public abstract void setViewModel(@Nullable JasperPlayerAdOverlayViewModel viewModel);

  @Nullable
  public JasperPlayerAdOverlayViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static ViewJasperPlayerAdOverlayProgressBarTvBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperPlayerAdOverlayProgressBarTvBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The result is cast to this type for the fixed layout resource, so the layout and this class
    // must stay paired.
    return ViewDataBinding.<ViewJasperPlayerAdOverlayProgressBarTvBinding>inflateInternal(inflater, R.layout.view_jasper_player_ad_overlay_progress_bar_tv, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJasperPlayerAdOverlayProgressBarTvBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new root is not attached anywhere until the caller adds
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperPlayerAdOverlayProgressBarTvBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, matching the parentless overload above.
    return ViewDataBinding.<ViewJasperPlayerAdOverlayProgressBarTvBinding>inflateInternal(inflater, R.layout.view_jasper_player_ad_overlay_progress_bar_tv, null, false, component);
  }

  public static ViewJasperPlayerAdOverlayProgressBarTvBinding bind(@NonNull View view) {
    // Expects a view inflated from this layout, since the cast in the overload below assumes that
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperPlayerAdOverlayProgressBarTvBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewJasperPlayerAdOverlayProgressBarTvBinding)bind(component, view, R.layout.view_jasper_player_ad_overlay_progress_bar_tv);
  }
}
