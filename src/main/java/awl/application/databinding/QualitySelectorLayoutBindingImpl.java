/*
 * Implements the quality selector binding by tracking which inputs changed in a bit set and
 * pushing VideoQualityDetail values into the views when the runtime executes pending bindings. Bit
 * 0x1 marks a new data value and bit 0x2 marks a full invalidation; setData and invalidateAll set
 * these bits under the object lock and request a rebind. executeBindings takes and clears the
 * bits, then sets the checkmark visibility and two texts when either bit was set.
 */
package awl.application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import awl.application.R;
import awl.application.profile.manage.settings.VideoQualityDetail;
import awl.application.util.BindingAdaptersKt;

public class QualitySelectorLayoutBindingImpl extends QualitySelectorLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps views that have an ID but no binding expression to their slot in the bindings array;
   * setting_divider takes slot 4, and mapBindings fills slots 0 to 3 from the layout's binding
   * tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.setting_divider, 4);
  }

  /**
   * Starts with all bits set so the binding counts as having pending work until the constructor's
   * invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;
  public QualitySelectorLayoutBindingImpl(
      @NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Allocates five slots, matching the indices 0 to 4 read by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private QualitySelectorLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (View) bindings[4]
        );

    // Clears the binding tags that mapBindings used to find these views; the divider is not
    // cleared because it was found by ID.
    this.imgCheckmark.setTag(null);
    this.qualityDescription.setTag(null);
    this.qualityName.setTag(null);
    this.qualitySelectorLayout.setTag(null);

    setRootTag(root);

    // Sets the full-invalidation bit and requests a rebind, so the views are filled at the next
    // binding pass even if setData is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing replaces any pending bits, which is harmless because 0x2
      // alone already triggers every view update below.
      mDirtyFlags = 0x2L;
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

  /**
   * Returns false for any other variable ID so callers can tell that this layout does not declare
   * it.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 3 is the generated id of the "data" variable
    if (3 == variableId) {
      setData((VideoQualityDetail) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable VideoQualityDetail Data) {
    this.mData = Data;
    synchronized(this) {
      // OR-ing keeps any invalidation bit still pending, and the lock pairs with the swap in
      // executeBindings so a set during a bind is not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  /**
   * Always reports no change, since the binding was built with zero observable local fields.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags in one locked step means a setData that arrives during this
    // pass sets fresh bits and causes another rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean dataSelected = false;
    String dataDescription = null;
    String dataName = null;
    VideoQualityDetail data = mData;

    // The mask 0x3 covers both bits, so either a new data value (0x1) or a full invalidation (0x2)
    // refreshes the views.
    if ((dirtyFlags & 0x3L) != 0) {
        // When data is null the defaults remain: selected stays false, so the checkmark is updated
        // as not selected, and both texts are set to null.
        if (data != null) {
          // read data.selected
          dataSelected = data.getSelected();
          // read data.description
          dataDescription = data.getDescription();
          // read data.name
          dataName = data.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdaptersKt.setVisibility(this.imgCheckmark, dataSelected);
      TextViewBindingAdapter.setText(this.qualityDescription, dataDescription);
      TextViewBindingAdapter.setText(this.qualityName, dataName);
    }
  }
}
