/*
 * Abstract data binding for the live background overlay layout, exposing its single ImageView.
 * Every static inflate overload ends in ViewDataBinding.inflateInternal with this layout's ID.
 * Both bind overloads end in ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the view through the protected
 * constructor.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;

public abstract class ViewJasperLiveBackgroundOverlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView liveBackgroundImage;

  /**
   * The subclass passes the image view it has already located in the bindings array.
   */
  protected ViewJasperLiveBackgroundOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView liveBackgroundImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveBackgroundImage = liveBackgroundImage;
  }

  @NonNull
  public static ViewJasperLiveBackgroundOverlayBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperLiveBackgroundOverlayBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object component) {
    // When attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewJasperLiveBackgroundOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_live_background_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJasperLiveBackgroundOverlayBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperLiveBackgroundOverlayBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    // A null parent and false are passed, so the view comes back unattached and without parent
    // layout parameters.
    return ViewDataBinding.<ViewJasperLiveBackgroundOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_live_background_overlay, null, false, component);
  }

  public static ViewJasperLiveBackgroundOverlayBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperLiveBackgroundOverlayBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast assumes the view was inflated from this same layout.
    return (ViewJasperLiveBackgroundOverlayBinding)bind(component, view, R.layout.view_jasper_live_background_overlay);
  }
}
