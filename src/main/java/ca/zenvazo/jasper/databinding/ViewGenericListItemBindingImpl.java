/*
 * Implements the generic list item binding, whose only tracked view is the root ConstraintLayout.
 * The constructor maps views from the inflated tree, clears the root's tag, stores this binding on
 * the root and calls invalidateAll, which sets the invalidate-all flag and requests a rebind.
 * setVariable routes each variable by its BR id to one of the two setters, and those setters only
 * store the value. executeBindings clears the dirty flags without touching any view, so
 * hasPendingBindings returns false after the first rebind pass.
 */
package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.BR;

public class ViewGenericListItemBindingImpl extends ViewGenericListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // 0x1L: lifecycleOwnerWrapper, 0x2L: viewModel, 0x4L: invalidate all
  private long mDirtyFlags = -1L;
  public ViewGenericListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 1 sizes the bindings array for the root alone at index 0; both the include and
    // id tables are null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ViewGenericListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The layout tag has served its purpose in mapBindings, so it is cleared; setRootTag then
    // records this binding on the root so a later bind(view) call can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment, not OR, replaces any partial flags with the single invalidate-all bit
      // 0x4.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag counts as pending, including the -1 starting value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Example: setVariable(BR.viewModel, vm) takes the second branch and returns true; an unknown
    // id returns false and changes nothing, and a value of the wrong type throws
    // ClassCastException at the cast.
    if (BR.lifecycleOwnerWrapper == variableId) {
      setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.dralanor.trikot.viewmodels.ViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
    this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
  }
  @Override
  public void setViewModel(@Nullable com.dralanor.trikot.viewmodels.ViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, no observable field is registered, so no field change can
    // trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears pending state under the same lock that invalidateAll uses.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
