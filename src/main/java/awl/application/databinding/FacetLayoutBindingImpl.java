/*
 * Holds the facet layout's bound views and pushes the content item's name and selection icon into
 * them when a rebind runs. Each setter stores its value, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views they cover.
 * A click on the root goes through a single listener to _internalCallbackOnClick, which forwards
 * the current content item to the current callback. Access to mDirtyFlags is synchronized on the
 * instance throughout.
 */
package awl.application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import awl.application.R;
import awl.application.generated.callback.OnClickListener;

public class FacetLayoutBindingImpl extends FacetLayoutBinding implements OnClickListener.Listener {

    /**
     * Both are null, so mapBindings collects only the three views indexed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public FacetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of three views, and indices 0 to 2 are read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FacetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable fields are watched, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first full binding, so views are filled even before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. It replaces the all-ones starting value, so
                // only the full-invalidation bit 0x4 is pending.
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
        boolean variableSet = true;
        // Ids other than 2 and 1 leave everything unchanged and return false.
        if (2 == variableId) {
            setContentItem((bond.raace.model.ContentItem) variable);
        }
        else if (1 == variableId) {
            setCallback((awl.application.filters.adapters.SelectionAdapter.SelectionClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContentItem(@Nullable bond.raace.model.ContentItem ContentItem) {
        this.mContentItem = ContentItem;
        synchronized(this) {
            // Marks the content item as changed. The views read it later, in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable awl.application.filters.adapters.SelectionAdapter.SelectionClickListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // This bit is set, but executeBindings tests only the 0x4 and 0x5 masks, so a new
            // callback updates no view. A click reads mCallback at the moment it happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock. A setter called during binding then sets
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        bond.raace.model.ContentItem contentItem = mContentItem;
        awl.application.filters.adapters.SelectionAdapter.SelectionClickListener callback = mCallback;
        java.lang.String contentItemName = null;
        android.graphics.drawable.Drawable int0 = null;
        boolean contentItemSelected = false;

        // 0x5 combines the content item bit 0x1 with the full-invalidation bit 0x4. For example,
        // after only setContentItem the flags are 0x1, so the text and icon are refreshed but the
        // click listener is not set again.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null content item leaves the name null and selected false, so the text is
                // cleared and the unselected icon is shown.
                if (contentItem != null) {
                    // read contentItem.selected
                    contentItemSelected = contentItem.getSelected();
                    // read contentItem.name
                    contentItemName = contentItem.getName();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(contentItemSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // selected or unselected filter icon
                int0 = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), ((contentItemSelected) ? R.drawable.filter_selected_icon : R.drawable.filter_unselected_icon));
        }
        // The click listener is attached only on a full invalidation, which includes the first
        // pass after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, contentItemName);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, int0);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // contentItem
        bond.raace.model.ContentItem contentItem = mContentItem;
        // callback
        awl.application.filters.adapters.SelectionAdapter.SelectionClickListener callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        callbackJavaLangObjectNull = (callback) != (null);
        // A click with no callback set does nothing.
        if (callbackJavaLangObjectNull) {


            // The content item is passed as read at click time, even when it is null.
            callback.onFacetClick(contentItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: contentItem
        0x2L: callback
        0x4L: all bindings invalidated
        0x8L: contentItem not selected
        0x10L: contentItem selected
    */
}
