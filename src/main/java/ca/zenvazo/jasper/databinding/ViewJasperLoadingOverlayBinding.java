/*
 * Abstract data binding for the loading overlay layout. It exposes a back button, a progress
 * spinner and the binding of the included timeout-warning layout. Static inflate overloads end in
 * ViewDataBinding.inflateInternal with the loading overlay layout ID. The bind overloads end in
 * ViewDataBinding.bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;

public abstract class ViewJasperLoadingOverlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ProgressBar loadingSpinner;

  /**
   * The subclass passes the located views and the already-built nested binding for the included
   * warning layout.
   */
  protected ViewJasperLoadingOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backButton, ProgressBar loadingSpinner,
      ViewJasperLoadingTimeoutWarningBinding loadingTimeoutWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.loadingSpinner = loadingSpinner;
    // This is null when the subclass found no view for the include.
    this.loadingTimeoutWarning = loadingTimeoutWarning;
  }

  @NonNull
  public static ViewJasperLoadingOverlayBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperLoadingOverlayBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // When attachToRoot is true, the result is added to root. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewJasperLoadingOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_loading_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJasperLoadingOverlayBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperLoadingOverlayBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // The view is inflated without a parent and is not attached.
    return ViewDataBinding.<ViewJasperLoadingOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_loading_overlay, null, false, component);
  }

  public static ViewJasperLoadingOverlayBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperLoadingOverlayBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast assumes the view came from the loading overlay layout.
    return (ViewJasperLoadingOverlayBinding)bind(component, view, R.layout.view_jasper_loading_overlay);
  }

  /**
   * This final field is set only by the constructor and holds a plain view binding, not a data
   * binding.
   */
  public final ViewJasperLoadingTimeoutWarningBinding loadingTimeoutWarning;
}
