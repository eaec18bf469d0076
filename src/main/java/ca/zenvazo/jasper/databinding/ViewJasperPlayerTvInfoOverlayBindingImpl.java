/*
 * Binds the TV player info overlay layout to a JasperInfoOverlayViewModel. The setters store a
 * variable, set a dirty bit and request a rebind. executeBindings then reads eleven child view
 * models, passes each with the lifecycle owner wrapper to a label or image binder, and binds the
 * overlay view model itself to the panel view. Five bound views have no public field and are held
 * only in private fields here. mDirtyFlags, guarded by synchronizing on this, is the only state
 * the setters share with the pass.
 */
package ca.zenvazo.jasper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;

public class ViewJasperPlayerTvInfoOverlayBindingImpl extends ViewJasperPlayerTvInfoOverlayBinding  {

    /**
     * No included layouts are declared.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // content_characteristics_view gets no bound value and is found by id. It takes slot 13,
        // after the bound views in slots 0 to 12.
        sViewsWithIds.put(R.id.content_characteristics_view, 13);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings returns 14 slots, indices 0 to 13.
     */
    public ViewJasperPlayerTvInfoOverlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewJasperPlayerTvInfoOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the slots: 0 is the root ConstraintLayout and 1 the panel. 2 is the
        // channel name and 3 the logo. 4, 5 and 6 are the title, series subtitle and schedule, 8
        // is the first air date, and 13 is the id-only characteristics view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only on views found by tag; contentCharacteristicsView was found by id
        // and is left untouched.
        this.contentMainTitle.setTag(null);
        this.contentSchedule.setTag(null);
        this.contentSeriesSubtitle.setTag(null);
        this.firstAirDate.setTag(null);
        this.infoHeaderLiveChannelLogoImage.setTag(null);
        this.infoOverlayPanelView.setTag(null);
        this.infoOverlayRootView.setTag(null);
        this.liveChannelName.setTag(null);
        // The five private views are taken from their slots and have their tags cleared in the
        // same way.
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag links this binding to root. invalidateAll then sets 0x4 so the first pass
        // fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any earlier bits. 0x4 alone is enough to make the next pass
                // bind everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending whenever any of the three bits is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a BR id to its typed setter. An unknown id returns false, and a value of the
        // wrong type fails in the cast.
        boolean variableSet = true;
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ca.zenvazo.jasper.viewmodels.player.info.JasperInfoOverlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        // Stored before bit 0x1 is set, so the pass that bit triggers sees the new wrapper.
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the bindable wrapper property before the rebind is scheduled.
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.info.JasperInfoOverlayViewModel ViewModel) {
        // Same order as above, with bit 0x2 for the view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps bits set by a concurrent setter for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once, so every binder in this pass gets the same wrapper and view
        // model.
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ca.zenvazo.jasper.viewmodels.player.info.JasperInfoOverlayViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelGetLiveChannelLogo = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelLiveChannelName = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelAgvotCode = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelContentDuration = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelContentDescription = null;
        com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel viewModelThumbnailImage = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelContentMainTitle = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelSchedule = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelQfrCode = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelContentSeriesSubtitle = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelFirstAirDate = null;

        // Any of the three bits re-reads all eleven getters. A new wrapper alone (0x1 & 0x7 = 1)
        // still does.
        if ((dirtyFlags & 0x7L) != 0) {
                // read viewModel.getLiveChannelLogo()
                com.dralanor.trikot.viewmodels.ImageViewModel viewModelGetLiveChannelLogo1 = null;
                // read viewModel.getLiveChannelName()
                com.dralanor.trikot.viewmodels.LabelViewModel viewModelGetLiveChannelName = null;
                // read viewModel.getAgvotCode()
                com.dralanor.trikot.viewmodels.LabelViewModel viewModelGetAgvotCode = null;
                // read viewModel.getContentDuration()
                com.dralanor.trikot.viewmodels.LabelViewModel viewModelGetContentDuration = null;
                // read viewModel.getContentDescription()
                com.dralanor.trikot.viewmodels.LabelViewModel viewModelGetContentDescription = null;
                // read viewModel.getThumbnailImage()
                com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel viewModelGetThumbnailImage = null;
                // read viewModel.getContentMainTitle()
                com.dralanor.trikot.viewmodels.LabelViewModel viewModelGetContentMainTitle = null;
                // read viewModel.getSchedule()
                com.dralanor.trikot.viewmodels.LabelViewModel viewModelGetSchedule = null;
                // read viewModel.getQfrCode()
                com.dralanor.trikot.viewmodels.LabelViewModel viewModelGetQfrCode = null;
                // read viewModel.getContentSeriesSubtitle()
                com.dralanor.trikot.viewmodels.LabelViewModel viewModelGetContentSeriesSubtitle = null;
                // read viewModel.getFirstAirDate()
                com.dralanor.trikot.viewmodels.LabelViewModel viewModelGetFirstAirDate = null;

                // A null view model skips all eleven getters, so every local stays null and each
                // binder below gets null.
                if (viewModel != null) {
                    viewModelGetLiveChannelLogo1 = viewModel.getLiveChannelLogo();
                    viewModelGetLiveChannelName = viewModel.getLiveChannelName();
                    viewModelGetAgvotCode = viewModel.getAgvotCode();
                    viewModelGetContentDuration = viewModel.getContentDuration();
                    viewModelGetContentDescription = viewModel.getContentDescription();
                    viewModelGetThumbnailImage = viewModel.getThumbnailImage();
                    viewModelGetContentMainTitle = viewModel.getContentMainTitle();
                    viewModelGetSchedule = viewModel.getSchedule();
                    viewModelGetQfrCode = viewModel.getQfrCode();
                    viewModelGetContentSeriesSubtitle = viewModel.getContentSeriesSubtitle();
                    viewModelGetFirstAirDate = viewModel.getFirstAirDate();
                }

                viewModelGetLiveChannelLogo = viewModelGetLiveChannelLogo1;
                viewModelLiveChannelName = viewModelGetLiveChannelName;
                viewModelAgvotCode = viewModelGetAgvotCode;
                viewModelContentDuration = viewModelGetContentDuration;
                viewModelContentDescription = viewModelGetContentDescription;
                viewModelThumbnailImage = viewModelGetThumbnailImage;
                viewModelContentMainTitle = viewModelGetContentMainTitle;
                viewModelSchedule = viewModelGetSchedule;
                viewModelQfrCode = viewModelGetQfrCode;
                viewModelContentSeriesSubtitle = viewModelGetContentSeriesSubtitle;
                viewModelFirstAirDate = viewModelGetFirstAirDate;
        }
        // Same mask, so all twelve bind calls run together in each pass.
        if ((dirtyFlags & 0x7L) != 0) {
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.contentMainTitle, viewModelContentMainTitle, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.contentSchedule, viewModelSchedule, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.contentSeriesSubtitle, viewModelContentSeriesSubtitle, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.firstAirDate, viewModelFirstAirDate, lifecycleOwnerWrapper);
            // The logo image is bound with null for the two trailing arguments, like the thumbnail
            // below.
            com.dralanor.trikot.viewmodels.ImageViewModelBinder.bind(this.infoHeaderLiveChannelLogoImage, viewModelGetLiveChannelLogo, lifecycleOwnerWrapper, null, null);
            // The panel receives the whole overlay view model, not one of its children.
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.infoOverlayPanelView, viewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.liveChannelName, viewModelLiveChannelName, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.mboundView10, viewModelQfrCode, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.mboundView11, viewModelAgvotCode, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.mboundView12, viewModelContentDescription, lifecycleOwnerWrapper);
            // The thumbnail getter returns a MutableImageViewModel, which goes to the same image
            // binder as the logo.
            com.dralanor.trikot.viewmodels.ImageViewModelBinder.bind(this.mboundView7, viewModelThumbnailImage, lifecycleOwnerWrapper, null, null);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.mboundView9, viewModelContentDuration, lifecycleOwnerWrapper);
        }
    }

    /**
     * No observable fields are registered, since the local field count is 0, so false reports no
     * change.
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
