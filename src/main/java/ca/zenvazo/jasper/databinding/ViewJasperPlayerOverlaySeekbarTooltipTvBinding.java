/*
 * Declares the typed surface of the data-binding layout for a seek bar tooltip: five view fields
 * filled in by a subclass constructor, two bindable variables, and static factories that inflate
 * or bind that layout. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.view_jasper_player_overlay_seekbar_tooltip_tv, so the instance returned is whatever the
 * data-binding mapper builds for that layout id. Callers then supply the lifecycle owner wrapper
 * and the view model through the abstract setters, and the subclass turns each call into a rebind
 * request.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekBarTooltipViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public abstract class ViewJasperPlayerOverlaySeekbarTooltipTvBinding extends ViewDataBinding {
  @NonNull
  public final TextView elapsedTime;

  @NonNull
  public final ImageView fastForwardIcon;

  @NonNull
  public final ImageView rewindIcon;

  @NonNull
  public final ImageView thumbnailIcon;

  @NonNull
  public final LinearLayoutCompat tooltipWrapper;

  /**
   * Read by the subclass when it binds. Set it only through setLifecycleOwnerWrapper or
   * setVariable, because those mark it changed; writing the field directly schedules no rebind.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected JasperTvSeekBarTooltipViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the subclass passes 0 because it
   * observes no fields. The view arguments arrive already cast from the subclass's bindings array.
   */
  protected ViewJasperPlayerOverlaySeekbarTooltipTvBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView elapsedTime, ImageView fastForwardIcon, ImageView rewindIcon,
      ImageView thumbnailIcon, LinearLayoutCompat tooltipWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elapsedTime = elapsedTime;
    this.fastForwardIcon = fastForwardIcon;
    this.rewindIcon = rewindIcon;
    this.thumbnailIcon = thumbnailIcon;
    this.tooltipWrapper = tooltipWrapper;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  public abstract void setViewModel(@Nullable JasperTvSeekBarTooltipViewModel viewModel);

  @Nullable
  public JasperTvSeekBarTooltipViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static ViewJasperPlayerOverlaySeekbarTooltipTvBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and defers to the deprecated overload below, so
    // both return the same kind of binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperPlayerOverlaySeekbarTooltipTvBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewJasperPlayerOverlaySeekbarTooltipTvBinding>inflateInternal(inflater, R.layout.view_jasper_player_overlay_seekbar_tooltip_tv, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJasperPlayerOverlaySeekbarTooltipTvBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperPlayerOverlaySeekbarTooltipTvBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view is returned unattached and gets no layout params
    // from a container.
    return ViewDataBinding.<ViewJasperPlayerOverlaySeekbarTooltipTvBinding>inflateInternal(inflater, R.layout.view_jasper_player_overlay_seekbar_tooltip_tv, null, false, component);
  }

  @NonNull
  public static ViewJasperPlayerOverlaySeekbarTooltipTvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperPlayerOverlaySeekbarTooltipTvBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts what ViewDataBinding's static bind returns for this layout id.
    return (ViewJasperPlayerOverlaySeekbarTooltipTvBinding)bind(component, view, R.layout.view_jasper_player_overlay_seekbar_tooltip_tv);
  }
}
