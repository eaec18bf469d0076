/*
 * Binding for the watch-again item: one image button plus two bindable variables, the button view
 * model and a lifecycle owner wrapper. The variables are set through abstract setters and read
 * through plain getters. Static factories inflate view_related_content_watch_again_item or attach
 * to an inflated copy, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.common.ui.binding.WatchAgainButtonAndroidViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public abstract class ViewRelatedContentWatchAgainItemBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor from the view the subclass found in the tree.
   */
  @NonNull
  public final ImageButton watchAgainButton;

  /**
   * View model for the button. It is assigned only through the subclass's setItem.
   */
  @Bindable
  protected WatchAgainButtonAndroidViewModel mItem;

  /**
   * Lifecycle owner wrapper assigned through setLifecycleOwnerWrapper and returned by its getter.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  protected ViewRelatedContentWatchAgainItemBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull ImageButton watchAgainButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.watchAgainButton = watchAgainButton;
  }

  /**
   * Abstract, so whether setting the value refreshes the button depends on the implementation.
   */
  public abstract void setItem(@Nullable WatchAgainButtonAndroidViewModel item);

  @Nullable
  public WatchAgainButtonAndroidViewModel getItem() {
    return mItem;
  }

  /**
   * Abstract like setItem; the getter below returns whatever the implementation stored.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static ViewRelatedContentWatchAgainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRelatedContentWatchAgainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload that takes a root ends here with the watch-again layout.
    return ViewDataBinding.<ViewRelatedContentWatchAgainItemBinding>inflateInternal(inflater, R.layout.view_related_content_watch_again_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRelatedContentWatchAgainItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRelatedContentWatchAgainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false give a detached tree with no parent layout parameters.
    return ViewDataBinding.<ViewRelatedContentWatchAgainItemBinding>inflateInternal(inflater, R.layout.view_related_content_watch_again_item, null, false, component);
  }

  @NonNull
  public static ViewRelatedContentWatchAgainItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRelatedContentWatchAgainItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a view_related_content_watch_again_item tree for the cast to
    // hold.
    return (ViewRelatedContentWatchAgainItemBinding)bind(component, view, R.layout.view_related_content_watch_again_item);
  }
}
