/*
 * Binds the toast layout by finding its views by index and recording pending work in a dirty mask.
 * The mask has bit 0x1 for the lifecycle wrapper, 0x2 for the view model and 0x4 for a full
 * refresh. Each setter sets its bit and requests a rebind. executeBindings then takes the mask and
 * clears it under the object lock. If any of the three bits was set, it hands the view model and
 * wrapper to ViewModelBinderKt.bindViewModel on the toast view. The other views are only exposed
 * as references and get no data.
 */
package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.toast.JasperToastOverlayViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

public class ViewJasperToastBindingImpl extends ViewJasperToastBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array. Slots 0 and 1 (toastLayout and toast) have
     * no entry here, so mapBindings fills them by their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.close_button, 4);
    }

    public ViewJasperToastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size, which covers slots 0 to 4; it must stay larger than the highest
        // slot number used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewJasperToastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the slot numbers, for example slot 4 is close_button. The
        // local field count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the binding tags on the two views that were found by tag. Then the root is tagged
        // so the binding can be found from it later.
        this.toast.setTag(null);
        this.toastLayout.setTag(null);
        setRootTag(root);
        // Calling invalidateAll here makes the first pending pass bind everything, even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask rather than OR-ing into it, replacing the all-ones starting
                // value. Since 0x4 lies within 0x7, executeBindings still binds on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask counts as pending, including a single setter bit such as 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false. A non-null value of the wrong type throws ClassCastException
        // at the cast, while null passes through to the setter.
        boolean variableSet = true;
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((JasperToastOverlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            // Written under the same lock that executeBindings uses to read and clear the mask, so
            // no bit is lost between the snapshot and the reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    public void setViewModel(@Nullable JasperToastOverlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields, so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A setter that runs after this snapshot sets its bit on the cleared mask, so its
            // change is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        JasperToastOverlayViewModel viewModel = mViewModel;
        // For example, after setViewModel alone dirtyFlags is 0x2, and 0x2 & 0x7 = 2, which is not
        // zero, so it binds. Both current variables are passed, including nulls.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewModelBinderKt.bindViewModel(this.toast, viewModel, lifecycleOwnerWrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
