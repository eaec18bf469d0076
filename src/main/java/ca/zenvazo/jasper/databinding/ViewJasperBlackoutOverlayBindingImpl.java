/*
 * Implements the blackout overlay binding. It maps four views, the root ConstraintLayout and three
 * views found by id, and passes the three id'd views to the parent constructor. With no variables,
 * setVariable returns true without storing anything, and executeBindings only clears the single
 * invalidate-all flag set during construction.
 */
package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;

public class ViewJasperBlackoutOverlayBindingImpl extends ViewJasperBlackoutOverlayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id is mapped to its slot in the bindings array; slot 0 is the root, so slots 1 to 3
    // hold the image, label and button.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.blackoutImage, 1);
    sViewsWithIds.put(R.id.blackoutFallbackLabel, 2);
    sViewsWithIds.put(R.id.backButton, 3);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // 0x1L: invalidate all
  private long mDirtyFlags = -1L;
  public ViewJasperBlackoutOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the array size: the root plus the three ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewJasperBlackoutOverlayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indices follow the sViewsWithIds table; for example, backButton is at index 3 because
    // R.id.backButton was put with the value 3.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout tag once mapping is done, then setRootTag stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Here the invalidate-all bit is 0x1 because there are no variables to take the lower bits.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so a rebind pass only resets the flags that hasPendingBindings reads.
      mDirtyFlags = 0;
    }
  }
}
