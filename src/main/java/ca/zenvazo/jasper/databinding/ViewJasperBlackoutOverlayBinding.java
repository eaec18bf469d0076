/*
 * Provides the binding for the view_jasper_blackout_overlay layout and exposes its back button,
 * fallback label and image as final public fields, so callers reach them without a view lookup.
 * The layout declares no binding variables, so the class carries only views and factories. Each
 * inflate and bind overload ends in inflateInternal or ViewDataBinding's bind with this layout id.
 * Overloads that omit a component pass DataBindingUtil's default, and overloads that omit a parent
 * inflate with no parent and attachToRoot false.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;

public abstract class ViewJasperBlackoutOverlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView blackoutFallbackLabel;

  @NonNull
  public final ImageView blackoutImage;

  /**
   * The subclass picks these views out of its mapped bindings array; each is assigned once here
   * and the fields are final.
   */
  protected ViewJasperBlackoutOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backButton, TextView blackoutFallbackLabel,
      ImageView blackoutImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.blackoutFallbackLabel = blackoutFallbackLabel;
    this.blackoutImage = blackoutImage;
  }

  @NonNull
  public static ViewJasperBlackoutOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so the layout id is resolved in a single place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperBlackoutOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the overlay to root; false uses root only for layout parameters.
    return ViewDataBinding.<ViewJasperBlackoutOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_blackout_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJasperBlackoutOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperBlackoutOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached overlay that the caller must add to a parent.
    return ViewDataBinding.<ViewJasperBlackoutOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_blackout_overlay, null, false, component);
  }

  @NonNull
  public static ViewJasperBlackoutOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperBlackoutOverlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an existing overlay view; the layout id tells the library which layout the view
    // must come from.
    return (ViewJasperBlackoutOverlayBinding)bind(component, view, R.layout.view_jasper_blackout_overlay);
  }
}
