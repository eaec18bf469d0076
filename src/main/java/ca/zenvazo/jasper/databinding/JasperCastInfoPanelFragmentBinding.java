/*
 * Typed binding for the cast info panel layout. It exposes the layout's InfoOverlay view and holds
 * two bindable variables, an info overlay view model and a lifecycle owner wrapper, whose setters
 * a subclass implements. Static factories either inflate the layout or attach to a root that is
 * already inflated. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated ones, which hand the layout id to ViewDataBinding.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.common.ui.overlay.InfoOverlay;
import ca.zenvazo.jasper.viewmodels.player.info.JasperInfoOverlayViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public abstract class JasperCastInfoPanelFragmentBinding extends ViewDataBinding {
  /**
   * Set once from the view the subclass maps for the overlay id and never reassigned, so callers
   * can use it as soon as inflate or bind returns.
   */
  @NonNull
  public final InfoOverlay infoOverlay;

  @Bindable
  protected JasperInfoOverlayViewModel mViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Called by the generated subclass once it has mapped the layout's views; the local field count
   * tells ViewDataBinding how many observable fields to track.
   */
  protected JasperCastInfoPanelFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InfoOverlay infoOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoOverlay = infoOverlay;
  }

  /**
   * Abstract, so the concrete binding decides what storing a view model triggers; the getter just
   * returns the last stored value, or null before any set.
   */
  public abstract void setViewModel(@Nullable JasperInfoOverlayViewModel viewModel);

  @Nullable
  public JasperInfoOverlayViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static JasperCastInfoPanelFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JasperCastInfoPanelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable
      Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and has no
    // parent layout params until a caller adds it.
    return ViewDataBinding.<JasperCastInfoPanelFragmentBinding>inflateInternal(inflater, R.layout.jasper_cast_info_panel_fragment, null, false, component);
  }

  @NonNull
  public static JasperCastInfoPanelFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JasperCastInfoPanelFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets inflation take its layout params; with attachToRoot true the new view is
    // also added to root.
    return ViewDataBinding.<JasperCastInfoPanelFragmentBinding>inflateInternal(inflater, R.layout.jasper_cast_info_panel_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static JasperCastInfoPanelFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JasperCastInfoPanelFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this same layout; the cast relies on the lookup returning this
    // binding type for the layout id.
    return (JasperCastInfoPanelFragmentBinding)bind(component, view, R.layout.jasper_cast_info_panel_fragment);
  }
}
