/*
 * Exposes the season selection button layout to code: its chevron image and label text become
 * final fields, and two bindable variables, a LabelViewModel and a LifecycleOwnerWrapper, are kept
 * with plain getters. The setters are abstract, and ViewJasperSeasonSelectionButtonBindingImpl
 * implements them by storing the value and scheduling a rebind. Callers get an instance either by
 * inflating view_jasper_season_selection_button or by binding a view that is already inflated. The
 * overloads without a component argument pass DataBindingUtil's default component to the overloads
 * that take one.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;

import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public abstract class ViewJasperSeasonSelectionButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView seasonSelectionButtonChevron;

  @NonNull
  public final TextView seasonSelectionButtonLabel;

  @Bindable
  protected LabelViewModel mViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * The child views arrive already resolved, so each field is set once here and never reassigned;
   * the Impl passes 0 as _localFieldCount because nothing observable is watched.
   */
  protected ViewJasperSeasonSelectionButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView seasonSelectionButtonChevron, TextView seasonSelectionButtonLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seasonSelectionButtonChevron = seasonSelectionButtonChevron;
    this.seasonSelectionButtonLabel = seasonSelectionButtonLabel;
  }

  /**
   * Implementations store the value and request a rebind rather than touching the label directly.
   */
  public abstract void setViewModel(@Nullable LabelViewModel viewModel);

  @Nullable
  public LabelViewModel getViewModel() {
    // Returns the last value set, or null before any setter call.
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static ViewJasperSeasonSelectionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperSeasonSelectionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; when attachToRoot is true the inflated view is
    // added to root.
    return ViewDataBinding.<ViewJasperSeasonSelectionButtonBinding>inflateInternal(inflater, R.layout.view_jasper_season_selection_button, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJasperSeasonSelectionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperSeasonSelectionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout is inflated detached, so no parent layout params are applied
    // to its root.
    return ViewDataBinding.<ViewJasperSeasonSelectionButtonBinding>inflateInternal(inflater, R.layout.view_jasper_season_selection_button, null, false, component);
  }

  public static ViewJasperSeasonSelectionButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperSeasonSelectionButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class that is built, so this cast assumes the view came
    // from view_jasper_season_selection_button.
    return (ViewJasperSeasonSelectionButtonBinding)bind(component, view, R.layout.view_jasper_season_selection_button);
  }
}
