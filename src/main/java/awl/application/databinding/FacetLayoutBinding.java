/*
 * Declares the data-binding contract for the facet layout. There are two bindable variables, a
 * selection click listener and a content item. Their getters live here, and the setters are left
 * to a subclass that handles change notification and rebinding. The inflate and bind overloads
 * without a component use the default binding component and route through ViewDataBinding, which
 * creates the binding for facet_layout.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import awl.application.R;
import awl.application.filters.adapters.SelectionAdapter;

import bond.raace.model.ContentItem;

public abstract class FacetLayoutBinding extends ViewDataBinding {
  /**
   * Read by getCallback. The subclass setter writes it and also schedules a rebind.
   */
  @Bindable
  protected SelectionAdapter.SelectionClickListener mCallback;

  @Bindable
  protected ContentItem mContentItem;

  protected FacetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCallback(@Nullable SelectionAdapter.SelectionClickListener callback);

  @Nullable
  public SelectionAdapter.SelectionClickListener getCallback() {
    return mCallback;
  }

  public abstract void setContentItem(@Nullable ContentItem contentItem);

  @Nullable
  public ContentItem getContentItem() {
    return mContentItem;
  }

  @NonNull
  public static FacetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so any adapters that component supplies apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FacetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FacetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates facet_layout and returns the binding created for it, attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FacetLayoutBinding>inflateInternal(inflater, R.layout.facet_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FacetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FacetLayoutBinding>inflateInternal(inflater, R.layout.facet_layout, null, false, component);
  }

  @NonNull
  public static FacetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FacetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated facet_layout view and casts the result to this type.
    return (FacetLayoutBinding)bind(component, view, R.layout.facet_layout);
  }
}
