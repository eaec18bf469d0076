/*
 * Presents the player settings panel: the included main menu and sub menu are held as child
 * bindings, beside the panel background view and the root ConstraintLayout. A
 * JasperSettingsViewModel and a LifecycleOwnerWrapper are kept as bindable variables.
 * ViewJasperSettingsBindingImpl implements the setters and passes both values to the two child
 * bindings, so callers set them once here instead of on each menu. All of the inflate and bind
 * overloads resolve to view_jasper_settings, and the short forms supply DataBindingUtil's default
 * component.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public abstract class ViewJasperSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ViewJasperSettingsMainMenuBinding mainMenu;

  @NonNull
  public final View panelBackground;

  @NonNull
  public final ConstraintLayout settingsLayout;

  @NonNull
  public final ViewJasperSettingsSubMenuBinding subMenu;

  @Bindable
  protected JasperSettingsViewModel mViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  protected ViewJasperSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewJasperSettingsMainMenuBinding mainMenu, View panelBackground,
      ConstraintLayout settingsLayout, ViewJasperSettingsSubMenuBinding subMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainMenu = mainMenu;
    this.panelBackground = panelBackground;
    this.settingsLayout = settingsLayout;
    this.subMenu = subMenu;
  }

  /**
   * The implementation also forwards the value to both menus on the next bind pass.
   */
  public abstract void setViewModel(@Nullable JasperSettingsViewModel viewModel);

  @Nullable
  public JasperSettingsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static ViewJasperSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating this layout also inflates both included menus, so the child bindings exist once
    // this returns.
    return ViewDataBinding.<ViewJasperSettingsBinding>inflateInternal(inflater, R.layout.view_jasper_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJasperSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewJasperSettingsBinding>inflateInternal(inflater, R.layout.view_jasper_settings, null, false, component);
  }

  public static ViewJasperSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_jasper_settings, since the layout id
    // selects the binding class.
    return (ViewJasperSettingsBinding)bind(component, view, R.layout.view_jasper_settings);
  }
}
