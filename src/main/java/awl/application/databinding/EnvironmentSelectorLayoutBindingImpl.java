/*
 * Implements the environment entry binding with a dirty-flag scheme. setData stores the
 * EnvironmentDetail and sets bit 0x1, while invalidateAll sets bit 0x2, and both schedule a
 * rebind. When the library later runs executeBindings, the flags are read and cleared under the
 * lock. If either bit was set, the environment name goes into the text view and the selected flag
 * goes to the image view's visibility adapter.
 */
package awl.application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import awl.application.R;

public class EnvironmentSelectorLayoutBindingImpl extends EnvironmentSelectorLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the divider is listed by id and is placed at index 3. Indices 0 to 2 hold the root,
        // the name text and the image, which mapBindings fills from the layout, as the casts in
        // the private constructor show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_divider, 3);
    }
    @NonNull
    private final android.widget.ImageView mboundView2;

    public EnvironmentSelectorLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, one slot per view indexed 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EnvironmentSelectorLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            );
        // Clears the tags on the bound views once mapBindings has collected them; setRootTag then
        // tags the root with this binding.
        this.environmentName.setTag(null);
        this.environmentSelectorLayout.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to fill both views even if setData is never called;
        // with no data the name becomes null and selected stays false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x2 alone still passes the 0x3 test in
                // executeBindings, so clearing 0x1 loses nothing.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the same id setData passes to notifyPropertyChanged. Any other id leaves the
        // binding untouched and returns false, and a variable of the wrong type throws
        // ClassCastException in the cast.
        if (3 == variableId) {
            setData((awl.application.profile.menu.EnvironmentDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable awl.application.profile.menu.EnvironmentDetail Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners for id 3, then requestRebind schedules executeBindings rather than
        // running it here.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed to super is 0), so
        // nothing reaching this method marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setData that arrives during this
            // pass sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataEnvironmentName = null;
        boolean dataSelected = false;
        awl.application.profile.menu.EnvironmentDetail data = mData;

        // 0x3 covers both the data bit and the invalidate bit; e.g. after setData the flags are
        // 0x1, and 0x1 & 0x3 = 1, so the views update.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the defaults above stand, so the name text is cleared and false
                // goes to the visibility adapter.
                if (data != null) {
                    // read data.selected
                    dataSelected = data.getSelected();
                    // read data.environmentName
                    dataEnvironmentName = data.getEnvironmentName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.environmentName, dataEnvironmentName);
            awl.application.util.BindingAdaptersKt.setVisibility(this.mboundView2, dataSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
