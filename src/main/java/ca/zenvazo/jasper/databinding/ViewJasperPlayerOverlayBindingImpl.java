/*
 * Turns the inflated player overlay tree into the typed fields of its parent binding. The
 * constructor maps the tree into a 24-slot array, casts each slot to its field, and wraps the live
 * indicator, seek bar and background sub-layouts in their own bindings. The layout declares no
 * variables and observes no fields, so the binding cycle tracks a single dirty flag: invalidateAll
 * sets it, hasPendingBindings reports it and executeBindings clears it without touching a view.
 * Adding a view to the layout means keeping the id table, the array size and the constructor's
 * index reads in step.
 */
package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import ca.zenvazo.jasper.R;

public class ViewJasperPlayerOverlayBindingImpl extends ViewJasperPlayerOverlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are described here; each table entry pairs a view id with its slot
        // in the bindings array.
        sIncludes = null;
        // Slots 2 to 23 come from this table; slot 0 is read below as the root and slot 1 as the
        // background sub-layout, so neither appears here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seek, 2);
        sViewsWithIds.put(R.id.liveIndicator, 3);
        sViewsWithIds.put(R.id.topLeftButtonsContainer, 4);
        sViewsWithIds.put(R.id.backButton, 5);
        sViewsWithIds.put(R.id.closeButton, 6);
        sViewsWithIds.put(R.id.multiplexButton, 7);
        sViewsWithIds.put(R.id.pipButton, 8);
        sViewsWithIds.put(R.id.castButton, 9);
        sViewsWithIds.put(R.id.infoButton, 10);
        sViewsWithIds.put(R.id.contentTitle, 11);
        sViewsWithIds.put(R.id.playPauseButton, 12);
        sViewsWithIds.put(R.id.customBrandZone, 13);
        sViewsWithIds.put(R.id.displayOptionsContainer, 14);
        sViewsWithIds.put(R.id.describedVideoButton, 15);
        sViewsWithIds.put(R.id.displayModeButton, 16);
        sViewsWithIds.put(R.id.closedCaptionsButton, 17);
        sViewsWithIds.put(R.id.languageButton, 18);
        sViewsWithIds.put(R.id.episodesButton, 19);
        sViewsWithIds.put(R.id.fullscreenButton, 20);
        sViewsWithIds.put(R.id.settingsButton, 21);
        sViewsWithIds.put(R.id.skipForwardButton, 22);
        sViewsWithIds.put(R.id.skipBackwardButton, 23);
    }
    // views
    @Nullable
    private final JasperPlayerOverlayBackgroundBinding mboundView01;
    /**
     * Root of the layout, taken from slot 0; the background binding above stays null when slot 1
     * was empty.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * 24 is the array length, one slot for each index 0 through 23; a view given index 24 would
     * need this count raised to 25.
     */
    public ViewJasperPlayerOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ViewJasperPlayerOverlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no fields are observed. Each index matches the id table, e.g. slot 5 is
        // backButton and slot 9 castButton. The live and seek bar slots go through their own bind,
        // which throws if a required child view is missing; an empty slot leaves that field null.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[5]
            , (MediaRouteButton) bindings[9]
            , (ImageButton) bindings[6]
            , (ImageButton) bindings[17]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[13]
            , (ImageButton) bindings[15]
            , (ImageButton) bindings[16]
            , (LinearLayout) bindings[14]
            , (ImageButton) bindings[19]
            , (ImageButton) bindings[20]
            , (ImageButton) bindings[10]
            , (ImageButton) bindings[18]
            , (bindings[3] != null) ? ViewJasperPlayerOverlayLiveBinding.bind((View) bindings[3]) : null
            , (ImageButton) bindings[7]
            , (ImageButton) bindings[8]
            , (ImageButton) bindings[12]
            , (bindings[2] != null) ? ViewJasperPlayerOverlaySeekbarBinding.bind((View) bindings[2]) : null
            , (ImageButton) bindings[21]
            , (ImageButton) bindings[23]
            , (ImageButton) bindings[22]
            , (LinearLayout) bindings[4]
            );
        this.mboundView01 = (bindings[1] != null) ? JasperPlayerOverlayBackgroundBinding.bind((View) bindings[1]) : null;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then links the root view to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of the flags with the single bit 0x1 and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in these methods holds this binding's monitor.
        synchronized(this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
