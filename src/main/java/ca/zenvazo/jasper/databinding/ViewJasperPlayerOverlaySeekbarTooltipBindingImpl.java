/*
 * Keeps the tooltip's three views in step with two inputs, a view model and a lifecycle owner
 * wrapper. Each setter stores its value, sets its own dirty bit and schedules a rebind.
 * executeBindings then takes and clears the bits under the lock and rebinds all three views
 * whenever any bit is set. invalidateAll uses a third bit, so a forced refresh runs the same path
 * even when neither input changed.
 */
package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarTooltipViewModel;

import com.dralanor.trikot.viewmodels.HiddenVisibility;
import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.ImageViewModelBinder;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

public class ViewJasperPlayerOverlaySeekbarTooltipBindingImpl extends ViewJasperPlayerOverlaySeekbarTooltipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings places views by their binding tags rather than by
        // id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewJasperPlayerOverlaySeekbarTooltipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the wrapper, 1 the thumbnail, 2 the elapsed-time label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewJasperPlayerOverlaySeekbarTooltipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (LinearLayoutCompat) bindings[0]
            );
        // Clears the tags mapBindings used to place each view; setRootTag then links the root to
        // this binding.
        this.elapsedTime.setTag(null);
        this.thumbnailIcon.setTag(null);
        this.tooltipWrapper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh without claiming that either variable changed.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false only for an id that is neither of the two known variables, so callers can
        // tell that the value was ignored.
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((JasperSeekBarTooltipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        // The value is stored before the bit is set, so a pass that sees the bit also sees the new
        // value.
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the property changed, then asks for a rebind.
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable JasperSeekBarTooltipViewModel ViewModel) {
        // Same order as the other setter: store the value, set bit 0x2, notify observers, request
        // a rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change is handled and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy, then clear under the lock; a setter that runs during this pass sets a fresh
            // bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep this pass consistent even if a setter replaces a field while it runs.
        LifecycleOwnerWrapper LifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        JasperSeekBarTooltipViewModel ViewModel = mViewModel;
        LabelViewModel viewModelCurrentTimeLabel = null;
        ImageViewModel viewModelThumbnailImage = null;

        // 0x7 covers all three bits, e.g. setViewModel alone leaves 0x2, and 0x2 & 0x7 is
        // non-zero, so the view model is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves both locals null, and the binders below receive null.
                if (ViewModel != null) {
                    // read viewModel.currentTimeLabel
                    viewModelCurrentTimeLabel = ViewModel.getCurrentTimeLabel();
                    // read viewModel.thumbnailImage
                    viewModelThumbnailImage = ViewModel.getThumbnailImage();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The same test as above, so every change rebinds all three views together, not only
            // the one whose input changed.
            LabelViewModelBinder.bind(this.elapsedTime, viewModelCurrentTimeLabel, LifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.thumbnailIcon, viewModelThumbnailImage, LifecycleOwnerWrapper, null, null);
            // The wrapper is bound to the whole view model, with INVISIBLE given as its hidden
            // visibility, rather than to one of its properties.
            ViewModelBinderKt.bindViewModel(this.tooltipWrapper, ViewModel, HiddenVisibility.INVISIBLE, LifecycleOwnerWrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
