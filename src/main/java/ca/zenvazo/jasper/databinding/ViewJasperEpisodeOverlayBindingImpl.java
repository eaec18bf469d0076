/*
 * Binds the episode overlay's views to a JasperEpisodeOverlayViewModel and a
 * LifecycleOwnerWrapper. The constructor maps the inflated tree into a seven-slot array, passes
 * the views to the superclass fields and marks everything dirty. Each setter stores its value,
 * sets a dirty bit and requests a rebind. executeBindings then reads and clears the bits and hands
 * the close button, the season title and the root view to their binders. mDirtyFlags is the state
 * shared between the setters and executeBindings, and every method touches it under
 * synchronized(this).
 */
package ca.zenvazo.jasper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;

public class ViewJasperEpisodeOverlayBindingImpl extends ViewJasperEpisodeOverlayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding are found through this map, each id going to its
        // slot in the bindings array (3 to 6). Slots 0 to 2 hold the root and the two views bound
        // in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.episode_overlay_panel_view, 3);
        sViewsWithIds.put(R.id.episode_overlay_panel_background, 4);
        sViewsWithIds.put(R.id.episode_list_recycler_view, 5);
        sViewsWithIds.put(R.id.episode_season_overlay, 6);
    }

    public ViewJasperEpisodeOverlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is one more than the highest slot used, 6. No included layouts are declared,
        // so sIncludes stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewJasperEpisodeOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields of the view model are watched, which
        // is why onFieldChange just returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageButton) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ca.zenvazo.jasper.common.ui.overlay.SeasonSelectionButton) bindings[1]
            , (ca.zenvazo.jasper.common.ui.overlay.SeasonOverlay) bindings[6]
            );
        // mapBindings found these three views by tag. The tags are cleared once the array holds
        // the views, and setRootTag then ties this binding to the root view.
        this.episodeOverlayCloseButton.setTag(null);
        this.episodeOverlayRootView.setTag(null);
        this.episodeOverlaySeasonTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the invalidate bit alone, so the first
        // executeBindings runs every binder even if no setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already passes the 0x7 check in
                // executeBindings and the setter bits add nothing to it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. executeBindings zeroes the flags, so this
            // stays false until the next setter or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id leaves both fields untouched and returns false. A value of the wrong type
        // for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeOverlayViewModel) variable);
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
            // Bit 0x1 marks the wrapper. The lock pairs with the read-and-clear in
            // executeBindings, so a bit set during a binding pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners of the bindable property, and requestRebind then
        // schedules executeBindings instead of binding at once.
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeOverlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model. For example, right after construction this gives 0x4 |
            // 0x2 = 0x6, and 0x6 & 0x7 is non-zero, so the next pass rebinds all three views.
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
        // The flags are copied and zeroed under the lock, so a setter that runs after this point
        // starts a fresh pass instead of having its bit cleared with this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeOverlayViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelCurrentSeasonLabel = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelCloseButton = null;

        // The mask 0x7 covers all three bits, so a change to either variable re-reads both child
        // view models and reruns every binder.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model both children stay null, and each binder below receives
                // null.
                if (viewModel != null) {
                    // read viewModel.currentSeasonLabel
                    viewModelCurrentSeasonLabel = viewModel.getCurrentSeasonLabel();
                    // read viewModel.closeButton
                    viewModelCloseButton = viewModel.getCloseButton();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.episodeOverlayCloseButton, viewModelCloseButton, lifecycleOwnerWrapper);
            // The root view is bound to the whole view model, while the close button and the
            // season title get its closeButton and currentSeasonLabel children. All three calls
            // share the same wrapper.
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.episodeOverlayRootView, viewModel, lifecycleOwnerWrapper);
            ca.zenvazo.jasper.common.ui.overlay.SeasonSelectionButtonKt.bindSeasonSelectionButton(this.episodeOverlaySeasonTitle, viewModelCurrentSeasonLabel, lifecycleOwnerWrapper);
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
