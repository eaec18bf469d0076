/*
 * Binding for one related-content list item. It keeps the tap overlay, thumbnail and title views
 * plus two bindable variables: the item view model and a lifecycle owner wrapper. The setters are
 * abstract and the subclass stores each value and schedules a rebind, while the getters return the
 * stored fields. Static factories inflate view_related_content_list_item or attach to an inflated
 * copy, and fall back to DataBindingUtil.getDefaultComponent().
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
import ca.zenvazo.jasper.common.ui.binding.JasperRelatedContentItemAndroidViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public abstract class ViewRelatedContentListItemBinding extends ViewDataBinding {
  /**
   * Reached by id only. executeBindings writes nothing to this view.
   */
  @NonNull
  public final View tapOverlay;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  /**
   * Source of the title, header title and thumbnail image. When it is null, the views are bound to
   * null view models.
   */
  @Bindable
  protected JasperRelatedContentItemAndroidViewModel mItem;

  /**
   * Passed to each view-model binder together with the item's parts.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  protected ViewRelatedContentListItemBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull View tapOverlay,
      @NonNull ImageView thumbnail, @NonNull TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tapOverlay = tapOverlay;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  /**
   * Implementations set a dirty bit and request a rebind. Assigning mItem directly skips both, so
   * the views would not refresh.
   */
  public abstract void setItem(@Nullable JasperRelatedContentItemAndroidViewModel item);

  @Nullable
  public JasperRelatedContentItemAndroidViewModel getItem() {
    return mItem;
  }

  /**
   * Same contract as setItem, but the implementation sets the wrapper's own dirty bit.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static ViewRelatedContentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRelatedContentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload that takes a root ends here with the list item layout.
    return ViewDataBinding.<ViewRelatedContentListItemBinding>inflateInternal(inflater, R.layout.view_related_content_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRelatedContentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRelatedContentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false give a detached tree with no parent layout parameters.
    return ViewDataBinding.<ViewRelatedContentListItemBinding>inflateInternal(inflater, R.layout.view_related_content_list_item, null, false, component);
  }

  @NonNull
  public static ViewRelatedContentListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRelatedContentListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from view_related_content_list_item for the
    // cast to hold.
    return (ViewRelatedContentListItemBinding)bind(component, view, R.layout.view_related_content_list_item);
  }
}
