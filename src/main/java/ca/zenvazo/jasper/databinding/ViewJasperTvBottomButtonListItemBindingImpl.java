/*
 * Binds one bottom-row button by passing the whole panel button view model and the lifecycle
 * wrapper to JasperTvPanelButtonContainerBinder on the root container. Dirty bits 0x1 for the
 * wrapper, 0x2 for the view model and 0x4 for a full refresh are set by the setters and by
 * invalidateAll. executeBindings snapshots and clears them under the object lock, and binds if any
 * is set.
 */
package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.common.ui.JasperTvPanelButtonContainer;
import ca.zenvazo.jasper.common.ui.JasperTvPanelButtonContainerBinder;
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperPanelButtonViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public class ViewJasperTvBottomButtonListItemBindingImpl extends ViewJasperTvBottomButtonListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the root is the only bound view and it is found without an id table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ca.zenvazo.jasper.common.ui.JasperTvPanelButtonContainer mboundView0;

    public ViewJasperTvBottomButtonListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // 1 slot, which is slot 0, the root JasperTvPanelButtonContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewJasperTvBottomButtonListItemBindingImpl(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // No view references go to the base class, which declares none.
        super(bindingComponent, root, 0
            );
        // The root container is the single bound view and receives all button data.
        this.mboundView0 = (ca.zenvazo.jasper.common.ui.JasperTvPanelButtonContainer) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so the container is bound even before a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the full-refresh bit. 0x4 & 0x7 is
                // nonzero, so the next pass binds.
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
        // Unknown ids return false, and null values are accepted. A value of the wrong type throws
        // at the cast.
        boolean variableSet = true;
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((JasperPanelButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses to take the mask, so no
            // update is lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    public void setViewModel(@Nullable JasperPanelButtonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered with the base class.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A setter that runs after this snapshot leaves its bit in the cleared mask for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        JasperPanelButtonViewModel viewModel = mViewModel;
        // For example, setViewModel gives 0x2, and 0x2 & 0x7 = 2, so the container is rebound with
        // both current variables, even if either is null.
        if ((dirtyFlags & 0x7L) != 0) {

            JasperTvPanelButtonContainerBinder.bind(this.mboundView0, viewModel, lifecycleOwnerWrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
