/*
 * Binds the skip banner. It holds a lifecycle owner wrapper and a skip view model, and records
 * each change as a dirty bit. On the next pass it hands the view model's image and message label
 * to their binders, and the whole view model to the root container. Any set bit makes all three
 * binders run. With no observed fields, only the two setters and invalidateAll start a pass.
 */
package ca.zenvazo.jasper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zenvazo.jasper.BR;

public class ViewJasperCastSkipBannerBindingImpl extends ViewJasperCastSkipBannerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nothing is included and no view is found by plain id; the three views are mapped into
        // slots 0 (root), 1 (label) and 2 (image).
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewJasperCastSkipBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, matching the root, label and image that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewJasperCastSkipBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags the three views carried for mapping.
        this.bannerSkipViewImage.setTag(null);
        this.bannerSkipViewLabel.setTag(null);
        this.castSkipBannerRoot.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to the full-refresh bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside mask 0x7, so a full refresh runs every binder.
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
        // Unknown ids return false without touching state; an object of the wrong type fails in
        // the cast.
        boolean variableSet = true;
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ca.zenvazo.jasper.viewmodels.cast.skip.JasperCastSkipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            // Sets bit 0x1. executeBindings tests only the combined mask 0x7, so a wrapper change
            // rebinds all three views, just as a view model change does.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.cast.skip.JasperCastSkipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no field change can affect this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen under one lock, so a setter call during this pass sets a
            // new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ca.zenvazo.jasper.viewmodels.cast.skip.JasperCastSkipViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelMessageLabel = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelSkipImage = null;

        // Example: after setViewModel alone the flags are 0x2, and 0x2 & 0x7 = 0x2, so the reads
        // and binders below run. A pass with flags 0 does nothing.
        long dirtyFlagsOrNot0x7 = dirtyFlags & 0x7L;
        if (dirtyFlagsOrNot0x7 != 0) {
            // A null view model leaves both locals null, and each binder is then called with null
            // for its model.
            if (viewModel != null) {
                // read viewModel.skipImage
                viewModelSkipImage = viewModel.getSkipImage();
                // read viewModel.messageLabel
                viewModelMessageLabel = viewModel.getMessageLabel();
            }
        }

        if ((dirtyFlagsOrNot0x7) != 0) {
            // The image binder gets the image model and the wrapper, with two further arguments
            // passed as null. The root receives the whole view model rather than one of its parts.
            com.dralanor.trikot.viewmodels.ImageViewModelBinder.bind(this.bannerSkipViewImage, viewModelSkipImage, lifecycleOwnerWrapper, null, null);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.bannerSkipViewLabel, viewModelMessageLabel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.castSkipBannerRoot, viewModel, lifecycleOwnerWrapper);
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
