/*
 * Provides the binding for the view_jasper_cast_ads_banner layout. It pairs two views, a label and
 * the LinearLayout root, with two bindable variables: a JasperCastAdsViewModel and a lifecycle
 * owner wrapper. The subclass setters store those variables and schedule a rebind that pushes view
 * model data into the views through the wrapper. The static inflate and bind overloads mirror one
 * another, each ending in a library call with this layout id, and the shorter ones fill in
 * DataBindingUtil's default component.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.cast.ads.JasperCastAdsViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public abstract class ViewJasperCastAdsBannerBinding extends ViewDataBinding {
  /**
   * Supplies the banner's data; it is null until set, and a rebind with null still runs the
   * binders.
   */
  @Bindable
  protected JasperCastAdsViewModel mViewModel;

  /**
   * Passed to the view binders along with the view model; null until set.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @NonNull
  public final TextView bannerViewLabel;

  /**
   * This is the layout's root view, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout castAdsBannerRoot;

  /**
   * The subclass passes the label and root views taken from its mapped bindings array.
   */
  protected ViewJasperCastAdsBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bannerViewLabel, LinearLayout castAdsBannerRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerViewLabel = bannerViewLabel;
    this.castAdsBannerRoot = castAdsBannerRoot;
  }

  /**
   * The implementing subclass marks this variable dirty and requests a rebind, so the views update
   * on the next binding pass.
   */
  public abstract void setViewModel(@Nullable JasperCastAdsViewModel viewModel);

  @Nullable
  public JasperCastAdsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static ViewJasperCastAdsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperCastAdsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only the layout parameters for the banner root.
    return ViewDataBinding.<ViewJasperCastAdsBannerBinding>inflateInternal(inflater, R.layout.view_jasper_cast_ads_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJasperCastAdsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperCastAdsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller must add the returned root to a container.
    return ViewDataBinding.<ViewJasperCastAdsBannerBinding>inflateInternal(inflater, R.layout.view_jasper_cast_ads_banner, null, false, component);
  }

  @NonNull
  public static ViewJasperCastAdsBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperCastAdsBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an already inflated banner view; the layout id lets the library check which layout
    // it came from.
    return (ViewJasperCastAdsBannerBinding)bind(component, view, R.layout.view_jasper_cast_ads_banner);
  }
}
