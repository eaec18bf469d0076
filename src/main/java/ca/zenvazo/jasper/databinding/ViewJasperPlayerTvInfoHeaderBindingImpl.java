/*
 * Binds the TV player's info header layout to a JasperTvHeaderViewModel. The two setters each
 * store a variable, set a dirty bit and request a rebind. executeBindings then reads the bits,
 * pulls five child view models from the header view model and hands each to a binder together with
 * the lifecycle owner wrapper. mDirtyFlags, guarded by synchronizing on this, is the only state
 * the setters share with the binding pass, and any set bit rebinds every view.
 */
package ca.zenvazo.jasper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;

public class ViewJasperPlayerTvInfoHeaderBindingImpl extends ViewJasperPlayerTvInfoHeaderBinding  {

    /**
     * No included layouts are declared, so null is passed to mapBindings for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but get no bound value are mapped to their slot in the bindings
        // array here: info_header to slot 7 and info_header_tooltip to slot 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.info_header, 7);
        sViewsWithIds.put(R.id.info_header_tooltip, 8);
    }

    /**
     * mapBindings walks root and returns a 9-slot array, indices 0 to 8, which the private
     * constructor casts into the typed view fields.
     */
    public ViewJasperPlayerTvInfoHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewJasperPlayerTvInfoHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot mapBindings filled: slot 0 is the root ConstraintLayout,
        // slot 7 the info_header layout from sViewsWithIds. A local field count of 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // Bound views are found by tag during mapBindings; clearing the tags once the views are
        // held in fields leaves getTag free for other code.
        this.infoHeaderContainer.setTag(null);
        this.infoHeaderContentMainTitle.setTag(null);
        this.infoHeaderContentSchedule.setTag(null);
        this.infoHeaderContentSeriesSubtitle.setTag(null);
        this.infoHeaderLiveChannelLogoImage.setTag(null);
        this.infoHeaderLiveChannelLogoImageContainer.setTag(null);
        this.infoHeaderLiveChannelName.setTag(null);
        // Links this binding to root, so later lookups of the binding for that view find this
        // instance.
        setRootTag(root);
        // Sets the invalidate bit so the first pass binds every view even before any variable is
        // set; this also replaces the all-ones start value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x4 alone already passes the 0x7 mask in
                // executeBindings, so earlier bits need not be kept.
                mDirtyFlags = 0x4L;
        }
        // Called outside the lock; the scheduled pass runs executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. Only this binding's own flags are checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets callers that only know BR ids set a variable. An id this layout does not declare
        // returns false, and a value of the wrong type fails with ClassCastException in the cast.
        boolean variableSet = true;
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ca.zenvazo.jasper.viewmodels.player.info.JasperTvHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        // The field is written before the bit is set, so a pass started by that bit reads the new
        // wrapper.
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            // Bit 0x1 tracks the wrapper. OR keeps bits set by other setters until the next pass
            // clears them.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the bindable wrapper property, then schedules the pass that calls
        // executeBindings.
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.info.JasperTvHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 tracks the view model; the same store-then-flag order as the wrapper setter
            // applies.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A setter that runs while views are being
        // bound sets its bit again for a later pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass works on one pair of values.
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ca.zenvazo.jasper.viewmodels.player.info.JasperTvHeaderViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.ImageViewModel liveChannelLogoImageViewModel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel scheduleViewModel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel contentMainTitleViewModel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel liveChannelNameViewModel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel contentSeriesSubtitleViewModel = null;

        // 0x7 covers all three bits, so any change re-reads all five getters. For example,
        // setViewModel leaves 0x2, and 0x2 & 0x7 = 2, which is not 0; a new wrapper alone (0x1)
        // does the same.
        if ((dirtyFlags & 0x7L) != 0) {
                // read viewModel.getLiveChannelName()
                com.dralanor.trikot.viewmodels.LabelViewModel viewModelGetLiveChannelName = null;
                // read viewModel.getContentMainTitle()
                com.dralanor.trikot.viewmodels.LabelViewModel viewModelGetContentMainTitle = null;
                // read viewModel.getSchedule()
                com.dralanor.trikot.viewmodels.LabelViewModel viewModelGetSchedule = null;
                // read viewModel.getContentSeriesSubtitle()
                com.dralanor.trikot.viewmodels.LabelViewModel viewModelGetContentSeriesSubtitle = null;
                // read viewModel.getLiveChannelLogo()
                com.dralanor.trikot.viewmodels.ImageViewModel viewModelGetLiveChannelLogo = null;

                // With a null view model every getter is skipped and all five locals stay null, so
                // each binder below receives a null view model.
                if (viewModel != null) {
                    viewModelGetLiveChannelName = viewModel.getLiveChannelName();
                    viewModelGetContentMainTitle = viewModel.getContentMainTitle();
                    viewModelGetSchedule = viewModel.getSchedule();
                    viewModelGetContentSeriesSubtitle = viewModel.getContentSeriesSubtitle();
                    viewModelGetLiveChannelLogo = viewModel.getLiveChannelLogo();
                }

                liveChannelNameViewModel = viewModelGetLiveChannelName;
                contentMainTitleViewModel = viewModelGetContentMainTitle;
                scheduleViewModel = viewModelGetSchedule;
                contentSeriesSubtitleViewModel = viewModelGetContentSeriesSubtitle;
                liveChannelLogoImageViewModel = viewModelGetLiveChannelLogo;
        }
        // Same mask as above, so every view is rebound in each pass, each with the current
        // wrapper.
        if ((dirtyFlags & 0x7L) != 0) {
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.infoHeaderContentMainTitle, contentMainTitleViewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.infoHeaderContentSchedule, scheduleViewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.infoHeaderContentSeriesSubtitle, contentSeriesSubtitleViewModel, lifecycleOwnerWrapper);
            // The two trailing arguments are null. The logo image and its CardView container on
            // the next line are both driven by the same logo view model.
            com.dralanor.trikot.viewmodels.ImageViewModelBinder.bind(this.infoHeaderLiveChannelLogoImage, liveChannelLogoImageViewModel, lifecycleOwnerWrapper, null, null);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.infoHeaderLiveChannelLogoImageContainer, liveChannelLogoImageViewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.infoHeaderLiveChannelName, liveChannelNameViewModel, lifecycleOwnerWrapper);
        }
    }

    /**
     * With a local field count of 0 no observable field is registered, so false reports that
     * nothing changed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
