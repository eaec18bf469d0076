/*
 * Holds typed references to the views of the view_jasper_tv_panel layout and to two bindable
 * variables: a panel view model and a lifecycle owner wrapper. A concrete subclass uses these to
 * fill in the panel's title and icon. Callers get an instance through the static inflate or bind
 * factories, which pass the layout resource to the ViewDataBinding machinery. That machinery
 * builds the subclass and supplies the view fields through the constructor. The setters are
 * abstract so the subclass can record which variable changed and schedule a rebind, while the
 * getters here just return the stored fields.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.tv.settings.JasperTvPanelOverlayViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public abstract class ViewJasperTvPanelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView tvPanelRecyclerView;

  @NonNull
  public final ConstraintLayout tvPanelRootView;

  @NonNull
  public final View tvPanelSeparator;

  @NonNull
  public final TextView tvPanelTitle;

  @NonNull
  public final ImageView tvPanelTitleIcon;

  @NonNull
  public final ConstraintLayout tvPanelView;

  /**
   * The subclass reads this during binding; change it only through setViewModel so the change is
   * flagged and a rebind is requested.
   */
  @Bindable
  protected JasperTvPanelOverlayViewModel mViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; each view argument is
   * stored unchanged in the matching final field.
   */
  protected ViewJasperTvPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView tvPanelRecyclerView, ConstraintLayout tvPanelRootView, View tvPanelSeparator,
      TextView tvPanelTitle, ImageView tvPanelTitleIcon, ConstraintLayout tvPanelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPanelRecyclerView = tvPanelRecyclerView;
    this.tvPanelRootView = tvPanelRootView;
    this.tvPanelSeparator = tvPanelSeparator;
    this.tvPanelTitle = tvPanelTitle;
    this.tvPanelTitleIcon = tvPanelTitleIcon;
    this.tvPanelView = tvPanelView;
  }

  public abstract void setViewModel(@Nullable JasperTvPanelOverlayViewModel viewModel);

  @Nullable
  public JasperTvPanelOverlayViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static ViewJasperTvPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default binding component, so callers do not need to supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperTvPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is non-null, root only supplies layout parameters and
    // the returned root view is left unattached.
    return ViewDataBinding.<ViewJasperTvPanelBinding>inflateInternal(inflater, R.layout.view_jasper_tv_panel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJasperTvPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperTvPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ViewJasperTvPanelBinding>inflateInternal(inflater, R.layout.view_jasper_tv_panel, null, false, component);
  }

  public static ViewJasperTvPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperTvPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this view against view_jasper_tv_panel; the cast assumes the view
    // was inflated from that layout.
    return (ViewJasperTvPanelBinding)bind(component, view, R.layout.view_jasper_tv_panel);
  }
}
