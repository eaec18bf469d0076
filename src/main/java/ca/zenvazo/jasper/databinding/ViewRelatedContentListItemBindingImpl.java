/*
 * Concrete binding for the related-content list item. It collects five views, keeps the item view
 * model and lifecycle owner wrapper, and pushes the item's title, header title and thumbnail image
 * into three views. Each setter sets its own dirty bit and requests a rebind. executeBindings
 * takes and clears the bits under the lock, then reads the item's getters and calls the library
 * binders. The bits are 0x1 for the item, 0x2 for the wrapper and 0x4 for a full invalidation.
 */
package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.common.ui.binding.JasperRelatedContentItemAndroidViewModel;

import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.ImageViewModelBinder;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public class ViewRelatedContentListItemBindingImpl extends ViewRelatedContentListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tap_overlay is found by id, into slot 4. Slots 0 to 3 come from the binding tags
        // that mapBindings reads.
        sViewsWithIds.put(R.id.tap_overlay, 4);
    }
    /**
     * Root layout, touched only in the constructor to clear its mapping tag.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Receives item.getTitle(), while the public title field receives the header title.
     */
    @NonNull
    private final TextView mboundView3;

    public ViewRelatedContentListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, title, thumbnail, the text view in slot 3 and the tap overlay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewRelatedContentListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing these tags removes the markers mapBindings used. The tap overlay had no marker
        // because it was found by id.
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask checked in executeBindings, so a full invalidation
                // rebinds all three views.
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
        // Routes variable ids to the typed setters. A value of the wrong type throws
        // ClassCastException, and an unknown id returns false.
        if (BR.item == variableId) {
            setItem((JasperRelatedContentItemAndroidViewModel) variable);
        }
        else if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable JasperRelatedContentItemAndroidViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets the item bit so the next pass rebinds. notifyPropertyChanged informs listeners
            // of the item property, and requestRebind schedules the pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            // 0x2 marks the wrapper as changed. A new wrapper alone still triggers a full rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because 0 is passed to the parent, so nothing here
        // can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means a setter that runs during
        // binding sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once, so one pass uses a single item and wrapper even if a setter runs
        // meanwhile.
        JasperRelatedContentItemAndroidViewModel item = mItem;
        LabelViewModel titleItemTitle = null;
        ImageViewModel thumbnailItemThumbnailImage = null;
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        LabelViewModel titleItemHeaderTitle = null;

        // Any of the three bits triggers a full rebind. For example, after
        // setLifecycleOwnerWrapper alone dirtyFlags is 0x2, 0x2 & 0x7 is nonzero, and all three
        // views are rebound with the new wrapper.
        if ((dirtyFlags & 0x7L) != 0) {
                // With a null item the three locals stay null, and each binder receives a null
                // view model.
                if (item != null) {
                    // read item.title
                    titleItemTitle = item.getTitle();
                    // read item.thumbnailImage
                    thumbnailItemThumbnailImage = item.getThumbnailImage();
                    // read item.headerTitle
                    titleItemHeaderTitle = item.getHeaderTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            LabelViewModelBinder.bind(this.mboundView3, titleItemTitle, lifecycleOwnerWrapper);
            // The trailing Boolean and Float arguments are passed as null.
            ImageViewModelBinder.bind(this.thumbnail, thumbnailItemThumbnailImage, lifecycleOwnerWrapper, (java.lang.Boolean)null, (java.lang.Float)null);
            LabelViewModelBinder.bind(this.title, titleItemHeaderTitle, lifecycleOwnerWrapper);
        }
    }
    /**
     * The all-ones start value is replaced with 0x4 by invalidateAll at the end of the
     * constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
