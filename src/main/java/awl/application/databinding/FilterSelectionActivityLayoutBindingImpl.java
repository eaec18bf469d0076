/*
 * Connects the filter selection screen to a FilterSelectionPresenter: it wires the cancel, clear
 * and apply controls to presenter calls and forwards the presenter into the included scroll
 * binding. Pending work is kept as bits in mDirtyFlags, set by invalidateAll, setPresenter and the
 * change callbacks, and consumed in one pass by executeBindings after requestRebind. Click
 * listeners are built once and route through _internalCallbackOnClick by a numeric source id.
 * Invalidation, pending checks, the lifecycle owner and each binding pass are also forwarded to
 * the scroll binding.
 */
package awl.application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FilterSelectionActivityLayoutBindingImpl extends FilterSelectionActivityLayoutBinding implements awl.application.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: the included filter_selection_scroll layout, declared under the root
        // in slot 0, fills slot 4, and sViewsWithIds puts the filter_guideline view in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"filter_selection_scroll"},
            new int[] {4},
            new int[] {awl.application.R.layout.filter_selection_scroll});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(awl.application.R.id.filter_guideline, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FilterSelectionActivityLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FilterSelectionActivityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root, 1 cancel text, 2 clear text, 3 apply button, 4 scroll binding, 5
        // guideline; the local field count of 2 covers the presenter (id 0) and the scroll binding
        // (id 1) seen in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (awl.application.databinding.FilterSelectionScrollBinding) bindings[4]
            );
        this.applyFilterButton.setTag(null);
        this.filterCancelButton.setTag(null);
        this.filterClearButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.selectionScroll);
        setRootTag(root);
        // listeners
        mCallback3 = new awl.application.generated.callback.OnClickListener(this, 2);
        mCallback4 = new awl.application.generated.callback.OnClickListener(this, 3);
        mCallback2 = new awl.application.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial dirty value with only bit 0x4, which the 0x5 mask also
        // matches, so the first pass sets the listeners and pushes the presenter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        selectionScroll.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (selectionScroll.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only one accepted and goes to setPresenter; any other id returns
        // false so the caller knows it was not applied.
        if (4 == variableId) {
            setPresenter((awl.application.filters.presenter.FilterSelectionPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable awl.application.filters.presenter.FilterSelectionPresenter Presenter) {
        // Registers the new presenter as local field 0 so its change notifications reach
        // onFieldChange.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        selectionScroll.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((awl.application.filters.presenter.FilterSelectionPresenter) object, fieldId);
            case 1 :
                return onChangeSelectionScroll((awl.application.databinding.FilterSelectionScrollBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(awl.application.filters.presenter.FilterSelectionPresenter Presenter, int fieldId) {
        // Only a notification with field id 0 marks the presenter dirty; other field ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectionScroll(awl.application.databinding.FilterSelectionScrollBinding SelectionScroll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes made while bindings run set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        awl.application.filters.presenter.FilterSelectionPresenter presenter = mPresenter;

        if ((dirtyFlags & 0x4L) != 0) {

            this.applyFilterButton.setOnClickListener(mCallback4);
            this.filterCancelButton.setOnClickListener(mCallback2);
            this.filterClearButton.setOnClickListener(mCallback3);
        }

        // Example: setPresenter alone leaves 0x1, which matches 0x5 but not 0x4, so only the
        // presenter is forwarded and the listeners are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {

                this.selectionScroll.setPresenter(presenter);
        }
        // Runs the scroll binding's pending work inside this pass, so its lists reflect the
        // presenter just forwarded.
        executeBindingsOn(selectionScroll);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The presenter is read at click time, so one set after the listeners were attached is
        // still used; with no presenter a click does nothing.
        switch(sourceId) {
            case 2: {
                awl.application.filters.presenter.FilterSelectionPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClearClick();
                }
                break;
            }
            case 3: {
                awl.application.filters.presenter.FilterSelectionPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onApplyClick();
                }
                break;
            }
            case 1: {
                awl.application.filters.presenter.FilterSelectionPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onCancelClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): selectionScroll
        flag 2 (0x4L): null
    flag mapping end*/
}
