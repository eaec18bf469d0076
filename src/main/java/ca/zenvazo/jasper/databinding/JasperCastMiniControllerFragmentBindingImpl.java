/*
 * Connects the cast mini controller layout to a JasperCastMiniMediaControlsViewModel and a
 * LifecycleOwnerWrapper. The static tables tell mapBindings where each view goes in a 13-slot
 * array, which the constructor passes on to the superclass. Each setter stores a variable, sets
 * its dirty bit and requests a rebind; executeBindings later reads the view model's parts and
 * hands each to its binder. An included banner container binding is kept in step: invalidation,
 * pending state, lifecycle owner and its two variables are all forwarded to it.
 */
package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;

/**
 * Binds R.layout.jasper_cast_mini_controller_fragment: the views tagged binding_N follow the view model, the others are reached by id.
 */
public class JasperCastMiniControllerFragmentBindingImpl extends JasperCastMiniControllerFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots, matching the count passed to mapBindings. The include
        // view_jasper_cast_banner_container sits inside the view in slot 0, and its binding is
        // stored in slot 10.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"view_jasper_cast_banner_container"},
            new int[] {10},
            new int[] {ca.zenvazo.jasper.R.layout.view_jasper_cast_banner_container});
        // Views that have an id but no binding tag: the blurred overlay view goes to slot 11 and
        // the play/pause container to slot 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cast_mini_media_controls_blurred_background_image_overlay_view, 11);
        sViewsWithIds.put(R.id.cast_mini_media_controls_play_pause_container, 12);
    }
    public JasperCastMiniControllerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private JasperCastMiniControllerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding tracks. The slots follow the
        // superclass constructor's parameter order, not slot order: 10, 11, 3, 1, 2 and so on.
        super(bindingComponent
            , root
            , 0
            , (ViewJasperCastBannerContainerBinding) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.FrameLayout) bindings[12]
            , (ca.zenvazo.jasper.common.ui.overlay.JasperCastMiniControllerProgressBar) bindings[7]
            , (ca.zenvazo.jasper.common.cast.shimmer.ShimmerFrameLayout) bindings[8]
            , (ca.zenvazo.jasper.common.cast.shimmer.ShimmerFrameLayout) bindings[9]
            );
        // The tags that located these views are cleared now that the views are held in fields.
        this.castMiniMediaControlsLayout.setTag(null);
        this.castMiniMediaControlsContainer.setTag(null);
        this.castMiniMediaControlsContentImageView.setTag(null);
        this.castMiniMediaControlsBlurredBackgroundImageView.setTag(null);
        this.castMiniMediaControlsContentSubtitle.setTag(null);
        this.castMiniMediaControlsContentTitle.setTag(null);
        this.castMiniMediaControlsPlayPauseButton.setTag(null);
        this.castMiniMediaControlsProgress.setTag(null);
        this.shimmerContentSubtitle.setTag(null);
        this.shimmerContentTitle.setTag(null);
        // Registers the included banner binding as a child of this one.
        setContainedBinding(this.castMiniMediaControlsBannerContainer);
        // Links the root view to this binding so the binding can be found from that view.
        setRootTag(root);
        // Starts the first full bind; nothing is bound until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: the 0x4 bit alone is enough, since executeBindings checks
                // the mask 0x7 and rebinds everything for any of the three bits.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so its views are rebound along with this one's.
        castMiniMediaControlsBannerContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when any own dirty bit is set or the included binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (castMiniMediaControlsBannerContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same owner.
        castMiniMediaControlsBannerContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only lifecycleOwnerWrapper and viewModel are known; any other id returns false and
        // leaves the binding untouched. A value of the wrong type for a known id fails the cast.
        boolean variableSet = true;
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ca.zenvazo.jasper.viewmodels.cast.mini.JasperCastMiniMediaControlsViewModel) variable);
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
            // Bit 0x1 marks the wrapper as changed. The lock keeps this update from racing
            // executeBindings, which reads and clears the flags under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.cast.mini.JasperCastMiniMediaControlsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no tracked observable fields, nothing arrives here; rebinds come only from the
        // setters and invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A setter that runs during this pass
        // sets a fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ca.zenvazo.jasper.viewmodels.cast.mini.JasperCastMiniMediaControlsViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.ViewModel viewModelContainer = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelContentImage = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelContentImageBackground = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelContentSubtitleLabel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelContentTitleLabel = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelPlayPauseButton = null;
        ca.zenvazo.jasper.viewmodels.player.progressbar.JasperProgressBarViewModel viewModelProgressBarViewModel = null;
        org.reactivestreams.Publisher<java.lang.Boolean> viewModelShouldShowShimmer = null;
        ca.zenvazo.jasper.viewmodels.cast.JasperCastBannerContainer viewModelBannerContainer = null;
        // Any of the three bits selects every part: setting only the wrapper (0x1) still re-reads
        // all nine parts of the view model. With a null view model, all parts stay null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelContainer = viewModel.getContainer();
                    viewModelContentImage = viewModel.getContentImage();
                    viewModelContentImageBackground = viewModel.getContentImageBackground();
                    viewModelContentSubtitleLabel = viewModel.getContentSubtitleLabel();
                    viewModelContentTitleLabel = viewModel.getContentTitleLabel();
                    viewModelPlayPauseButton = viewModel.getPlayPauseButton();
                    viewModelProgressBarViewModel = viewModel.getProgressBarViewModel();
                    viewModelShouldShowShimmer = viewModel.getShouldShowShimmer();
                    viewModelBannerContainer = viewModel.getBannerContainer();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.castMiniMediaControlsContainer, viewModelContainer, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ImageViewModelBinder.bind(this.castMiniMediaControlsContentImageView, viewModelContentImage, lifecycleOwnerWrapper, null, null);
            com.dralanor.trikot.viewmodels.ImageViewModelBinder.bind(this.castMiniMediaControlsBlurredBackgroundImageView, viewModelContentImageBackground, lifecycleOwnerWrapper, null, null);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.castMiniMediaControlsContentSubtitle, viewModelContentSubtitleLabel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.castMiniMediaControlsContentTitle, viewModelContentTitleLabel, lifecycleOwnerWrapper);
            ca.zenvazo.jasper.common.ui.binding.ImageButtonBinder.bind(this.castMiniMediaControlsPlayPauseButton, viewModelPlayPauseButton, lifecycleOwnerWrapper);
            // The progress binder and the two shimmer binders run only when both their input and
            // the wrapper are non-null; the other binders are called even with nulls.
            if (viewModelProgressBarViewModel != null && lifecycleOwnerWrapper != null) ca.zenvazo.jasper.common.ui.binding.ProgressBarBinder.bind(this.castMiniMediaControlsProgress, viewModelProgressBarViewModel, lifecycleOwnerWrapper);
            // Both shimmer frames follow the same shouldShowShimmer publisher.
            if (viewModelShouldShowShimmer != null && lifecycleOwnerWrapper != null) ca.zenvazo.jasper.common.ui.binding.JasperLoadingShimmerBinder.bind(this.shimmerContentSubtitle, viewModelShouldShowShimmer, lifecycleOwnerWrapper);
            if (viewModelShouldShowShimmer != null && lifecycleOwnerWrapper != null) ca.zenvazo.jasper.common.ui.binding.JasperLoadingShimmerBinder.bind(this.shimmerContentTitle, viewModelShouldShowShimmer, lifecycleOwnerWrapper);
            // The banner container's variables are set through its setters, which mark it dirty;
            // executeBindingsOn below then runs its pass.
            this.castMiniMediaControlsBannerContainer.setViewModel(viewModelBannerContainer);
            this.castMiniMediaControlsBannerContainer.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        // Runs outside the dirty check, so the included binding gets the chance to run its pending
        // bindings on every pass of this one.
        executeBindingsOn(castMiniMediaControlsBannerContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
