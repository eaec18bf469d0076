/*
 * Provides the binding for view_jasper_cast_banner_container, a layout that nests three banner
 * layouts. Its adsBannerView, skipBannerView and upNextBannerView fields hold child bindings
 * rather than plain views, so callers reach each banner's own views and variables through them,
 * alongside the root ConstraintLayout. A JasperCastBannerContainer view model and a lifecycle
 * owner wrapper are bindable here and are set through abstract setters that a subclass implements.
 * As in the other bindings, each inflate or bind overload resolves to a library call with this
 * layout id and uses the default component when none is given.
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
import ca.zenvazo.jasper.viewmodels.cast.JasperCastBannerContainer;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public abstract class ViewJasperCastBannerContainerBinding extends ViewDataBinding {
  @Bindable
  protected JasperCastBannerContainer mViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @NonNull
  public final ViewJasperCastAdsBannerBinding adsBannerView;

  /**
   * The container's ConstraintLayout that holds the three nested banners.
   */
  @NonNull
  public final ConstraintLayout castBannerContainerRoot;

  @NonNull
  public final ViewJasperCastSkipBannerBinding skipBannerView;

  @NonNull
  public final ViewJasperCastUpNextBannerBinding upNextBannerView;

  /**
   * The subclass supplies the child bindings and the root view; all four are final and assigned
   * only here.
   */
  protected ViewJasperCastBannerContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewJasperCastAdsBannerBinding adsBannerView,
      ConstraintLayout castBannerContainerRoot, ViewJasperCastSkipBannerBinding skipBannerView,
      ViewJasperCastUpNextBannerBinding upNextBannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsBannerView = adsBannerView;
    this.castBannerContainerRoot = castBannerContainerRoot;
    this.skipBannerView = skipBannerView;
    this.upNextBannerView = upNextBannerView;
  }

  /**
   * The implementing subclass decides how setting the container view model affects the binding.
   */
  public abstract void setViewModel(@Nullable JasperCastBannerContainer viewModel);

  @Nullable
  public JasperCastBannerContainer getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static ViewJasperCastBannerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperCastBannerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating the container also inflates its three nested banner layouts, which is where the
    // child binding fields come from.
    return ViewDataBinding.<ViewJasperCastBannerContainerBinding>inflateInternal(inflater, R.layout.view_jasper_cast_banner_container, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJasperCastBannerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperCastBannerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached container that the caller must add to a parent.
    return ViewDataBinding.<ViewJasperCastBannerContainerBinding>inflateInternal(inflater, R.layout.view_jasper_cast_banner_container, null, false, component);
  }

  @NonNull
  public static ViewJasperCastBannerContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperCastBannerContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an existing container view; the layout id lets the library check that the view came
    // from this layout.
    return (ViewJasperCastBannerContainerBinding)bind(component, view, R.layout.view_jasper_cast_banner_container);
  }
}
