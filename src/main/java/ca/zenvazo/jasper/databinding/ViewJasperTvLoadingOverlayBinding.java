/*
 * Declares the views of the loading overlay layout, a progress spinner and an optional nested
 * binding for the timeout warning, with no variables. The inflate and bind overloads without a
 * component pass DataBindingUtil's default component to the ones that take one. Those inflate or
 * bind the loading overlay layout and cast the result to this type.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;

public abstract class ViewJasperTvLoadingOverlayBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingSpinner;

  /**
   * Null when the bindings array has no view for the warning slot; when present, it wraps that
   * view in the warning's own binding.
   */
  @Nullable
  public final ViewJasperTvLoadingTimeoutWarningBinding loadingTimeoutWarning;

  protected ViewJasperTvLoadingOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar loadingSpinner,
      ViewJasperTvLoadingTimeoutWarningBinding loadingTimeoutWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingSpinner = loadingSpinner;
    this.loadingTimeoutWarning = loadingTimeoutWarning;
  }

  @NonNull
  public static ViewJasperTvLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperTvLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewJasperTvLoadingOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_tv_loading_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJasperTvLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperTvLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching to one.
    return ViewDataBinding.<ViewJasperTvLoadingOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_tv_loading_overlay, null, false, component);
  }

  public static ViewJasperTvLoadingOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperTvLoadingOverlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewJasperTvLoadingOverlayBinding)bind(component, view, R.layout.view_jasper_tv_loading_overlay);
  }
}
