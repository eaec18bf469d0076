/*
 * Declares the data-binding contract for one environment entry. The generated subclass holds the
 * environment name text, the entry's ConstraintLayout and a divider, plus a bindable
 * EnvironmentDetail in mData. Callers set the data with setData, which the subclass implements,
 * and read it back with getData. The static inflate and bind methods delegate to ViewDataBinding
 * with R.layout.environment_selector_layout. They use the default binding component unless one is
 * passed to the deprecated overloads.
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
import awl.application.profile.menu.EnvironmentDetail;

public abstract class EnvironmentSelectorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView environmentName;

  @NonNull
  public final ConstraintLayout environmentSelectorLayout;

  @NonNull
  public final View settingDivider;

  /**
   * Set by the subclass's setData; getData returns whatever was last set, which may be null.
   */
  @Bindable
  protected EnvironmentDetail mData;

  protected EnvironmentSelectorLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView environmentName,
      ConstraintLayout environmentSelectorLayout, View settingDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.environmentName = environmentName;
    this.environmentSelectorLayout = environmentSelectorLayout;
    this.settingDivider = settingDivider;
  }

  public abstract void setData(@Nullable EnvironmentDetail Data);

  @Nullable
  public EnvironmentDetail getData() {
    return mData;
  }

  @NonNull
  public static EnvironmentSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument overload with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnvironmentSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id under the given root and returns the binding created
    // for it, typed by the generic argument.
    return ViewDataBinding.<EnvironmentSelectorLayoutBinding>inflateInternal(inflater, R.layout.environment_selector_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EnvironmentSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnvironmentSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the detached inflate path: no root and no attach, so the caller adds getRoot()
    // itself.
    return ViewDataBinding.<EnvironmentSelectorLayoutBinding>inflateInternal(inflater, R.layout.environment_selector_layout, null, false, component);
  }

  @NonNull
  public static EnvironmentSelectorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EnvironmentSelectorLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind obtains the binding for this layout id on the given view, and the
    // result is cast to this type.
    return (EnvironmentSelectorLayoutBinding)bind(component, view, R.layout.environment_selector_layout);
  }
}
