/*
 * Connects the portrait expanded cast controller layout to a JasperCastRemoteViewModel. It locates
 * the layout's views once, at construction. On each rebind it reads the view model's button,
 * label, image and shimmer sources and hands each one to a binder together with the
 * lifecycleOwnerWrapper. Its state is one bit mask, mDirtyFlags: the setters and the included
 * banner binding set bits in it, and executeBindings reads and clears it under the instance lock.
 * The included banner container binding is a child: this class forwards the wrapper, the banner
 * view model and the lifecycle owner to it, then runs the child's bindings at the end of each
 * pass.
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

public class JasperCastExpandedControllerActivityBindingImpl extends JasperCastExpandedControllerActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 27 matches the count passed to mapBindings. Slot 0, the root, holds one
        // include, and that include's binding is stored at index 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0,
                new String[]{"view_jasper_cast_banner_container"},
                new int[]{18},
                new int[]{R.layout.view_jasper_cast_banner_container});
        // Views that have ids but no expressions are mapped to slot 17 and slots 19 to 26 so
        // mapBindings can place them by id. The other slots below 17 are filled from the views'
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cast_seek_bar, 17);
        sViewsWithIds.put(R.id.blurred_background_image_view, 19);
        sViewsWithIds.put(R.id.blurred_background_image_overlay_view, 20);
        sViewsWithIds.put(R.id.status_container, 21);
        sViewsWithIds.put(R.id.remote_media_route_button, 22);
        sViewsWithIds.put(R.id.controls_container, 23);
        sViewsWithIds.put(R.id.top_controls_containers, 24);
        sViewsWithIds.put(R.id.bottom_controls_container, 25);
        sViewsWithIds.put(R.id.cast_fragment_container_view, 26);
    }

    /**
     * Starts with every bit set. The constructor's call to invalidateAll then narrows it to 0x8,
     * which is part of every mask in executeBindings, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    public JasperCastExpandedControllerActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 27 entries indexed as in
        // the static tables. A view the layout lacks leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private JasperCastExpandedControllerActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed child fields; local field id 0 is the banner include.
        // Each null here fills a slot that the landscape constructor fills with a view, and each
        // null there fills a slot this one fills. The seek bar include has no expressions, so it
        // is wrapped with its own bind(), or passed as null when slot 17 is empty.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[20]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.ImageButton) bindings[9]
                , (ViewJasperCastBannerContainerBinding) bindings[18]
                , (androidx.fragment.app.FragmentContainerView) bindings[26]
                , bindings[17] != null ? ViewJasperPlayerOverlaySeekbarBinding.bind((android.view.View) bindings[17]) : null
                , (android.widget.TextView) bindings[7]
                , null
                , (android.widget.ImageButton) bindings[1]
                , null
                , (android.widget.ImageButton) bindings[12]
                , (android.widget.ImageView) bindings[6]
                , null
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[23]
                , (android.widget.ImageButton) bindings[11]
                , (android.widget.ImageButton) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageButton) bindings[16]
                , (android.widget.ImageButton) bindings[13]
                , null
                , (android.widget.ImageButton) bindings[14]
                , (androidx.mediarouter.app.MediaRouteButton) bindings[22]
                , null
                , (ca.zenvazo.jasper.common.cast.shimmer.ShimmerFrameLayout) bindings[3]
                , (ca.zenvazo.jasper.common.cast.shimmer.ShimmerFrameLayout) bindings[2]
                , (android.widget.ImageButton) bindings[8]
                , (android.widget.ImageButton) bindings[10]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[24]
        );
        // Clears the tags that mapBindings used to find these views, leaving the views' tags free.
        this.buttonPlayPauseToggle.setTag(null);
        // Registers the banner binding as local field 0, so its changes arrive through
        // onFieldChange.
        setContainedBinding(this.castBannerContainer);
        this.castStatus.setTag(null);
        this.chevron.setTag(null);
        this.closedCaptionsButton.setTag(null);
        this.contentImageView.setTag(null);
        this.contentSubtitle.setTag(null);
        this.contentTitle.setTag(null);
        this.describedVideoButton.setTag(null);
        this.episodesButton.setTag(null);
        // The root is given a fixed tag instead of null. The landscape variant uses
        // "landscape_layout", so the root's tag shows which layout was inflated.
        this.expandedControllerLayout.setTag("portrait_layout");
        this.infoButton.setTag(null);
        this.languagesButton.setTag(null);
        this.muteButton.setTag(null);
        this.shimmerContentSubtitle.setTag(null);
        this.shimmerContentTitle.setTag(null);
        this.skipBackwardButton.setTag(null);
        this.skipForwardButton.setTag(null);
        // Stores this binding on the root view so the library can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 is part of every mask tested in executeBindings
            // and makes any other bit redundant.
            mDirtyFlags = 8L;
        }
        // The child is invalidated too, because its own flags decide what
        // executeBindingsOn(castBannerContainer) redraws.
        castBannerContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending when any bit of this binding is set or the banner child has its own pending
            // work.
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
        // Returns false for ids this layout does not declare. A value of the wrong type throws
        // ClassCastException at the cast.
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
        synchronized (this) {
            // With only this bit set, executeBindings computes 0x2 & 0xe = 2, so it rebinds all
            // views, and 0x2 & 0xa = 2, so it pushes the wrapper to the banner. It also computes
            // 0x2 & 0xc = 0, so the banner's view model is left as it is.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row collapse into one pass.
        super.requestRebind();
    }

    public void setViewModel(@Nullable JasperCastRemoteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // With only this bit set, 4 & 0xe and 4 & 0xc are nonzero, so the views and the banner
            // view model rebind. 4 & 0xa is zero, so the banner keeps its wrapper.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included banner binding so that both observe under one
        // lifecycle.
        castBannerContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, matching the count of 1 passed to the base constructor.
        switch (localFieldId) {
            case 0:
                return onChangeCastBannerContainer((ViewJasperCastBannerContainerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCastBannerContainer(ViewJasperCastBannerContainerBinding CastBannerContainer, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1. Other field ids return false and
        // request no rebind. No mask below tests 0x1, but executeBindingsOn still runs the child's
        // own bindings.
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
        // Snapshots and clears the mask under the lock. A setter that runs during the pass sets
        // bits on the cleared mask and schedules another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals so the whole pass works on one wrapper and one view
        // model.
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ca.zenvazo.jasper.viewmodels.cast.JasperCastRemoteViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelForwardButton = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelContentImage = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelLanguagesButton = null;
        org.reactivestreams.Publisher<java.lang.Boolean> viewModelShouldShowShimmer = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelInfoButton = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelPlayPauseButton = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelCastMessage = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelCloseButton = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelBackwardButton = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelMuteButton = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelEpisodesButton = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelClosedCaptionsButton = null;
        ca.zenvazo.jasper.viewmodels.cast.JasperCastBannerContainer viewModelBannerContainer = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelContentTitleLabel = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelDescribedVideoButton = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelContentSubtitleLabel = null;

        // 0xe covers a wrapper change, a view model change or a full rebind. When viewModel is
        // null, every local stays null and the binders below receive null.
        if ((dirtyFlags & 0xeL) != 0) {



            if (viewModel != null) {
                // read viewModel.forwardButton
                viewModelForwardButton = viewModel.getForwardButton();
                // read viewModel.contentImage
                viewModelContentImage = viewModel.getContentImage();
                // read viewModel.languagesButton
                viewModelLanguagesButton = viewModel.getLanguagesButton();
                // read viewModel.shouldShowShimmer
                viewModelShouldShowShimmer = viewModel.getShouldShowShimmer();
                // read viewModel.infoButton
                viewModelInfoButton = viewModel.getInfoButton();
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
                // read viewModel.episodesButton
                viewModelEpisodesButton = viewModel.getEpisodesButton();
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
        // The banner view model depends only on viewModel, so it is read under 0xc (view model or
        // full rebind) and not when only the wrapper changes.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.bannerContainer
                    viewModelBannerContainer = viewModel.getBannerContainer();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // In this layout the image buttons go through ImageButtonBinder with
            // HiddenVisibility.GONE, while the chevron uses ButtonViewModelBinder and the text
            // views use LabelViewModelBinder.
            ca.zenvazo.jasper.common.ui.binding.ImageButtonBinder.bind(this.buttonPlayPauseToggle, viewModelPlayPauseButton, lifecycleOwnerWrapper, com.dralanor.trikot.viewmodels.HiddenVisibility.GONE);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.castStatus, viewModelCastMessage, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.chevron, viewModelCloseButton, lifecycleOwnerWrapper);
            ca.zenvazo.jasper.common.ui.binding.ImageButtonBinder.bind(this.closedCaptionsButton, viewModelClosedCaptionsButton, lifecycleOwnerWrapper, com.dralanor.trikot.viewmodels.HiddenVisibility.GONE);
            // The image binder receives null for its two remaining parameters.
            com.dralanor.trikot.viewmodels.ImageViewModelBinder.bind(this.contentImageView, viewModelContentImage, lifecycleOwnerWrapper, null, null);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.contentSubtitle, viewModelContentSubtitleLabel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.contentTitle, viewModelContentTitleLabel, lifecycleOwnerWrapper);
            ca.zenvazo.jasper.common.ui.binding.ImageButtonBinder.bind(this.describedVideoButton, viewModelDescribedVideoButton, lifecycleOwnerWrapper, com.dralanor.trikot.viewmodels.HiddenVisibility.GONE);
            ca.zenvazo.jasper.common.ui.binding.ImageButtonBinder.bind(this.episodesButton, viewModelEpisodesButton, lifecycleOwnerWrapper, com.dralanor.trikot.viewmodels.HiddenVisibility.GONE);
            ca.zenvazo.jasper.common.ui.binding.ImageButtonBinder.bind(this.infoButton, viewModelInfoButton, lifecycleOwnerWrapper, com.dralanor.trikot.viewmodels.HiddenVisibility.GONE);
            ca.zenvazo.jasper.common.ui.binding.ImageButtonBinder.bind(this.languagesButton, viewModelLanguagesButton, lifecycleOwnerWrapper, com.dralanor.trikot.viewmodels.HiddenVisibility.GONE);
            ca.zenvazo.jasper.common.ui.binding.ImageButtonBinder.bind(this.muteButton, viewModelMuteButton, lifecycleOwnerWrapper, com.dralanor.trikot.viewmodels.HiddenVisibility.GONE);
            // One shimmer publisher drives both the title and the subtitle placeholders.
            ca.zenvazo.jasper.common.ui.binding.JasperLoadingShimmerBinder.bind(this.shimmerContentSubtitle, viewModelShouldShowShimmer, lifecycleOwnerWrapper);
            ca.zenvazo.jasper.common.ui.binding.JasperLoadingShimmerBinder.bind(this.shimmerContentTitle, viewModelShouldShowShimmer, lifecycleOwnerWrapper);
            ca.zenvazo.jasper.common.ui.binding.ImageButtonBinder.bind(this.skipBackwardButton, viewModelBackwardButton, lifecycleOwnerWrapper, com.dralanor.trikot.viewmodels.HiddenVisibility.GONE);
            ca.zenvazo.jasper.common.ui.binding.ImageButtonBinder.bind(this.skipForwardButton, viewModelForwardButton, lifecycleOwnerWrapper, com.dralanor.trikot.viewmodels.HiddenVisibility.GONE);
        }
        // 0xa covers a wrapper change or a full rebind.
        if ((dirtyFlags & 0xaL) != 0) {

                this.castBannerContainer.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // Pushes the value read under the same mask above, which is null when viewModel is
                // null.
                this.castBannerContainer.setViewModel(viewModelBannerContainer);
        }
        // Runs the child's bindings last, after both of its variables are set, so it binds them in
        // this same pass. It is called on every pass, because the child may have pending work that
        // none of these bits reflect.
        executeBindingsOn(castBannerContainer);
    }
    /* flag mapping
        flag 0 (0x1L): castBannerContainer
        flag 1 (0x2L): lifecycleOwnerWrapper
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
