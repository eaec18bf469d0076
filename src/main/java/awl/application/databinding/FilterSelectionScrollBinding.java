/*
 * Declares the data-binding type for the filter_selection_scroll layout: a NestedScrollView
 * holding two SelectionListView lists, one for facets and one for sorting, plus a bindable
 * FilterSelectionPresenter. The concrete subclass implements setPresenter and fills the lists. The
 * static methods pass the layout id to the ViewDataBinding library to inflate or bind an instance,
 * using DataBindingUtil's default component when none is given.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import awl.application.R;
import awl.application.filters.presenter.FilterSelectionPresenter;
import awl.application.filters.views.SelectionListView;

public abstract class FilterSelectionScrollBinding extends ViewDataBinding {
  @NonNull
  public final SelectionListView facetSelectionListView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SelectionListView sortingSelectionListView;

  /**
   * Current presenter, read by getPresenter and by the subclass's binding pass to fetch the facet
   * and sorting items.
   */
  @Bindable
  protected FilterSelectionPresenter mPresenter;

  protected FilterSelectionScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelectionListView facetSelectionListView, NestedScrollView nestedScrollView,
      SelectionListView sortingSelectionListView) {
    // The local field count sets how many observable objects the binding can watch; the subclass
    // passes one, for the presenter.
    super(_bindingComponent, _root, _localFieldCount);
    this.facetSelectionListView = facetSelectionListView;
    this.nestedScrollView = nestedScrollView;
    this.sortingSelectionListView = sortingSelectionListView;
  }

  public abstract void setPresenter(@Nullable FilterSelectionPresenter presenter);

  @Nullable
  public FilterSelectionPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FilterSelectionScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterSelectionScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterSelectionScrollBinding>inflateInternal(inflater, R.layout.filter_selection_scroll, root, attachToRoot, component);
  }

  @NonNull
  public static FilterSelectionScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterSelectionScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilterSelectionScrollBinding>inflateInternal(inflater, R.layout.filter_selection_scroll, null, false, component);
  }

  public static FilterSelectionScrollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterSelectionScrollBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library returns for view under this layout id, so view must come
    // from filter_selection_scroll.
    return (FilterSelectionScrollBinding)bind(component, view, R.layout.filter_selection_scroll);
  }
}
