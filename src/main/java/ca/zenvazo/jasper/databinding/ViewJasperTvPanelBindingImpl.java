/*
 * Implements the panel binding. It maps the inflated view tree into the base class's view fields
 * and tracks which bindable variables changed in a set of bits. On each rebind it pushes the view
 * model's title label and title icon into the title TextView and ImageView. Setting either
 * variable sets its bit and requests a rebind; executeBindings later clears the bits under the
 * same lock and applies the values. A third bit forces a full bind after construction or
 * invalidateAll.
 */
package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;

public class ViewJasperTvPanelBindingImpl extends ViewJasperTvPanelBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 3 to 5 in the bindings
        // array; slots 0 to 2 hold the tagged root, icon and title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_panel_view, 3);
        sViewsWithIds.put(R.id.tv_panel_separator, 4);
        sViewsWithIds.put(R.id.tv_panel_recycler_view, 5);
    }

    public ViewJasperTvPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: the three tagged views plus the three id-only views
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewJasperTvPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // The mapping tags are no longer needed once the views are stored, so they are cleared;
        // setRootTag then links the root view back to this binding.
        this.tvPanelRootView.setTag(null);
        this.tvPanelTitle.setTag(null);
        this.tvPanelTitleIcon.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings binds title and icon even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of or-ing is enough, because 0x4 alone already passes the 0x7
                // test in executeBindings, which rebinds every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a setter call until the next executeBindings, since only
            // executeBindings and invalidateAll assign the flags outright.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any unknown variable id so the caller can tell the value was ignored;
        // the casts throw ClassCastException if the value has the wrong type.
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ca.zenvazo.jasper.viewmodels.player.tv.settings.JasperTvPanelOverlayViewModel) variable);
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
            // Sets bit 0x1; or-ing keeps bits set by other setters that have not been bound yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        // requestRebind only schedules work, so the views are updated later rather than inside
        // this call.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.tv.settings.JasperTvPanelOverlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is no field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means a setter that runs during binding sets
            // fresh bits for a later pass, and those bits are not lost.
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ca.zenvazo.jasper.viewmodels.player.tv.settings.JasperTvPanelOverlayViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelTitle = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelTitleIcon = null;

        // Any of the three bits selects the same work. For example, flags of 0x2 from a view model
        // change or 0x4 from invalidation both rebind title and icon.
        if ((dirtyFlags & 0x7L) != 0) {

                // With a null view model, both values stay null and are still passed to the
                // binders below.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.titleIcon
                    viewModelTitleIcon = viewModel.getTitleIcon();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both binders receive the wrapper, so a change to the wrapper alone (bit 0x1) also
            // rebinds both views.
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.tvPanelTitle, viewModelTitle, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ImageViewModelBinder.bind(this.tvPanelTitleIcon, viewModelTitleIcon, lifecycleOwnerWrapper, null, null);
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
