/*
 * Binds the up-next banner. It keeps a lifecycle owner wrapper and an up-next view model, and
 * marks a dirty bit on each change. On the next pass it binds the view model's title, content and
 * episode labels to the three text views, and its play and stop button models to the two image
 * buttons. The whole view model goes to the root container. Every binder runs whenever any bit is
 * set, while the controls container is only held as a field.
 */
package ca.zenvazo.jasper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;

public class ViewJasperCastUpNextBannerBindingImpl extends ViewJasperCastUpNextBannerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The controls container is the one view found by its id, and it goes into slot 6; the
        // other six views fill slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.controls_container, 6);
    }

    public ViewJasperCastUpNextBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 title, 2 content, 3 episode, 4 play button, 5 stop button, 6
        // controls container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewJasperCastUpNextBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: content comes
        // from slot 2, episode from 3 and title from 1. With zero local fields, nothing is
        // observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            );
        // Tags are cleared on the six mapped views; the controls container, found by id, is left
        // as it is.
        this.bannerContentLabel.setTag(null);
        this.bannerEpisodeLabel.setTag(null);
        this.bannerTitleLabel.setTag(null);
        this.castUpNextBannerRoot.setTag(null);
        this.playNextContentButton.setTag(null);
        this.stopNextContentButton.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-refresh bit 0x4 and schedules the
        // first bind.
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
            // Only this binding's own bits count, since there are no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false and change nothing; an object of the wrong type fails in the
        // cast.
        boolean variableSet = true;
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ca.zenvazo.jasper.viewmodels.cast.upnext.JasperCastUpNextViewModel) variable);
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
            // Bit 0x1 is for the wrapper and bit 0x2 below is for the view model. Both fall inside
            // mask 0x7, so either change rebinds all six bound views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.cast.upnext.JasperCastUpNextViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under one lock, so a setter called while this pass runs sets a fresh
            // bit and requests another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ca.zenvazo.jasper.viewmodels.cast.upnext.JasperCastUpNextViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelEpisodeLabel = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelStopButton = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelTitleLabel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelContentLabel = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelPlayButton = null;

        // Example: flags 0x4 after invalidateAll give 0x4 & 0x7 = 0x4, so all five reads and all
        // six binder calls run. Flags 0 skip both blocks.
        long dirtyFlagsOrNot0x7 = dirtyFlags & 0x7L;
        if (dirtyFlagsOrNot0x7 != 0) {
            // With a null view model all five locals stay null, and every binder receives null for
            // its model.
            if (viewModel != null) {
                // read viewModel.stopButton
                viewModelStopButton = viewModel.getStopButton();
                // read viewModel.contentLabel
                viewModelContentLabel = viewModel.getContentLabel();
                // read viewModel.episodeLabel
                viewModelEpisodeLabel = viewModel.getEpisodeLabel();
                // read viewModel.titleLabel
                viewModelTitleLabel = viewModel.getTitleLabel();
                // read viewModel.playButton
                viewModelPlayButton = viewModel.getPlayButton();
            }
        }

        if ((dirtyFlagsOrNot0x7) != 0) {
            // Each text view gets its label model with the wrapper, the root gets the whole view
            // model, and the play and stop buttons get their button models.
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.bannerContentLabel, viewModelContentLabel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.bannerEpisodeLabel, viewModelEpisodeLabel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.bannerTitleLabel, viewModelTitleLabel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.castUpNextBannerRoot, viewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.playNextContentButton, viewModelPlayButton, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.stopNextContentButton, viewModelStopButton, lifecycleOwnerWrapper);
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
