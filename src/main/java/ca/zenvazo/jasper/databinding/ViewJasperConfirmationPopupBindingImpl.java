/*
 * Implements the confirmation popup binding. The constructor collects the five tagged views.
 * executeBindings pulls the title and description labels and the accept and decline button models
 * from the view model and hands each to its binder, while the whole view model goes to the
 * container. State changes pass through a bit set in mDirtyFlags: the two setters and
 * invalidateAll set bits under the object lock, and each bind pass reads and clears them at its
 * start. All three bits lie inside the 0x7 mask, so a change to either variable rebinds all five
 * views together.
 */
package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;

/**
 * Binds R.layout.view_jasper_confirmation_popup: the views tagged binding_N follow the view model, the others are reached by id.
 */
public class ViewJasperConfirmationPopupBindingImpl extends ViewJasperConfirmationPopupBinding {

    /**
     * Both tables are null because the layout has no includes and no views that are found only by
     * id; every view is found by its binding tag.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The array has five slots: 0 container, 1 title, 2 description, 3 accept button, 4 decline
     * button. The casts in the private constructor depend on this numbering.
     */
    public ViewJasperConfirmationPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewJasperConfirmationPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes accept, container, decline, description and title in that
        // order, so the slots are passed as 3, 0, 4, 2, 1.
        super(bindingComponent
            , root
            , 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Each lookup tag is cleared once its view is held in a field. The container is the root,
        // so the base class adds no separate field for it.
        this.container.setTag(null);
        this.title.setTag(null);
        this.description.setTag(null);
        this.acceptButton.setTag(null);
        this.declineButton.setTag(null);
        setRootTag(root);
        // A full invalidation here makes the first pass bind all five views even when no variable
        // has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. Assigning it discards pending 0x1 or 0x2 bits,
                // which is harmless because 0x4 alone rebinds everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a pass is pending; this stays true until executeBindings
            // zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown BR ids return false without touching any state, and a value of the wrong type
        // fails the cast.
        boolean variableSet = true;
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ca.zenvazo.jasper.viewmodels.player.popup.JasperConfirmationPopupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        // The value is stored before the flag, so the pass that the request schedules reads the
        // new wrapper.
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            // Example: calling both setters before a pass leaves 0x1 | 0x2 = 0x3. The next pass
            // sees 0x3 & 0x7 = 3 and binds all five views with both new values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.popup.JasperConfirmationPopupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so there is never a field change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step keeps a change made during the
            // pass from being wiped out; its bit survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ca.zenvazo.jasper.viewmodels.player.popup.JasperConfirmationPopupViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelTitle = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelDescription = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelAcceptButton = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelDeclineButton = null;
        // The sub-models are read only when a bit in 0x7 is set. With a null view model all four
        // stay null and the binders still receive null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                    viewModelDescription = viewModel.getDescription();
                    viewModelAcceptButton = viewModel.getAcceptButton();
                    viewModelDeclineButton = viewModel.getDeclineButton();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The container receives the whole view model and is bound before its child views.
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.container, viewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.title, viewModelTitle, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.description, viewModelDescription, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.acceptButton, viewModelAcceptButton, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.declineButton, viewModelDeclineButton, lifecycleOwnerWrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
