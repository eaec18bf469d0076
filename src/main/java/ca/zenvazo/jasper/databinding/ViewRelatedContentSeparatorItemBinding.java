/*
 * Binding for the separator item layout. It holds no view references, only two bindable variables,
 * a separator view model and a lifecycle owner wrapper, with abstract setters and plain getters.
 * Static factories inflate view_related_content_separator_item or attach to an already inflated
 * copy. They use DataBindingUtil.getDefaultComponent() when no component is passed.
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
import ca.zenvazo.jasper.common.ui.binding.RelatedContentSeparatorViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public abstract class ViewRelatedContentSeparatorItemBinding extends ViewDataBinding {
  /**
   * Stored by setItem, but the subclass never reads it while binding, so changing it leaves the
   * views as they are.
   */
  @Bindable
  protected RelatedContentSeparatorViewModel mItem;

  /**
   * Stored and returned as is; no binding pass reads it.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Only the root is involved, so there are no child view fields to fill.
   */
  protected ViewRelatedContentSeparatorItemBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass only assigns the field here, with no dirty bit, notification or rebind.
   */
  public abstract void setItem(@Nullable RelatedContentSeparatorViewModel item);

  @Nullable
  public RelatedContentSeparatorViewModel getItem() {
    return mItem;
  }

  /**
   * Same behaviour as setItem: the subclass assigns the field and nothing more.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static ViewRelatedContentSeparatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRelatedContentSeparatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRelatedContentSeparatorItemBinding>inflateInternal(inflater, R.layout.view_related_content_separator_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRelatedContentSeparatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRelatedContentSeparatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false give a detached tree.
    return ViewDataBinding.<ViewRelatedContentSeparatorItemBinding>inflateInternal(inflater, R.layout.view_related_content_separator_item, null, false, component);
  }

  @NonNull
  public static ViewRelatedContentSeparatorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRelatedContentSeparatorItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a view_related_content_separator_item tree for the cast to
    // hold.
    return (ViewRelatedContentSeparatorItemBinding)bind(component, view, R.layout.view_related_content_separator_item);
  }
}
