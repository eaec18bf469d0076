/*
 * Connects the landscape expanded cast controller layout to the same JasperCastRemoteViewModel and
 * base binding type as the portrait layout, with the same dirty-bit masks and banner-child
 * handling. Views this layout lacks are passed to the base constructor as null and are never
 * bound. These include the content image, the info button and the episodes button. Every button
 * here is bound through ButtonViewModelBinder with the wrapper only, and the content image is not
 * read at all. The root's tag, "landscape_layout", is what distinguishes an instance of this class
 * from the portrait one at run time.
 */
package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.cast.JasperCastRemoteViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public class JasperCastExpandedControllerActivityBindingLandImpl extends JasperCastExpandedControllerActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 25 slots. The root at slot 0 holds one include, whose binding is stored at index 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0,
                new String[]{"view_jasper_cast_banner_container"},
                new int[]{16},
                new int[]{R.layout.view_jasper_cast_banner_container});
        // Views with ids but no expressions occupy slots 15 and 17 to 24. These include the left
        // and right control containers, which take the place of the portrait top and bottom
        // containers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cast_seek_bar, 15);
        sViewsWithIds.put(R.id.blurred_background_image_view, 17);
        sViewsWithIds.put(R.id.blurred_background_image_overlay_view, 18);
        sViewsWithIds.put(R.id.cast_status_container, 19);
        sViewsWithIds.put(R.id.remote_media_route_button, 20);
        sViewsWithIds.put(R.id.controls_container, 21);
        sViewsWithIds.put(R.id.left_controls_container, 22);
        sViewsWithIds.put(R.id.right_controls_container, 23);
        sViewsWithIds.put(R.id.cast_fragment_container_view, 24);
    }

    /**
     * The bits have the same meaning as in the portrait class. The constructor's call to
     * invalidateAll replaces this all-ones start with 0x8.
     */
    private long mDirtyFlags = -1L;

    public JasperCastExpandedControllerActivityBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 25 must equal the size given to IncludedLayouts, or the include and id
        // slots would not fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private JasperCastExpandedControllerActivityBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 15 holds the seek bar include, which is wrapped with its own bind() or passed as
        // null if it is missing. Each null marks a base-class view this layout does not have, and
        // only views that are non-null here are tagged or bound below.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[18]
                , (android.widget.ImageView) bindings[17]
                , null
                , (android.widget.ImageButton) bindings[12]
                , (ViewJasperCastBannerContainerBinding) bindings[16]
                , (androidx.fragment.app.FragmentContainerView) bindings[24]
                , bindings[15] != null ? ViewJasperPlayerOverlaySeekbarBinding.bind((android.view.View) bindings[15]) : null
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.ImageButton) bindings[10]
                , null
                , null
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[21]
                , (android.widget.ImageButton) bindings[9]
                , null
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , null
                , (android.widget.ImageButton) bindings[8]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.ImageButton) bindings[14]
                , (androidx.mediarouter.app.MediaRouteButton) bindings[20]
                , (android.widget.LinearLayout) bindings[23]
                , (ca.zenvazo.jasper.common.cast.shimmer.ShimmerFrameLayout) bindings[3]
                , (ca.zenvazo.jasper.common.cast.shimmer.ShimmerFrameLayout) bindings[2]
                , (android.widget.ImageButton) bindings[11]
                , (android.widget.ImageButton) bindings[13]
                , null
                , null
        );
        // Only views that received a binding tag are cleared here. The id-only views from
        // sViewsWithIds keep their tags.
        this.buttonPlayPauseToggle.setTag(null);
        // Makes the banner binding local field 0, whose whole-object change reaches
        // onChangeCastBannerContainer.
        setContainedBinding(this.castBannerContainer);
        this.castStatus.setTag(null);
        this.chevron.setTag(null);
        // This layout uses closeCaptionButton, and the portrait layout uses closedCaptionsButton.
        // Both are fed from the view model's closedCaptionsButton.
        this.closeCaptionButton.setTag(null);
        this.contentItemContainer.setTag(null);
        this.contentSubtitle.setTag(null);
        this.contentTitle.setTag(null);
        this.describedVideoButton.setTag(null);
        // The root tag differs from the portrait "portrait_layout", so code that reads it can tell
        // the two layouts apart.
        this.expandedControllerLayout.setTag("landscape_layout");
        this.languagesButton.setTag(null);
        this.muteButton.setTag(null);
        this.shimmerContentSubtitle.setTag(null);
        this.shimmerContentTitle.setTag(null);
        this.skipBackwardButton.setTag(null);
        this.skipForwardButton.setTag(null);
        setRootTag(root);
        // Sets bit 0x8 and schedules the first pass, so every view is bound even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment wipes any earlier bits, which is harmless because 0x8 enables every
            // block in executeBindings.
            mDirtyFlags = 8L;
        }
        // Without this call the banner child would keep its own flags and might not redraw during
        // this binding's full pass.
        castBannerContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock so a setter that is running at the same moment cannot be missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (castBannerContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Exactly two variables are accepted: lifecycleOwnerWrapper and viewModel. Any other id
        // leaves state unchanged and returns false.
        boolean variableSet = true;
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((JasperCastRemoteViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        // Sets bit 0x2, which the masks 0xe and 0xa test. Views and the banner wrapper rebind, and
        // the banner view model is kept.
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }

    public void setViewModel(@Nullable JasperCastRemoteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Sets bit 0x4, which 0xe and 0xc test. Views and the banner view model rebind, and
            // the banner wrapper is left alone.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The rebind is deferred. If both setters are called before the pass runs, the mask 0x2 |
        // 0x4 = 6 is handled in one pass.
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The banner binding gets the same lifecycle owner as this binding.
        castBannerContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 falls through and reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeCastBannerContainer((ViewJasperCastBannerContainerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCastBannerContainer(ViewJasperCastBannerContainerBinding CastBannerContainer, int fieldId) {
        // Bit 0x1 records that the banner child changed as a whole. executeBindings tests no mask
        // against it, so only executeBindingsOn reacts to it.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask in one locked step ensures that bits set by a concurrent
        // setter land in the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The wrapper is passed to every binder unchanged, including when it is null.
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ca.zenvazo.jasper.viewmodels.cast.JasperCastRemoteViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelForwardButton = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelLanguagesButton = null;
        org.reactivestreams.Publisher<java.lang.Boolean> viewModelShouldShowShimmer = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelPlayPauseButton = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelCastMessage = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelCloseButton = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelBackwardButton = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelMuteButton = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelClosedCaptionsButton = null;
        ca.zenvazo.jasper.viewmodels.cast.JasperCastBannerContainer viewModelBannerContainer = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelContentTitleLabel = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelDescribedVideoButton = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelContentSubtitleLabel = null;

        // Unlike the portrait pass, the content image, info button and episodes button are not
        // read, because this layout has no views for them.
        if ((dirtyFlags & 0xeL) != 0) {

            if (viewModel != null) {
                // read viewModel.forwardButton
                viewModelForwardButton = viewModel.getForwardButton();
                // read viewModel.languagesButton
                viewModelLanguagesButton = viewModel.getLanguagesButton();
                // read viewModel.shouldShowShimmer
                viewModelShouldShowShimmer = viewModel.getShouldShowShimmer();
                // read viewModel.playPauseButton
                viewModelPlayPauseButton = viewModel.getPlayPauseButton();
                // read viewModel.castMessage
                viewModelCastMessage = viewModel.getCastMessage();
                // read viewModel.closeButton
                viewModelCloseButton = viewModel.getCloseButton();
                // read viewModel.backwardButton
                viewModelBackwardButton = viewModel.getBackwardButton();
                // read viewModel.muteButton
                viewModelMuteButton = viewModel.getMuteButton();
                // read viewModel.closedCaptionsButton
                viewModelClosedCaptionsButton = viewModel.getClosedCaptionsButton();
                // read viewModel.contentTitleLabel
                viewModelContentTitleLabel = viewModel.getContentTitleLabel();
                // read viewModel.describedVideoButton
                viewModelDescribedVideoButton = viewModel.getDescribedVideoButton();
                // read viewModel.contentSubtitleLabel
                viewModelContentSubtitleLabel = viewModel.getContentSubtitleLabel();
            }
        }
        // Only a view model change or a full rebind refreshes the banner container. A wrapper-only
        // change skips this block.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.bannerContainer
                    viewModelBannerContainer = viewModel.getBannerContainer();
                }
        }
        // For example, after setLifecycleOwnerWrapper alone the mask is 2, and 2 & 0xe = 2, so
        // every view below is rebound with the current view model's sources.
        if ((dirtyFlags & 0xeL) != 0) {

            // The play/pause toggle uses ButtonViewModelBinder here, not the ImageButtonBinder and
            // HiddenVisibility.GONE used by the portrait layout.
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.buttonPlayPauseToggle, viewModelPlayPauseButton, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.castStatus, viewModelCastMessage, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.chevron, viewModelCloseButton, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.closeCaptionButton, viewModelClosedCaptionsButton, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.contentSubtitle, viewModelContentSubtitleLabel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.contentTitle, viewModelContentTitleLabel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.describedVideoButton, viewModelDescribedVideoButton, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.languagesButton, viewModelLanguagesButton, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.muteButton, viewModelMuteButton, lifecycleOwnerWrapper);
            // The title and subtitle shimmer layouts share one publisher, so they show and hide
            // together.
            ca.zenvazo.jasper.common.ui.binding.JasperLoadingShimmerBinder.bind(this.shimmerContentSubtitle, viewModelShouldShowShimmer, lifecycleOwnerWrapper);
            ca.zenvazo.jasper.common.ui.binding.JasperLoadingShimmerBinder.bind(this.shimmerContentTitle, viewModelShouldShowShimmer, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.skipBackwardButton, viewModelBackwardButton, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.skipForwardButton, viewModelForwardButton, lifecycleOwnerWrapper);
        }
        // With mask 4 (view model only), 4 & 0xa = 0, so the banner keeps its current wrapper.
        if ((dirtyFlags & 0xaL) != 0) {

                this.castBannerContainer.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        // Here viewModelBannerContainer holds the value read under the same mask, which is null
        // when viewModel is null.
        if ((dirtyFlags & 0xcL) != 0) {

                this.castBannerContainer.setViewModel(viewModelBannerContainer);
        }
        // Runs after both banner variables are set, so the child binds the new values in this pass
        // and not in a later frame.
        executeBindingsOn(castBannerContainer);
    }
    /* flag mapping
        flag 0 (0x1L): castBannerContainer
        flag 1 (0x2L): lifecycleOwnerWrapper
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
