/*
 * Declares the views and the two bindable variables of the TV player info overlay layout, plus
 * static inflate and bind entry points that create a binding for it. Every inflate overload ends
 * in inflateInternal with view_jasper_player_tv_info_overlay, and bind casts what the base class
 * returns for that layout id. The setters are abstract, so a subclass decides how a new view model
 * or wrapper reaches the views.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class ViewJasperPlayerTvInfoOverlayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentCharacteristicsView;

  @NonNull
  public final TextView contentMainTitle;

  @NonNull
  public final TextView contentSchedule;

  @NonNull
  public final TextView contentSeriesSubtitle;

  @NonNull
  public final TextView firstAirDate;

  @NonNull
  public final ImageView infoHeaderLiveChannelLogoImage;

  @NonNull
  public final LinearLayout infoOverlayPanelView;

  @NonNull
  public final ConstraintLayout infoOverlayRootView;

  @NonNull
  public final TextView liveChannelName;

  /**
   * Written by the subclass setter and read by the bindable getter below; it stays null until
   * setViewModel runs.
   */
  @Bindable
  protected JasperInfoOverlayViewModel mViewModel;

  /**
   * Held the same way as the view model and passed to each binder; null until
   * setLifecycleOwnerWrapper runs.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * _localFieldCount goes straight to the base class. The views arrive already cast by the caller
   * and are stored as given.
   */
  protected ViewJasperPlayerTvInfoOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentCharacteristicsView, TextView contentMainTitle,
      TextView contentSchedule, TextView contentSeriesSubtitle, TextView firstAirDate,
      ImageView infoHeaderLiveChannelLogoImage, LinearLayout infoOverlayPanelView,
      ConstraintLayout infoOverlayRootView, TextView liveChannelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentCharacteristicsView = contentCharacteristicsView;
    this.contentMainTitle = contentMainTitle;
    this.contentSchedule = contentSchedule;
    this.contentSeriesSubtitle = contentSeriesSubtitle;
    this.firstAirDate = firstAirDate;
    this.infoHeaderLiveChannelLogoImage = infoHeaderLiveChannelLogoImage;
    this.infoOverlayPanelView = infoOverlayPanelView;
    this.infoOverlayRootView = infoOverlayRootView;
    this.liveChannelName = liveChannelName;
  }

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

  /**
   * Passes the default component from DataBindingUtil, which may be null if none was set.
   */
  @NonNull
  public static ViewJasperPlayerTvInfoOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperPlayerTvInfoOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their usual inflater meaning: a non-null root with attachToRoot
    // true adds the inflated tree to root.
    return ViewDataBinding.<ViewJasperPlayerTvInfoOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_player_tv_info_overlay, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static ViewJasperPlayerTvInfoOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperPlayerTvInfoOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewJasperPlayerTvInfoOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_player_tv_info_overlay, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout, using the default component.
   */
  public static ViewJasperPlayerTvInfoOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperPlayerTvInfoOverlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base class building the binding registered for this layout id.
    return (ViewJasperPlayerTvInfoOverlayBinding)bind(component, view, R.layout.view_jasper_player_tv_info_overlay);
  }
}
