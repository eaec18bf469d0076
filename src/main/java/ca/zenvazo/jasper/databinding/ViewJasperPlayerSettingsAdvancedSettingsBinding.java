/*
 * Defines the typed surface of the data-binding layout for the player's advanced settings panel:
 * four view fields handed in by a subclass constructor, two bindable variables, and static
 * factories for inflating or binding the layout. Each factory overload ends in ViewDataBinding
 * with R.layout.view_jasper_player_settings_advanced_settings, so the instance returned is the one
 * the data-binding mapper builds for that id. Callers feed in a view model and a lifecycle owner
 * wrapper through the abstract setters, and the subclass turns each call into a scheduled rebind.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import ca.zenvazo.jasper.viewmodels.player.settings.JasperAdvancedSettingsViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public abstract class ViewJasperPlayerSettingsAdvancedSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton debugOverlayButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final ImageView titleIcon;

  /**
   * Written by the subclass setter, which also marks it changed; assigning the field directly
   * would not trigger a rebind.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected JasperAdvancedSettingsViewModel mViewModel;

  /**
   * The view arguments arrive already cast from the subclass's bindings array, in this parameter
   * order. _localFieldCount is 0 from the subclass.
   */
  protected ViewJasperPlayerSettingsAdvancedSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton debugOverlayButton, TextView title,
      ConstraintLayout titleContainer, ImageView titleIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.debugOverlayButton = debugOverlayButton;
    this.title = title;
    this.titleContainer = titleContainer;
    this.titleIcon = titleIcon;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  public abstract void setViewModel(@Nullable JasperAdvancedSettingsViewModel viewModel);

  @Nullable
  public JasperAdvancedSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static ViewJasperPlayerSettingsAdvancedSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and defers to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperPlayerSettingsAdvancedSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewJasperPlayerSettingsAdvancedSettingsBinding>inflateInternal(inflater, R.layout.view_jasper_player_settings_advanced_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJasperPlayerSettingsAdvancedSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperPlayerSettingsAdvancedSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view is returned unattached and without a container's layout
    // params.
    return ViewDataBinding.<ViewJasperPlayerSettingsAdvancedSettingsBinding>inflateInternal(inflater, R.layout.view_jasper_player_settings_advanced_settings, null, false, component);
  }

  @NonNull
  public static ViewJasperPlayerSettingsAdvancedSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperPlayerSettingsAdvancedSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts what ViewDataBinding's static bind returns for this layout id.
    return (ViewJasperPlayerSettingsAdvancedSettingsBinding)bind(component, view, R.layout.view_jasper_player_settings_advanced_settings);
  }
}
