/*
 * Fills the facet and sorting selection lists from a FilterSelectionPresenter. setPresenter and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then reads both item
 * lists from the presenter and hands each to updateSelectionListData together with its list view.
 * When this layout is included in the activity layout, the parent binding forwards its presenter
 * here through setPresenter.
 */
package awl.application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FilterSelectionScrollBindingImpl extends FilterSelectionScrollBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FilterSelectionScrollBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FilterSelectionScrollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the NestedScrollView root, slot 1 the facet list and slot 2 the sorting list;
        // one local field is reserved for the presenter.
        super(bindingComponent, root, 1
            , (awl.application.filters.views.SelectionListView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (awl.application.filters.views.SelectionListView) bindings[2]
            );
        this.facetSelectionListView.setTag(null);
        this.nestedScrollView.setTag(null);
        this.sortingSelectionListView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit 0x2, which the 0x3 mask in executeBindings covers,
                // so a full invalidate refreshes both lists.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Accepts the presenter under the same variable id 4 that the activity binding uses; any
        // other id returns false.
        if (4 == variableId) {
            setPresenter((awl.application.filters.presenter.FilterSelectionPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable awl.application.filters.presenter.FilterSelectionPresenter Presenter) {
        // Registered as local field 0, the case that onFieldChange handles.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((awl.application.filters.presenter.FilterSelectionPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(awl.application.filters.presenter.FilterSelectionPresenter Presenter, int fieldId) {
        // A notification with field id 0 marks the lists for refresh, so the item getters are
        // called again on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<bond.raace.model.ContentItem> presenterFacetsItems = null;
        java.util.ArrayList<bond.raace.model.ContentItem> presenterSortingItems = null;
        awl.application.filters.presenter.FilterSelectionPresenter presenter = mPresenter;

        // Both lists stay null when no presenter is set, and those null values are still passed on
        // below, so clearing the presenter hands null to each list view.
        if ((dirtyFlags & 0x3L) != 0) {



                    if (presenter != null) {
                        // read presenter.facetsItems
                        presenterFacetsItems = presenter.getFacetsItems();
                        // read presenter.sortingItems
                        presenterSortingItems = presenter.getSortingItems();
                    }
        }
        // Example: after setPresenter(p) the flags hold 0x1, and 0x1 & 0x3 is non-zero, so p's
        // facets items go to facetSelectionListView and its sorting items to
        // sortingSelectionListView.
        if ((dirtyFlags & 0x3L) != 0) {

            awl.application.util.BindingAdaptersKt.updateSelectionListData(this.facetSelectionListView, presenterFacetsItems);
            awl.application.util.BindingAdaptersKt.updateSelectionListData(this.sortingSelectionListView, presenterSortingItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
