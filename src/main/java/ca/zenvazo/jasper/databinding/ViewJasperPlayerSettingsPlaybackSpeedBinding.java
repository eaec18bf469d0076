/*
 * Abstract data-binding holder for the playback-speed settings layout. It exposes the layout's
 * four views as final fields and stores the two bindable variables, a view model and a lifecycle
 * owner wrapper, that a concrete subclass pushes into those views. Every static inflate and bind
 * factory resolves to the same layout resource through the ViewDataBinding base. Setters are
 * abstract so the subclass can record its own change state, and the getters just return the stored
 * fields.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.settings.JasperPlaybackSpeedsViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public abstract class ViewJasperPlayerSettingsPlaybackSpeedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView options;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final ImageView titleIcon;

  /**
   * Set only through setLifecycleOwnerWrapper, so it stays null until that runs and
   * getLifecycleOwnerWrapper returns it unchanged.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected JasperPlaybackSpeedsViewModel mViewModel;

  /**
   * The subclass passes in views it has already found in the inflated tree; _localFieldCount tells
   * the base how many observable fields it will track.
   */
  protected ViewJasperPlayerSettingsPlaybackSpeedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView options, TextView title,
      ConstraintLayout titleContainer, ImageView titleIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.options = options;
    this.title = title;
    this.titleContainer = titleContainer;
    this.titleIcon = titleIcon;
  }

  public abstract void setViewModel(@Nullable JasperPlaybackSpeedsViewModel viewModel);

  @Nullable
  public JasperPlaybackSpeedsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static ViewJasperPlayerSettingsPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component; when attachToRoot is true the inflated
    // layout is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperPlayerSettingsPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_jasper_player_settings_playback_speed and returns the binding,
    // typed by the explicit type argument.
    return ViewDataBinding.<ViewJasperPlayerSettingsPlaybackSpeedBinding>inflateInternal(inflater, R.layout.view_jasper_player_settings_playback_speed, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJasperPlayerSettingsPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperPlayerSettingsPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the returned root is detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<ViewJasperPlayerSettingsPlaybackSpeedBinding>inflateInternal(inflater, R.layout.view_jasper_player_settings_playback_speed, null, false, component);
  }

  @NonNull
  public static ViewJasperPlayerSettingsPlaybackSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperPlayerSettingsPlaybackSpeedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base lookup is keyed by this layout id, so the cast holds only for a view inflated from
    // this layout.
    return (ViewJasperPlayerSettingsPlaybackSpeedBinding)bind(component, view, R.layout.view_jasper_player_settings_playback_speed);
  }
}
