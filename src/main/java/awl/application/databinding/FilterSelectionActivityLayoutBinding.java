/*
 * Declares the data-binding type for the filter_selection_activity_layout layout: its apply,
 * cancel and clear controls, a Guideline, the included FilterSelectionScrollBinding and a bindable
 * FilterSelectionPresenter. The concrete behaviour, including setPresenter, lives in a subclass.
 * The static inflate and bind methods hand the layout id to the ViewDataBinding library, which
 * creates the matching instance, and the overloads without a component use DataBindingUtil's
 * default component.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import awl.application.R;
import awl.application.filters.presenter.FilterSelectionPresenter;

public abstract class FilterSelectionActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button applyFilterButton;

  @NonNull
  public final TextView filterCancelButton;

  @NonNull
  public final TextView filterClearButton;

  @NonNull
  public final Guideline filterGuideline;

  /**
   * Last presenter given to setPresenter; read by getPresenter, by the subclass's binding pass and
   * by its click handlers at click time.
   */
  @Bindable
  protected FilterSelectionPresenter mPresenter;

  /**
   * Binding of the included scroll section, exposed so the presenter can be forwarded into it.
   */
  @NonNull
  public final FilterSelectionScrollBinding selectionScroll;

  protected FilterSelectionActivityLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button applyFilterButton, TextView filterCancelButton,
      TextView filterClearButton, Guideline filterGuideline,
      FilterSelectionScrollBinding selectionScroll) {
    // _localFieldCount tells the base class how many observable objects this binding can register
    // for change notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyFilterButton = applyFilterButton;
    this.filterCancelButton = filterCancelButton;
    this.filterClearButton = filterClearButton;
    this.filterGuideline = filterGuideline;
    this.selectionScroll = selectionScroll;
  }

  public abstract void setPresenter(@Nullable FilterSelectionPresenter presenter);

  @Nullable
  public FilterSelectionPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FilterSelectionActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterSelectionActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterSelectionActivityLayoutBinding>inflateInternal(inflater, R.layout.filter_selection_activity_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FilterSelectionActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterSelectionActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilterSelectionActivityLayoutBinding>inflateInternal(inflater, R.layout.filter_selection_activity_layout, null, false, component);
  }

  public static FilterSelectionActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterSelectionActivityLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding type to create for view, and the result is
    // cast to this type, so view must come from this layout.
    return (FilterSelectionActivityLayoutBinding)bind(component, view, R.layout.filter_selection_activity_layout);
  }
}
