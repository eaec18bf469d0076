/*
 * Holds typed references to the views of the view_jasper_tv_panel_list_item layout: a guideline, a
 * selection indicator image and a title text. It also holds the option list item view model and
 * lifecycle owner wrapper that a subclass binds to those views. Instances come from the static
 * inflate and bind factories, which route the layout id through the ViewDataBinding machinery. The
 * setters are abstract so the subclass can flag changes and schedule a rebind.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.settings.JasperOptionListItemViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public abstract class ViewJasperTvPanelListItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView tvPanelItemSelectedIndicator;

  @NonNull
  public final TextView tvPanelItemTitle;

  /**
   * Change this through setViewModel, not directly; otherwise the change is not flagged and the
   * views keep their old label and icon.
   */
  @Bindable
  protected JasperOptionListItemViewModel mViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Each view argument is kept as given in its final field; _localFieldCount is passed straight to
   * the superclass.
   */
  protected ViewJasperTvPanelListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, ImageView tvPanelItemSelectedIndicator,
      TextView tvPanelItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.tvPanelItemSelectedIndicator = tvPanelItemSelectedIndicator;
    this.tvPanelItemTitle = tvPanelItemTitle;
  }

  public abstract void setViewModel(@Nullable JasperOptionListItemViewModel viewModel);

  @Nullable
  public JasperOptionListItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static ViewJasperTvPanelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the returned root is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperTvPanelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewJasperTvPanelListItemBinding>inflateInternal(inflater, R.layout.view_jasper_tv_panel_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJasperTvPanelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperTvPanelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the item root gets no layout parameters from a container.
    return ViewDataBinding.<ViewJasperTvPanelListItemBinding>inflateInternal(inflater, R.layout.view_jasper_tv_panel_list_item, null, false, component);
  }

  public static ViewJasperTvPanelListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperTvPanelListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by the list item layout id; the cast assumes the view was inflated from
    // view_jasper_tv_panel_list_item.
    return (ViewJasperTvPanelListItemBinding)bind(component, view, R.layout.view_jasper_tv_panel_list_item);
  }
}
