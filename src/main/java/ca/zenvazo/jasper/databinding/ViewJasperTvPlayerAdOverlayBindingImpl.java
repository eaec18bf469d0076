/*
 * Connects the ad overlay layout to a player ad overlay view model and a lifecycle owner wrapper.
 * Each setter stores its value, sets its own bit in mDirtyFlags under synchronized(this) and
 * requests a rebind. executeBindings later takes the bits and clears them under the same lock.
 * Then, outside the lock, it pushes the view model to the root view, the view model's two labels
 * to the counter text views, and both values to the progress bar container. Views are found in two
 * ways: three by id through sViewsWithIds, the rest through the slots filled by mapBindings.
 */
package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;

/**
 * Binds R.layout.view_jasper_tv_player_ad_overlay: the views tagged binding_N follow the view model, the others are reached by id.
 */
public class ViewJasperTvPlayerAdOverlayBindingImpl extends ViewJasperTvPlayerAdOverlayBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes in the bindings array. Slots 4, 5 and 6
        // must agree with the casts in the private constructor: a LinearLayout, a FrameLayout and
        // a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_ad_overlay_ad_counter_container, 4);
        sViewsWithIds.put(R.id.tv_ad_overlay_animation_helper_transparent_view, 5);
        sViewsWithIds.put(R.id.tv_ad_overlay_live_region_accessibility_helper, 6);
    }
    public ViewJasperTvPlayerAdOverlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, slots 0 to 6. mapBindings fills the array before
        // the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewJasperTvPlayerAdOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 holds the root ConstraintLayout, 1 the ad counter, 2 the remaining time label and
        // 3 the progress bar container. The local field count is 0 because this binding registers
        // no observable fields, which matches onFieldChange always returning false.
        super(bindingComponent
            , root
            , 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (ca.zenvazo.jasper.common.ui.overlay.JasperTvAdsProgressBarContainer) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The tags were set only so mapBindings could find these views. Clearing them after the
        // lookup leaves the view tags free.
        this.tvAdOverlayRootView.setTag(null);
        this.tvAdOverlayAdCounter.setTag(null);
        this.tvAdOverlayAdCounterRemainingTime.setTag(null);
        this.tvAdOverlayProgressBar.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first executeBindings pass binds every view even if neither setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the lifecycle owner wrapper and 0x2 the view model. 0x4 stands for
                // everything and is part of the 0x7 mask tested in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means a pass has been requested but has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Picks the setter by variable id. An unknown id returns false and the value is ignored. A
        // value of the wrong type fails at the cast.
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ca.zenvazo.jasper.viewmodels.player.JasperPlayerAdOverlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        // The field is written before the dirty bit is set, so any executeBindings pass that sees
        // bit 0x1 also reads the new value.
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells this binding's own property observers. requestRebind
        // schedules the executeBindings pass that actually updates the views.
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.JasperPlayerAdOverlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset in one locked step. A setter that runs afterward sets
            // its bit again and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ca.zenvazo.jasper.viewmodels.player.JasperPlayerAdOverlayViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelAdBreakCounterLabel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelAdBreakRemainingTimeLabel = null;
        // 0x7 covers all three bits, so any single change rebinds every view. For example, after
        // setViewModel only 0x2 is set, and 0x2 & 0x7 = 2 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {
                // With a null view model both labels stay null and are passed to the label binder
                // as null.
                if (viewModel != null) {
                    viewModelAdBreakCounterLabel = viewModel.getAdBreakCounterLabel();
                    viewModelAdBreakRemainingTimeLabel = viewModel.getAdBreakRemainingTimeLabel();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.tvAdOverlayRootView, viewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.tvAdOverlayAdCounter, viewModelAdBreakCounterLabel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.tvAdOverlayAdCounterRemainingTime, viewModelAdBreakRemainingTimeLabel, lifecycleOwnerWrapper);
            // The progress bar's bind needs both values. If either one is null, its bind is
            // skipped on this pass.
            if (viewModel != null && lifecycleOwnerWrapper != null) this.tvAdOverlayProgressBar.bind(viewModel, lifecycleOwnerWrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
