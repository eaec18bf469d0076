/*
 * Wires up view references for settings_fragment. It maps twenty-one views found by id, plus the
 * NestedScrollView root, into a 22-slot array and hands them to the parent constructor. It has no
 * binding expressions, so a rebind only clears the single dirty flag that invalidateAll sets.
 */
package awl.application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import awl.application.R;

public class SettingsFragmentBindingImpl extends SettingsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array; slot 0 is left for the root, which the
        // constructor takes as mboundView0.
        sViewsWithIds.put(R.id.video_playback_setting_title, 1);
        sViewsWithIds.put(R.id.wifi_only_group, 2);
        sViewsWithIds.put(R.id.switch_stream_on_wifi, 3);
        sViewsWithIds.put(R.id.wifi_only_title, 4);
        sViewsWithIds.put(R.id.autoPlay_layout, 5);
        sViewsWithIds.put(R.id.switch_autoPlay, 6);
        sViewsWithIds.put(R.id.l3_group, 7);
        sViewsWithIds.put(R.id.l3_switch, 8);
        sViewsWithIds.put(R.id.l3_sub_title, 9);
        sViewsWithIds.put(R.id.l3_title, 10);
        sViewsWithIds.put(R.id.quality_title, 11);
        sViewsWithIds.put(R.id.video_quality_selection, 12);
        sViewsWithIds.put(R.id.surround_sound_layout, 13);
        sViewsWithIds.put(R.id.switch_surround_sound, 14);
        sViewsWithIds.put(R.id.download_settings_group, 15);
        sViewsWithIds.put(R.id.download_group, 16);
        sViewsWithIds.put(R.id.download_setting_title, 17);
        sViewsWithIds.put(R.id.download_wifi_layout, 18);
        sViewsWithIds.put(R.id.switch_download_on_wifi, 19);
        sViewsWithIds.put(R.id.download_hd_layout, 20);
        sViewsWithIds.put(R.id.switch_download_quality, 21);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public SettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count: the root at 0 plus the twenty-one ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private SettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's alphabetical parameter order, not slot order. For
        // example, autoPlayLayout comes first but reads slot 5, matching R.id.autoPlay_layout
        // above. A mismatched slot or type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Switch) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.Switch) bindings[6]
            , (android.widget.Switch) bindings[19]
            , (android.widget.Switch) bindings[21]
            , (android.widget.Switch) bindings[3]
            , (android.widget.Switch) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (awl.application.widget.singleSelectList.SingleSelectListView) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag the root carried for mapping; setRootTag then ties this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag covers everything, because there is no variable to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings use when
        // they write it.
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
            // Nothing is bound, so the pass only resets the flag, and after it hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): everything
    flag mapping end*/
}
