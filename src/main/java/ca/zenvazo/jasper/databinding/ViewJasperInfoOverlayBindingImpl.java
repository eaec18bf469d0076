/*
 * Binds the info overlay's views to a JasperInfoOverlayViewModel and a LifecycleOwnerWrapper. The
 * constructor maps the inflated tree into an eleven-slot array, passes the views to the superclass
 * fields and marks everything dirty. setViewModel and setLifecycleOwnerWrapper store their value,
 * set a dirty bit and request a rebind. executeBindings then reads and clears the bits and hands
 * each label, the close button and the root view to its binder. mDirtyFlags is the state shared
 * between setters and executeBindings, and every method touches it under synchronized(this).
 */
package ca.zenvazo.jasper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;

public class ViewJasperInfoOverlayBindingImpl extends ViewJasperInfoOverlayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two panel views have ids without bindings, in slots 9 and 10. Slots 0 to 8 hold
        // the nine views that executeBindings binds, the root among them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.info_overlay_panel_view, 9);
        sViewsWithIds.put(R.id.info_overlay_panel_background, 10);
    }

    public ViewJasperInfoOverlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one more than the highest slot used, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewJasperInfoOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: agvotCode comes from slot 8, for example, while
        // closeButton comes from slot 2. Each index must stay paired with the cast for its view
        // type.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // mapBindings found these nine views by tag. The tags are cleared once the array holds the
        // views, and setRootTag then links this binding to the root.
        this.agvotCode.setTag(null);
        this.closeButton.setTag(null);
        this.contentDescription.setTag(null);
        this.contentDuration.setTag(null);
        this.contentTitle.setTag(null);
        this.firstAirDate.setTag(null);
        this.infoOverlayRootView.setTag(null);
        this.infoOverlayTitle.setTag(null);
        this.qfrCode.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4 set, so the first executeBindings binds every view, with null
        // children, even if neither setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It alone passes the 0x7 check, so the setter bits
                // need not survive this assignment.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // or invalidateAll.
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
            setViewModel((ca.zenvazo.jasper.viewmodels.player.info.JasperInfoOverlayViewModel) variable);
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
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.info.JasperInfoOverlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model. For example, setViewModel right after construction
            // gives 0x4 | 0x2 = 0x6, and 0x6 & 0x7 = 0x6, so the next pass reads all eight
            // children.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is no
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot, then zero: bits set by a setter after this point trigger a fresh pass
            // instead of being lost with this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ca.zenvazo.jasper.viewmodels.player.info.JasperInfoOverlayViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelAgvotCode = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelContentDuration = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelCloseButton = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelContentDescription = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelContentTitle = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelFirstAirDate = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelOverlayTitle = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelQfrCode = null;

        // Every dirty bit falls inside 0x7, so any change re-reads all eight child view models and
        // reruns all nine binders. No variable gets a narrower update.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model the eight children stay null, and each binder below
                // receives null.
                if (viewModel != null) {
                    // read viewModel.agvotCode
                    viewModelAgvotCode = viewModel.getAgvotCode();
                    // read viewModel.contentDuration
                    viewModelContentDuration = viewModel.getContentDuration();
                    // read viewModel.closeButton
                    viewModelCloseButton = viewModel.getCloseButton();
                    // read viewModel.contentDescription
                    viewModelContentDescription = viewModel.getContentDescription();
                    // read viewModel.contentTitle
                    viewModelContentTitle = viewModel.getContentTitle();
                    // read viewModel.firstAirDate
                    viewModelFirstAirDate = viewModel.getFirstAirDate();
                    // read viewModel.overlayTitle
                    viewModelOverlayTitle = viewModel.getOverlayTitle();
                    // read viewModel.qfrCode
                    viewModelQfrCode = viewModel.getQfrCode();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Each view gets the child of the same name, except infoOverlayTitle, which gets
            // overlayTitle, and infoOverlayRootView, which gets the whole view model. Every call
            // also receives the same wrapper.
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.agvotCode, viewModelAgvotCode, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.closeButton, viewModelCloseButton, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.contentDescription, viewModelContentDescription, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.contentDuration, viewModelContentDuration, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.contentTitle, viewModelContentTitle, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.firstAirDate, viewModelFirstAirDate, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.infoOverlayRootView, viewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.infoOverlayTitle, viewModelOverlayTitle, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.qfrCode, viewModelQfrCode, lifecycleOwnerWrapper);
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
