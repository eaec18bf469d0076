/*
 * Declares the binding for setting_selector_layout: three public views and a bindable
 * CustomSettingDetail kept in mData. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and the library
 * builds the concrete subclass from that id. setData is abstract, so the subclass decides how a
 * new value reaches the views. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import awl.application.R;
import awl.application.profile.menu.CustomSettingDetail;

public abstract class SettingSelectorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView language;

  @NonNull
  public final View settingDivider;

  @NonNull
  public final ConstraintLayout settingSelectorLayout;

  /**
   * Holds the last value given to setData; getData returns it unchanged, and it stays null until
   * something is set.
   */
  @Bindable
  protected CustomSettingDetail mData;

  protected SettingSelectorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView language, View settingDivider, ConstraintLayout settingSelectorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.language = language;
    this.settingDivider = settingDivider;
    this.settingSelectorLayout = settingSelectorLayout;
  }

  /**
   * SettingSelectorLayoutBindingImpl stores the value in mData, marks it dirty and requests a
   * rebind; null is accepted.
   */
  public abstract void setData(@Nullable CustomSettingDetail data);

  @Nullable
  public CustomSettingDetail getData() {
    return mData;
  }

  @NonNull
  public static SettingSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout params, but the inflated view is not
    // added to it.
    return ViewDataBinding.<SettingSelectorLayoutBinding>inflateInternal(inflater, R.layout.setting_selector_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SettingSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingSelectorLayoutBinding>inflateInternal(inflater, R.layout.setting_selector_layout, null, false, component);
  }

  @NonNull
  public static SettingSelectorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingSelectorLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view; the cast relies
    // on that class being a subclass of this one.
    return (SettingSelectorLayoutBinding)bind(component, view, R.layout.setting_selector_layout);
  }
}
