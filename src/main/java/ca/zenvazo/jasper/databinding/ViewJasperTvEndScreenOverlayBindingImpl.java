/*
 * Connects the TV end screen layout to its view model. setLifecycleOwnerWrapper and setViewModel
 * each store their value, OR a bit into mDirtyFlags under the instance lock, and request a rebind;
 * invalidateAll replaces the flags with 0x4. executeBindings takes and clears the flags, reads
 * five child models from the view model, and passes each one with the wrapper to an image, image
 * button or label binder. The id table is null, so all six views, root included, are found by
 * binding tag.
 */
package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;

/**
 * Binds R.layout.view_jasper_tv_end_screen_overlay: the views tagged binding_N follow the view model, the others are reached by id.
 */
public class ViewJasperTvEndScreenOverlayBindingImpl extends ViewJasperTvEndScreenOverlayBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewJasperTvEndScreenOverlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, background 1, back button 2, replay button 3, back tooltip 4 and
        // replay tooltip 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewJasperTvEndScreenOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is back, background, replay, back tooltip, replay tooltip, so the
        // slot numbers here are not ascending.
        super(bindingComponent
            , root
            , 0
            , (ca.zenvazo.jasper.common.ui.JasperTvImageButton) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (ca.zenvazo.jasper.common.ui.JasperTvImageButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Every tag-found view, root included, has its binding tag cleared.
        this.mboundView0.setTag(null);
        this.backgroundImage.setTag(null);
        this.backButton.setTag(null);
        this.replayButton.setTag(null);
        this.tooltipBack.setTag(null);
        this.tooltipReplay.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones value becomes 0x4 before any pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits, since 0x4 already forces every binding in the next
                // pass.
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
        // Matches the two known variable ids and returns false for any other, leaving state
        // untouched. A wrong type fails the cast with ClassCastException.
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ca.zenvazo.jasper.viewmodels.player.JasperTvEndScreenViewModel) variable);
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
            // Bit 0x1 marks the wrapper. OR keeps a pending 0x2 or 0x4.
            mDirtyFlags |= 0x1L;
        }
        // The field is assigned before observers are told, so a listener reading
        // getLifecycleOwnerWrapper sees the new value.
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.JasperTvEndScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model. Set together with 0x1 before a pass, the flags become
            // 0x3 and one pass handles both.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            dirtyFlags = mDirtyFlags;
            // Swapping the flags out under the lock means a set made during this pass schedules
            // its own pass instead of being cleared unseen.
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ca.zenvazo.jasper.viewmodels.player.JasperTvEndScreenViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelBackgroundImage = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelBackButton = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelReplayButton = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelBackButtonTooltip = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelReplayButtonTooltip = null;
        // Any of the three bits selects this branch. For example, flags 0x2 from setViewModel
        // alone give 0x2 & 0x7 = 0x2, which is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {
                // Without a view model all five child models stay null, and null is still passed
                // to every binder below.
                if (viewModel != null) {
                    viewModelBackgroundImage = viewModel.getBackgroundImage();
                    viewModelBackButton = viewModel.getBackButton();
                    viewModelReplayButton = viewModel.getReplayButton();
                    viewModelBackButtonTooltip = viewModel.getBackButtonTooltip();
                    viewModelReplayButtonTooltip = viewModel.getReplayButtonTooltip();
                }
        }
        // All five binds run together whenever any bit is set, so a wrapper change alone also
        // rebinds every view with the current models.
        if ((dirtyFlags & 0x7L) != 0) {
            com.dralanor.trikot.viewmodels.ImageViewModelBinder.bind(this.backgroundImage, viewModelBackgroundImage, lifecycleOwnerWrapper, null, null);
            ca.zenvazo.jasper.common.ui.binding.ImageButtonBinder.bind(this.backButton, viewModelBackButton, lifecycleOwnerWrapper);
            ca.zenvazo.jasper.common.ui.binding.ImageButtonBinder.bind(this.replayButton, viewModelReplayButton, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.tooltipBack, viewModelBackButtonTooltip, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.tooltipReplay, viewModelReplayButtonTooltip, lifecycleOwnerWrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
