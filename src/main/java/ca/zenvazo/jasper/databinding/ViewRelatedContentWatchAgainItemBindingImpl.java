/*
 * Binds a watch-again item view model to a constraint layout that holds a text label and an image
 * button. Setting the item or the lifecycle owner wrapper sets a dirty bit and requests a rebind.
 * executeBindings then takes a snapshot of the bits and clears them under the object lock, reads
 * the label and button view models from the item, and hands them to LabelViewModelBinder and
 * ButtonViewModelBinder together with the wrapper. Bit 0x1 marks the item, 0x2 the wrapper and 0x4
 * a full invalidation.
 */
package ca.zenvazo.jasper.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.BR;

import com.dralanor.trikot.viewmodels.ButtonViewModelBinder;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;

public class ViewRelatedContentWatchAgainItemBindingImpl extends ViewRelatedContentWatchAgainItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView labelView;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewRelatedContentWatchAgainItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 3 views, and the private constructor casts them by index: 0 is the
        // root layout, 1 the button and 2 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewRelatedContentWatchAgainItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; none are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags are cleared once mapBindings has used them to find the views.
        this.rootLayout.setTag(null);
        this.labelView = (android.widget.TextView) bindings[2];
        this.labelView.setTag(null);
        this.watchAgainButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing any pending bits with 0x4; because
                // executeBindings tests the whole 0x7 mask, any bit still rebinds everything.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave the binding untouched and return false, so the caller can tell that
        // the variable was not accepted.
        if (BR.item == variableId) {
            setItem((ca.zenvazo.jasper.common.ui.binding.WatchAgainButtonAndroidViewModel) variable);
        }
        else if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(ca.zenvazo.jasper.common.ui.binding.WatchAgainButtonAndroidViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set before requestRebind so that the scheduled pass sees the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwnerWrapper(com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a setter that runs after this
            // point sets fresh bits and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.zenvazo.jasper.common.ui.binding.WatchAgainButtonAndroidViewModel item = mItem;
        com.dralanor.trikot.viewmodels.ButtonViewModel itemButtonViewModel = null;
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.dralanor.trikot.viewmodels.LabelViewModel itemLabelViewModel = null;

        // Both blocks test 0x7, so any change rebinds both views; for example, flags 0x2 (only the
        // wrapper changed) still re-read both view models from the item.
        if ((dirtyFlags & 0x7L) != 0) {


                // A null item leaves both view models null, and those nulls are passed on to the
                // binders.
                if (item != null) {
                    itemButtonViewModel = item.getButtonViewModel();
                    itemLabelViewModel = item.getLabelViewModel();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

                LabelViewModelBinder.bind(this.labelView, itemLabelViewModel, lifecycleOwnerWrapper);
                ButtonViewModelBinder.bind(this.watchAgainButton, itemButtonViewModel, lifecycleOwnerWrapper);
        }

    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): lifecycleOwnerWrapper
        flag 2 (0x4L): null
    flag mapping end*/
}
