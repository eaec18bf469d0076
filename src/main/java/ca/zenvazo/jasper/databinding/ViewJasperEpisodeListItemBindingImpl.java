/*
 * Implements the episode list item binding: the root receives the whole
 * JasperEpisodeListItemViewModel, and six child views each receive one sub-view model. Setters
 * record a dirty bit and request a rebind. executeBindings then swaps the flags out under a lock
 * and reads the thumbnail, content name, selected indicator, content description, authentication
 * icon and duration from the view model. It hands each of these, with the lifecycle wrapper, to
 * ImageViewModelBinder, LabelViewModelBinder or bindViewModel. No id map is given, so every view
 * is found by its binding tag.
 */
package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;

/**
 * Binds R.layout.view_jasper_episode_list_item: the views tagged binding_N follow the view model, the others are reached by id.
 */
public class ViewJasperEpisodeListItemBindingImpl extends ViewJasperEpisodeListItemBinding {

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

    public ViewJasperEpisodeListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: slot 0 is the root and slots 1 to 6 are the tagged children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewJasperEpisodeListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 1 is the thumbnail, 2 the title, 3 the selected indicator, 4 the
        // description, 5 the lock image and 6 the duration, the same order the tags are cleared in
        // below.
        super(bindingComponent
            , root
            , 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.episodeItemThumbnail.setTag(null);
        this.episodeItemTitle.setTag(null);
        this.episodeItemSelectedIndicator.setTag(null);
        this.episodeItemDescription.setTag(null);
        this.episodeItemAuthenticationLock.setTag(null);
        this.episodeItemDuration.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops any 0x1 or 0x2 bit, which loses nothing because any bit
                // rebinds everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays true until executeBindings zeroes the flags, which also covers the time
                // before the first pass.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each matched id casts without a type check, so a value of the wrong class for that id
        // throws ClassCastException.
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeListItemViewModel) variable);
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
            // 0x1 is for the wrapper; setViewModel uses 0x2 and invalidateAll uses 0x4.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields exist (the count is 0), so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen inside one lock, so a concurrent setter's bit survives for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeListItemViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelThumbnail = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelContentName = null;
        com.dralanor.trikot.viewmodels.ViewModel viewModelSelectedIndicator = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelContentDescription = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelAuthenticationIcon = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelDuration = null;
        if ((dirtyFlags & 0x7L) != 0) {
                // A null view model leaves all six sub-view models null, and the binders below
                // then receive null.
                if (viewModel != null) {
                    viewModelThumbnail = viewModel.getThumbnail();
                    viewModelContentName = viewModel.getContentName();
                    viewModelSelectedIndicator = viewModel.getSelectedIndicator();
                    viewModelContentDescription = viewModel.getContentDescription();
                    viewModelAuthenticationIcon = viewModel.getAuthenticationIcon();
                    viewModelDuration = viewModel.getDuration();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ImageViewModelBinder.bind(this.episodeItemThumbnail, viewModelThumbnail, lifecycleOwnerWrapper, null, null);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.episodeItemTitle, viewModelContentName, lifecycleOwnerWrapper);
            // The selected indicator goes through bindViewModel as a generic ViewModel, the same
            // call used for the root.
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.episodeItemSelectedIndicator, viewModelSelectedIndicator, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.episodeItemDescription, viewModelContentDescription, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ImageViewModelBinder.bind(this.episodeItemAuthenticationLock, viewModelAuthenticationIcon, lifecycleOwnerWrapper, null, null);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.episodeItemDuration, viewModelDuration, lifecycleOwnerWrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
