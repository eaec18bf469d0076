/*
 * Binds the languages overlay layout to a JasperLanguageOverlayViewModel and a
 * LifecycleOwnerWrapper. Setting either variable raises a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the instance lock, reads the view model's
 * title, icon, close button, audio and caption labels and text-track list, and hands each to a
 * trikot binder along with the wrapper. The constructor maps the layout's 11 views, clears their
 * tags and calls invalidateAll, so one full binding pass runs before any variable is set.
 */
package ca.zenvazo.jasper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.language.JasperTrackListViewModel;

import com.dralanor.trikot.viewmodels.ButtonViewModel;
import com.dralanor.trikot.viewmodels.ButtonViewModelBinder;
import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.ImageViewModelBinder;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.ListViewModel;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

public class ViewJasperLanguagesMenuBindingImpl extends ViewJasperLanguagesMenuBinding {

    /**
     * No included layouts, so mapBindings gets null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have IDs but no binding expressions go to slots 7 to 10 of the bindings
        // array. Slots 0 to 6 are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.language_overlay_panel_view, 7);
        sViewsWithIds.put(R.id.titleContainer, 8);
        sViewsWithIds.put(R.id.audioOptions, 9);
        sViewsWithIds.put(R.id.ccOptions, 10);
    }

    public ViewJasperLanguagesMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 11 covers slots 0 to 10, which the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewJasperLanguagesMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order. Slot 0 is the root, 9
        // and 10 are the two RecyclerViews, and 7 and 8 are the panel and title containers. The 0
        // means no observable fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags on the seven views that executeBindings writes to.
        this.audioTitle.setTag(null);
        this.ccTitle.setTag(null);
        this.closeButton.setTag(null);
        this.languagesOverlayRootView.setTag(null);
        this.separator.setTag(null);
        this.title.setTag(null);
        this.titleIcon.setTag(null);
        setRootTag(root);
        // Sets flag 0x4, so the first pass falls inside the 0x7 mask and binds every view with
        // null models.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so it replaces any pending bits. That
                // loses nothing, because executeBindings rebinds all views whenever any bit is
                // set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit means a pass is still due. No child bindings are checked.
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
        // Unknown IDs leave variableSet false. A value of the wrong type throws ClassCastException
        // at the cast.
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ca.zenvazo.jasper.viewmodels.player.language.JasperLanguageOverlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        // The field is stored before the flag is raised, so the pass that the flag triggers reads
        // the new wrapper.
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.language.JasperLanguageOverlayViewModel ViewModel) {
        // Same order as the wrapper setter. A null view model is accepted and clears every bound
        // view model.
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
        // The flags are copied and zeroed in one locked step. A setter that runs during binding
        // raises a fresh bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once, so the whole pass uses one consistent pair even if a
        // setter runs meanwhile.
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapperPresenterName = mLifecycleOwnerWrapper;
        ca.zenvazo.jasper.viewmodels.player.language.JasperLanguageOverlayViewModel viewModelPresenterName = mViewModel;
        // The 0x7 mask covers all three flags, and every view is rebound no matter which bit is
        // set. For example, after only setLifecycleOwnerWrapper the flags are 0x1, 0x1 & 0x7 = 1,
        // and the labels, button and icon are all bound again.
        if ((dirtyFlags & 0x7L) != 0) {
            LabelViewModel closedCaptionsTitle = null;
            ButtonViewModel closeButton = null;
            LabelViewModel overlayTitle = null;
            LabelViewModel audioTitle = null;
            JasperTrackListViewModel trackListViewModel = null;
            ImageViewModel titleIcon = null;
            // With no view model, every child model stays null and each binder receives null.
            if (viewModelPresenterName != null) {
                closedCaptionsTitle = viewModelPresenterName.getClosedCaptionsTitle();
                closeButton = viewModelPresenterName.getCloseButton();
                overlayTitle = viewModelPresenterName.getOverlayTitle();
                audioTitle = viewModelPresenterName.getAudioTitle();
                trackListViewModel = viewModelPresenterName.getTrackListViewModel();
                titleIcon = viewModelPresenterName.getTitleIcon();
            }
            // This is null when either the view model or its track list is null.
            ListViewModel textTracksList = trackListViewModel != null ? trackListViewModel.getTextTracksList() : null;

            LabelViewModelBinder.bind(this.audioTitle, audioTitle, lifecycleOwnerWrapperPresenterName);
            LabelViewModelBinder.bind(this.ccTitle, closedCaptionsTitle, lifecycleOwnerWrapperPresenterName);
            ButtonViewModelBinder.bind(this.closeButton, closeButton, lifecycleOwnerWrapperPresenterName);
            // The root view is bound to the whole overlay view model.
            ViewModelBinderKt.bindViewModel(this.languagesOverlayRootView, viewModelPresenterName, lifecycleOwnerWrapperPresenterName);
            // The separator view is bound to the text-track list model, not to a label.
            ViewModelBinderKt.bindViewModel(this.separator, textTracksList, lifecycleOwnerWrapperPresenterName);
            LabelViewModelBinder.bind(this.title, overlayTitle, lifecycleOwnerWrapperPresenterName);
            // The two trailing arguments of the image binder are passed as null.
            ImageViewModelBinder.bind(this.titleIcon, titleIcon, lifecycleOwnerWrapperPresenterName, null, null);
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
