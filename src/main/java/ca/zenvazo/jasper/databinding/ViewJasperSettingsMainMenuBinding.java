/*
 * Exposes the main menu of the player settings panel: its close button, its title row (container,
 * icon and text), and the playback speed and advanced settings buttons become final fields. It
 * carries the same JasperSettingsViewModel and LifecycleOwnerWrapper variables as the settings
 * panel. ViewJasperSettingsBindingImpl passes its own values into this binding's setters and then
 * runs this binding's pending bindings. The inflate and bind overloads resolve to
 * view_jasper_settings_main_menu, and the short forms fill in DataBindingUtil's default component.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public abstract class ViewJasperSettingsMainMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton advancedSettingsButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatButton playbackSpeedButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final ImageView titleIcon;

  @Bindable
  protected JasperSettingsViewModel mViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Every view is passed in already resolved, so all six fields stay fixed for the life of the
   * binding.
   */
  protected ViewJasperSettingsMainMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton advancedSettingsButton, ImageButton closeButton,
      AppCompatButton playbackSpeedButton, TextView title, ConstraintLayout titleContainer,
      ImageView titleIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advancedSettingsButton = advancedSettingsButton;
    this.closeButton = closeButton;
    this.playbackSpeedButton = playbackSpeedButton;
    this.title = title;
    this.titleContainer = titleContainer;
    this.titleIcon = titleIcon;
  }

  /**
   * Inside the settings panel this setter is called from the parent's executeBindings whenever the
   * parent's 0x18 mask matches, so a value set directly here is replaced on that pass.
   */
  public abstract void setViewModel(@Nullable JasperSettingsViewModel viewModel);

  @Nullable
  public JasperSettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inside the settings panel the wrapper is also supplied by the parent, whenever the parent's
   * 0x14 mask matches.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static ViewJasperSettingsMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperSettingsMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the view is not added to
    // root.
    return ViewDataBinding.<ViewJasperSettingsMainMenuBinding>inflateInternal(inflater, R.layout.view_jasper_settings_main_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJasperSettingsMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperSettingsMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewJasperSettingsMainMenuBinding>inflateInternal(inflater, R.layout.view_jasper_settings_main_menu, null, false, component);
  }

  public static ViewJasperSettingsMainMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperSettingsMainMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from view_jasper_settings_main_menu, since the layout
    // id selects the binding class.
    return (ViewJasperSettingsMainMenuBinding)bind(component, view, R.layout.view_jasper_settings_main_menu);
  }
}
