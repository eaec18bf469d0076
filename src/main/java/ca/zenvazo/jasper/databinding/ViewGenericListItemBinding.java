/*
 * Provides the binding for the view_generic_list_item layout. It holds two bindable variables, a
 * view model and a lifecycle owner wrapper, and offers static factories that either inflate that
 * layout or attach to a view that is already inflated. Subclasses supply the setters and so decide
 * whether assigning a variable schedules a rebind; the getters here only read the protected
 * fields. Every factory overload ends in inflateInternal or ViewDataBinding's bind with the layout
 * id fixed, so callers choose only the parent, the attach flag and the binding component.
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

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModel;

public abstract class ViewGenericListItemBinding extends ViewDataBinding {
  @Bindable
  protected ViewModel mViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, passed straight
   * through to ViewDataBinding.
   */
  protected ViewGenericListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the implementing subclass decides whether assigning the variable also marks the
   * binding dirty.
   */
  public abstract void setViewModel(@Nullable ViewModel viewModel);

  @Nullable
  public ViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static ViewGenericListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered through DataBindingUtil, which may be null
    // if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGenericListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewGenericListItemBinding>inflateInternal(inflater, R.layout.view_generic_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGenericListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGenericListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned view is detached and the caller must add
    // it to a container.
    return ViewDataBinding.<ViewGenericListItemBinding>inflateInternal(inflater, R.layout.view_generic_list_item, null, false, component);
  }

  @NonNull
  public static ViewGenericListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGenericListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library match the view's layout tag to this binding type before the
    // cast.
    return (ViewGenericListItemBinding)bind(component, view, R.layout.view_generic_list_item);
  }
}
