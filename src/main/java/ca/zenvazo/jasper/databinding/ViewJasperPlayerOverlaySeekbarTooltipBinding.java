/*
 * Declares the views and the two bindable variables of the seek bar tooltip layout: an
 * elapsed-time label, a thumbnail image and their wrapper. Callers supply a view model and a
 * lifecycle owner wrapper through the abstract setters. The concrete subclass implements those
 * setters so that each change marks the binding dirty and schedules a rebind. The getters return
 * whatever was last set. Instances come from the inflate and bind factories, which route through
 * ViewDataBinding to build the concrete class for this layout.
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
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarTooltipViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public abstract class ViewJasperPlayerOverlaySeekbarTooltipBinding extends ViewDataBinding {
  @NonNull
  public final TextView elapsedTime;

  @NonNull
  public final ImageView thumbnailIcon;

  @NonNull
  public final LinearLayoutCompat tooltipWrapper;

  /**
   * Null until its setter runs; the subclass writes it and reads it when views are refreshed.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Null until set; a null view model leaves the label and image bound to null.
   */
  @Bindable
  protected JasperSeekBarTooltipViewModel mViewModel;

  /**
   * Views arrive already located by the subclass and are stored once.
   */
  protected ViewJasperPlayerOverlaySeekbarTooltipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView elapsedTime, ImageView thumbnailIcon,
      LinearLayoutCompat tooltipWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elapsedTime = elapsedTime;
    this.thumbnailIcon = thumbnailIcon;
    this.tooltipWrapper = tooltipWrapper;
  }

  /**
   * Implementations store the value and schedule a rebind, so views pick up the change on the next
   * pass.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    // Returns the stored value without triggering any binding.
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable JasperSeekBarTooltipViewModel viewModel);

  @Nullable
  public JasperSeekBarTooltipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewJasperPlayerOverlaySeekbarTooltipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root supplies layout parameters, and attachToRoot decides
    // whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperPlayerOverlaySeekbarTooltipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which concrete class to
    // return.
    return ViewDataBinding.<ViewJasperPlayerOverlaySeekbarTooltipBinding>inflateInternal(inflater, R.layout.view_jasper_player_overlay_seekbar_tooltip, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJasperPlayerOverlaySeekbarTooltipBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperPlayerOverlaySeekbarTooltipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root with attach false: the view gets no container and no container layout parameters.
    return ViewDataBinding.<ViewJasperPlayerOverlaySeekbarTooltipBinding>inflateInternal(inflater, R.layout.view_jasper_player_overlay_seekbar_tooltip, null, false, component);
  }

  @NonNull
  public static ViewJasperPlayerOverlaySeekbarTooltipBinding bind(@NonNull View view) {
    // Same as the two-argument form with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperPlayerOverlaySeekbarTooltipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from the tooltip layout.
    return (ViewJasperPlayerOverlaySeekbarTooltipBinding)bind(component, view, R.layout.view_jasper_player_overlay_seekbar_tooltip);
  }
}
