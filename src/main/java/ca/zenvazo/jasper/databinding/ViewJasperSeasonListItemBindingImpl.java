/*
 * Drives the season list item by storing two variables and later binding three views from them.
 * Each setter raises its own bit in mDirtyFlags and asks for a rebind. executeBindings then reads
 * both fields, pulls the season name and selected icon from the view model, and hands each one to
 * its binder together with the wrapper. Every method touches mDirtyFlags under the instance lock,
 * using bit 0x1 for the wrapper, 0x2 for the view model and 0x4 for a full invalidate. The id
 * table is null, so the three views are found only by their binding tags, in slots 0 to 2.
 */
package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;

/**
 * Binds R.layout.view_jasper_season_list_item: the views tagged binding_N follow the view model, the others are reached by id.
 */
public class ViewJasperSeasonListItemBindingImpl extends ViewJasperSeasonListItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public ViewJasperSeasonListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root container at 0, title at 1 and selected icon at 2, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewJasperSeasonListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent
            , root
            , 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags from the three tag-found views once the walk has placed them.
        this.seasonItemContainer.setTag(null);
        this.seasonItemTitle.setTag(null);
        this.seasonItemSelectedIcon.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 after the all-ones field initializer has run. This ensures the first pass
        // binds everything even if no variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true only for the two known ids. A variable of the wrong type fails the cast
        // with ClassCastException.
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ca.zenvazo.jasper.viewmodels.player.episodes.JasperSeasonListItemViewModel) variable);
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
            // OR keeps bits that are already pending. Setting the wrapper and then the view model
            // before one pass gives 0x3, and a single pass covers both.
            mDirtyFlags |= 0x1L;
        }
        // The field is assigned before observers are told, so a listener calling the getter
        // already sees the new value.
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.episodes.JasperSeasonListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
            // Flags are copied and cleared inside the lock. A setter that runs during this pass
            // raises a fresh bit and gets another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ca.zenvazo.jasper.viewmodels.player.episodes.JasperSeasonListItemViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelSeasonName = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelSelectedIcon = null;
        // Mask 0x7 covers all three bits, so any change rebinds every view. For example, flags 0x6
        // after invalidateAll plus setViewModel pass this test just as 0x1 alone would.
        if ((dirtyFlags & 0x7L) != 0) {
                // With no view model, both child models stay null and the binders below receive
                // null.
                if (viewModel != null) {
                    viewModelSeasonName = viewModel.getSeasonName();
                    viewModelSelectedIcon = viewModel.getSelectedIcon();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Uses the same mask as the reads above, so the reads and these binds always run
            // together. The container gets the whole view model, while the title and icon get its
            // child models.
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.seasonItemContainer, viewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.seasonItemTitle, viewModelSeasonName, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ImageViewModelBinder.bind(this.seasonItemSelectedIcon, viewModelSelectedIcon, lifecycleOwnerWrapper, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
