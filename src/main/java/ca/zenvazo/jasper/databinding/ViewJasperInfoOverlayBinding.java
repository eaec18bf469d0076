/*
 * Declares the data-binding holder for the info overlay layout. It has final fields for eleven
 * views and two bindable slots, one for a JasperInfoOverlayViewModel and one for a
 * LifecycleOwnerWrapper, which subclasses fill through the abstract setters. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * view_jasper_info_overlay. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The getters only return the stored fields, and nothing in
 * this class triggers a rebind.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.info.JasperInfoOverlayViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public abstract class ViewJasperInfoOverlayBinding extends ViewDataBinding {
  @NonNull
  public final TextView agvotCode;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView contentDescription;

  @NonNull
  public final TextView contentDuration;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView firstAirDate;

  @NonNull
  public final View infoOverlayPanelBackground;

  @NonNull
  public final ConstraintLayout infoOverlayPanelView;

  @NonNull
  public final ConstraintLayout infoOverlayRootView;

  @NonNull
  public final TextView infoOverlayTitle;

  @NonNull
  public final TextView qfrCode;

  /**
   * Written by a subclass's setter. In ViewJasperInfoOverlayBindingImpl that setter also sets a
   * dirty bit and requests a rebind, so assign through setViewModel rather than the field.
   */
  @Bindable
  protected JasperInfoOverlayViewModel mViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields the subclass
   * tracks. The view arguments arrive already mapped from the inflated layout and are stored in
   * the same order.
   */
  protected ViewJasperInfoOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agvotCode, ImageButton closeButton, TextView contentDescription,
      TextView contentDuration, TextView contentTitle, TextView firstAirDate,
      View infoOverlayPanelBackground, ConstraintLayout infoOverlayPanelView,
      ConstraintLayout infoOverlayRootView, TextView infoOverlayTitle, TextView qfrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agvotCode = agvotCode;
    this.closeButton = closeButton;
    this.contentDescription = contentDescription;
    this.contentDuration = contentDuration;
    this.contentTitle = contentTitle;
    this.firstAirDate = firstAirDate;
    this.infoOverlayPanelBackground = infoOverlayPanelBackground;
    this.infoOverlayPanelView = infoOverlayPanelView;
    this.infoOverlayRootView = infoOverlayRootView;
    this.infoOverlayTitle = infoOverlayTitle;
    this.qfrCode = qfrCode;
  }

  /**
   * Accepts null. In ViewJasperInfoOverlayBindingImpl the value is stored and executeBindings is
   * scheduled rather than run at once.
   */
  public abstract void setViewModel(@Nullable JasperInfoOverlayViewModel viewModel);

  @Nullable
  public JasperInfoOverlayViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static ViewJasperInfoOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set as the default through DataBindingUtil, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperInfoOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding registered for view_jasper_info_overlay.
    return ViewDataBinding.<ViewJasperInfoOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_info_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJasperInfoOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperInfoOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root comes back detached and without layout params
    // from a parent.
    return ViewDataBinding.<ViewJasperInfoOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_info_overlay, null, false, component);
  }

  @NonNull
  public static ViewJasperInfoOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperInfoOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from view_jasper_info_overlay, since bind
    // resolves the binding class from that layout id.
    return (ViewJasperInfoOverlayBinding)bind(component, view, R.layout.view_jasper_info_overlay);
  }
}
