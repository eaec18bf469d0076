/*
 * Concrete binding for the up-next layout. A static table maps eleven view ids to slots 1 to 11,
 * and the constructor collects the views into a twelve-slot array and passes them to the parent.
 * The dirty-flag methods track whether a rebind is pending. No variables are stored and no
 * expressions are evaluated, so executeBindings only clears the flag.
 */
package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;

import com.google.android.material.card.MaterialCardView;

public class ViewJasperUpNextBindingImpl extends ViewJasperUpNextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the casts in the private constructor. For example,
        // up_next_close_button goes to slot 11, which becomes upNextCloseButton. Changing a number
        // without changing the matching cast hands the wrong view to a field or throws
        // ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.up_next_card, 1);
        sViewsWithIds.put(R.id.up_next_thumbnail, 2);
        sViewsWithIds.put(R.id.up_next_button_container, 3);
        sViewsWithIds.put(R.id.up_next_remaining_time_progress_view, 4);
        sViewsWithIds.put(R.id.up_next_play_button, 5);
        sViewsWithIds.put(R.id.sign_in_button, 6);
        sViewsWithIds.put(R.id.up_next_content, 7);
        sViewsWithIds.put(R.id.up_next_content_title, 8);
        sViewsWithIds.put(R.id.up_next_content_subtitle, 9);
        sViewsWithIds.put(R.id.up_next_controls_container, 10);
        sViewsWithIds.put(R.id.up_next_close_button, 11);
    }

    public ViewJasperUpNextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once and returns 12 views: slot 0 is the root, and
        // slots 1 to 11 follow the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewJasperUpNextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatButton) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (MaterialCardView) bindings[1]
            , (ImageButton) bindings[11]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[10]
            , (ImageButton) bindings[5]
            , (ProgressBar) bindings[4]
            , (ImageView) bindings[2]
            );
        // Clears the marker tag that mapping used on the root. setRootTag then attaches this
        // binding to the root so a later bind() call can find it.
        this.container.setTag(null);
        setRootTag(root);
        // Forces one initial pass, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class sets. Any nonzero value means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that executeBindings uses to clear it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent is given 0 observed fields, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag, because there are no view values to write.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value is replaced with 0x1 by invalidateAll at the end of the
     * constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
