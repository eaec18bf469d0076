/*
 * Binds the TV blackout overlay. It pulls the fallback label and background image from the view
 * model and hands each to its binder together with the lifecycle wrapper. Changes are tracked in a
 * three-bit dirty mask: 0x1 for the wrapper, 0x2 for the view model and 0x4 for a full refresh.
 * Setters set a bit and request a rebind. executeBindings snapshots and clears the mask under the
 * object lock, then rebinds both views if any bit was set.
 */
package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.viewmodels.player.blackout.JasperTvBlackoutOverlayViewModel;

import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.ImageViewModelBinder;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public class ViewJasperTvBlackoutOverlayBindingImpl extends ViewJasperTvBlackoutOverlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view is found by its binding tag, so there is no id-to-slot table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewJasperTvBlackoutOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // 3 slots: 0 is the root ConstraintLayout, 1 is the image and 2 is the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewJasperTvBlackoutOverlayBindingImpl(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // The cast order must follow the slot numbers: slot 2 goes to the label and slot 1 to the
        // image.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.blackoutFallbackLabel.setTag(null);
        this.blackoutImage.setTag(null);
        // The root container is kept privately and only has its tag cleared; no data is bound to
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a full first pass so both views are bound once, even with a null view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces the all-ones starting value. 0x4 lies within the 0x7 test
                // in executeBindings, so a rebind still happens.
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
        // Returns false for any other id. A wrong non-null type fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((JasperTvBlackoutOverlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            // The mask is changed under the lock shared with executeBindings, so a concurrent
            // snapshot cannot drop this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    public void setViewModel(@Nullable JasperTvBlackoutOverlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together means a bit set after this point waits for the next
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        JasperTvBlackoutOverlayViewModel viewModel = mViewModel;
        // These start as null, so a null view model sends null to both binders.
        LabelViewModel viewModelFallbackLabel = null;
        ImageViewModel viewModelBackgroundImage = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // The null guard avoids dereferencing a missing view model; both children are read
                // from the same instance in one pass.
                if (viewModel != null) {
                    // read viewModel.fallbackLabel
                    viewModelFallbackLabel = viewModel.getFallbackLabel();
                    // read viewModel.backgroundImage
                    viewModelBackgroundImage = viewModel.getBackgroundImage();
                }
        }
        // The test uses the same 0x7 mask as above, so both binders run on any change. For
        // example, setLifecycleOwnerWrapper alone gives 0x1, and 0x1 & 0x7 = 1, so the label and
        // image are rebound with the new wrapper.
        if ((dirtyFlags & 0x7L) != 0) {

            LabelViewModelBinder.bind(this.blackoutFallbackLabel, viewModelFallbackLabel, lifecycleOwnerWrapper);
            // Passes null for the binder's last two parameters.
            ImageViewModelBinder.bind(this.blackoutImage, viewModelBackgroundImage, lifecycleOwnerWrapper, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
