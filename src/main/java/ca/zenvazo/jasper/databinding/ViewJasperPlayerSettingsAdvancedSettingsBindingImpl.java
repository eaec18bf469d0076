/*
 * Concrete binding for the advanced settings layout. It maps the inflated views into fields,
 * including the ConstraintLayout root held as mboundView0, and records which inputs changed in a
 * dirty-flag bitmask. On each rebind it hands the view model's button, title label and title icon
 * to the library binders. Setters and invalidateAll set bits and call requestRebind;
 * executeBindings later takes and clears the mask under the lock before rebinding all four bound
 * views. The title container is found by id and only exposed; no binding writes to it.
 */
package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.settings.JasperAdvancedSettingsViewModel;

import com.dralanor.trikot.viewmodels.ButtonViewModel;
import com.dralanor.trikot.viewmodels.ButtonViewModelBinder;
import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.ImageViewModelBinder;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

public class ViewJasperPlayerSettingsAdvancedSettingsBindingImpl extends ViewJasperPlayerSettingsAdvancedSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title container takes slot 4 of the five slots by its id; slots 0 to 3 hold the root
        // and the three views with bindings.
        sViewsWithIds.put(R.id.titleContainer, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 wrapper changed, 0x2 view model changed, 0x4 full invalidation. The -1 start value
     * covers everything until invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ViewJasperPlayerSettingsAdvancedSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewJasperPlayerSettingsAdvancedSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parameter order: button 3, title 2, container 4, icon 1,
        // with the root at 0 read separately below.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[3]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[1]
            );
        // Tags are cleared only on the views found by tag; titleContainer came from its id.
        this.debugOverlayButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.titleIcon.setTag(null);
        setRootTag(root);
        // Queues an initial binding, so the views are filled without waiting for a setter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 outright, discarding the initial -1; that bit alone satisfies the
                // 0x7 check.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a setter whose rebind has not run
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; a mistyped value for a known id fails with ClassCastException
        // in the cast.
        boolean variableSet = true;
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((JasperAdvancedSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    public void setViewModel(@Nullable JasperAdvancedSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: if the wrapper was set since the last pass, the mask is 0x1; this makes it
            // 0x3, and a single pass rebinds for both changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields were registered; the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask in one locked step keeps any bits set by a concurrent
            // setter for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        JasperAdvancedSettingsViewModel viewModel = mViewModel;
        // read viewModel.debugOverlayButtonMobile
        ButtonViewModel viewModelDebugOverlayButtonMobile = null;
        // read viewModel.title
        LabelViewModel viewModelTitle = null;
        // read viewModel.titleIcon
        ImageViewModel viewModelTitleIcon = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // A null view model leaves the three child view models null, and they are passed
                // to the binders as null.
                if (viewModel != null) {
                    viewModelDebugOverlayButtonMobile = viewModel.getDebugOverlayButtonMobile();
                    viewModelTitle = viewModel.getTitle();
                    viewModelTitleIcon = viewModel.getTitleIcon();
                }

                ButtonViewModelBinder.bind(this.debugOverlayButton, viewModelDebugOverlayButtonMobile, lifecycleOwnerWrapper);
                // The root is bound to the view model as a whole with the same wrapper, separately
                // from the parts bound to its children.
                ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
                LabelViewModelBinder.bind(this.title, viewModelTitle, lifecycleOwnerWrapper);
                ImageViewModelBinder.bind(this.titleIcon, viewModelTitleIcon, lifecycleOwnerWrapper, null, null);
        }
    }
}
