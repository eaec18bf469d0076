/*
 * Connects the TV overlay layout to typed fields and runs a binding pass with no expressions to
 * evaluate. A fixed table of ten view ids tells the library's tree walk which array slot each
 * found view fills. The private constructor then casts those slots into the superclass fields. The
 * only state is mDirtyFlags, guarded by the instance lock, where a single bit 0x1 marks a pending
 * pass. No variable can be set, so after the first pass the flags only become nonzero again
 * through invalidateAll.
 */
package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zenvazo.jasper.R;

/**
 * The TV controls overlay. Every child is reached by id and bound by the TV player view itself, so
 * nothing here follows a variable; the skip-breaks button is an included view binding.
 */
public class ViewJasperPlayerTvOverlayBindingImpl extends ViewJasperPlayerTvOverlayBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root. The array size of 11 passed to
        // mapBindings below must stay one more than the highest slot used here, which is 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_controls_overlay, 1);
        sViewsWithIds.put(R.id.bottom_section_container, 2);
        sViewsWithIds.put(R.id.control_buttons_container, 3);
        sViewsWithIds.put(R.id.go_to_live_button, 4);
        sViewsWithIds.put(R.id.info_header, 5);
        sViewsWithIds.put(R.id.live_channel_switcher_overlay, 6);
        sViewsWithIds.put(R.id.overlay_container, 7);
        sViewsWithIds.put(R.id.seekBar, 8);
        sViewsWithIds.put(R.id.seekbar_barrier, 9);
        sViewsWithIds.put(R.id.skip_breaks_button_layout, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewJasperPlayerTvOverlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewJasperPlayerTvOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's field order. The included skip-breaks
        // layout in slot 10 is wrapped by its own binding's bind. If that slot is empty, null is
        // passed instead of calling bind on a null view.
        super(bindingComponent, root, 0
            , (ca.zenvazo.jasper.common.ui.overlay.TvBottomControlsOverlay) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (ca.zenvazo.jasper.common.ui.overlay.JasperTvInfoHeader) bindings[5]
            , (ca.zenvazo.jasper.common.ui.overlay.TvLiveChannelSwitcherOverlay) bindings[6]
            , (ca.zenvazo.jasper.common.ui.JasperTvOverlayContainer) bindings[7]
            , (ca.zenvazo.jasper.common.ui.overlay.JasperTvSeekBarContainer) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (bindings[10] != null) ? JasperTvSkipBreaksButtonBinding.bind((View) bindings[10]) : null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag left over from the tree walk. setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x1 is the only bit this layout uses.
                // requestRebind then schedules the pass that ends in executeBindings.
                mDirtyFlags = 0x1L;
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
        // The layout declares no variable, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags is the whole pass. Afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
