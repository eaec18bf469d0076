/*
 * Concrete binding for the seek bar tooltip layout. It maps the inflated views into fields and
 * tracks which inputs changed in a dirty-flag bitmask. On each rebind it pushes the view model's
 * time label and icon view models into their views through the library binders. Setters and
 * invalidateAll set bits and call requestRebind; executeBindings later snapshots and clears the
 * mask under the same lock and, if any of the three bits is set, rebinds all four bound views
 * together. The thumbnail icon is only located and exposed, and no binding writes to it.
 */
package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekBarTooltipViewModel;

import com.dralanor.trikot.viewmodels.HiddenVisibility;
import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.ImageViewModelBinder;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

public class ViewJasperPlayerOverlaySeekbarTooltipTvBindingImpl extends ViewJasperPlayerOverlaySeekbarTooltipTvBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 4 of the five-slot bindings array is filled by view id rather than by tag; slots 0
        // to 3 hold the views that carry bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnailIcon, 4);
    }
    /**
     * Bit 0x1 marks the lifecycle owner wrapper as changed, 0x2 the view model, and 0x4 a full
     * invalidation. The -1 start value sets every bit until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ViewJasperPlayerOverlaySeekbarTooltipTvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of five views, which the private constructor casts by slot: 0
        // wrapper, 1 elapsed time, 2 fast-forward, 3 rewind, 4 thumbnail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewJasperPlayerOverlaySeekbarTooltipTvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayoutCompat) bindings[0]
            );
        // Clears the tags that mapBindings used to locate these views. The thumbnail was located
        // by id, so its tag is left alone.
        this.elapsedTime.setTag(null);
        this.fastForwardIcon.setTag(null);
        this.rewindIcon.setTag(null);
        this.tooltipWrapper.setTag(null);
        setRootTag(root);
        // Schedules the first binding, so the views are filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of ORing into it; 0x4 alone already passes the 0x7
                // test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so a caller can tell the value was
        // ignored. A value of the wrong type for a known id throws ClassCastException in the cast.
        boolean variableSet = true;
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((JasperTvSeekBarTooltipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            // Example: after construction the mask is 0x4; setting the wrapper makes it 0x5, and
            // the next executeBindings sees 0x5 & 0x7 as non-zero and rebinds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    public void setViewModel(@Nullable JasperTvSeekBarTooltipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model bit. notifyPropertyChanged informs property listeners before
            // the rebind is requested.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is nothing to
        // react to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the mask under the lock means a setter running alongside this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        JasperTvSeekBarTooltipViewModel viewModel = mViewModel;
        // read viewModel.fastForwardIcon
        ImageViewModel viewModelFastForwardIcon = null;
        // read viewModel.rewindIcon
        ImageViewModel viewModelRewindIcon = null;
        // read viewModel.currentTimeLabel
        LabelViewModel viewModelCurrentTimeLabel = null;

        // Any of the three bits triggers a rebind of all four views, since each binder call takes
        // both part of the view model and the wrapper.
        if ((dirtyFlags & 0x7L) != 0) {
                // With a null view model the three child view models stay null and are still
                // passed to the binders, together with the wrapper.
                if (viewModel != null) {
                    viewModelFastForwardIcon = viewModel.getFastForwardIcon();
                    viewModelRewindIcon = viewModel.getRewindIcon();
                    viewModelCurrentTimeLabel = viewModel.getCurrentTimeLabel();
                }

                LabelViewModelBinder.bind(this.elapsedTime, viewModelCurrentTimeLabel, lifecycleOwnerWrapper);
                ImageViewModelBinder.bind(this.fastForwardIcon, viewModelFastForwardIcon, lifecycleOwnerWrapper, null, null);
                ImageViewModelBinder.bind(this.rewindIcon, viewModelRewindIcon, lifecycleOwnerWrapper, null, null);
                // The wrapper view is bound to the whole view model, with
                // HiddenVisibility.INVISIBLE as its visibility argument.
                ViewModelBinderKt.bindViewModel(this.tooltipWrapper, viewModel, HiddenVisibility.INVISIBLE, lifecycleOwnerWrapper);
        }
    }
}
