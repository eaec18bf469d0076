/*
 * Binds the settings sub-menu and drives its two included child bindings. From the settings view
 * model it takes the playback-speeds and advanced-settings child models and hands them to the
 * matching child bindings. It forwards the wrapper and lifecycle owner to both children and binds
 * the back button to the playback-speeds back button. Five dirty bits with separate masks keep
 * updates narrow: a wrapper-only change (0x4) resets the wrappers and the back button but leaves
 * the child view models untouched. Each pass ends by running the children's pending bindings, so
 * the whole tree updates together.
 */
package ca.zenvazo.jasper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;

public class ViewJasperSettingsSubMenuBindingImpl extends ViewJasperSettingsSubMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the four-slot bindings array; setIncludes(0, ...) records that the root view
        // holds two includes, stored in slots 2 and 3 with these layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_jasper_player_settings_playback_speed", "view_jasper_player_settings_advanced_settings"},
            new int[] {2, 3},
            new int[] {R.layout.view_jasper_player_settings_playback_speed,
                R.layout.view_jasper_player_settings_advanced_settings});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewJasperSettingsSubMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 is the back button, 2 is the playback speed binding
        // and 3 is the advanced settings binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewJasperSettingsSubMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the two child bindings, as ids 0 and 1, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (ca.zenvazo.jasper.databinding.ViewJasperPlayerSettingsAdvancedSettingsBinding) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (ca.zenvazo.jasper.databinding.ViewJasperPlayerSettingsPlaybackSpeedBinding) bindings[2]
            );
        // Registers this binding as the child's container, so a rebind the child requests is
        // routed through this binding.
        setContainedBinding(this.advancedSettings);
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.playbackSpeedSettings);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside all three masks in executeBindings (0x1c, 0x14, 0x18), so it
                // forces a full pass; both children are invalidated as well.
                mDirtyFlags = 0x10L;
        }
        playbackSpeedSettings.invalidateAll();
        advancedSettings.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending if its own bits or either child's bindings are pending.
        if (advancedSettings.hasPendingBindings()) {
            return true;
        }
        if (playbackSpeedSettings.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            // Bit 0x4 matches masks 0x1c and 0x14 but not 0x18, so only the wrappers and the back
            // button are rebound.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 matches masks 0x1c and 0x18, so the child view models and the back button
            // are rebound, but the wrappers are not reset.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        playbackSpeedSettings.setLifecycleOwner(lifecycleOwner);
        advancedSettings.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the advanced settings child and id 1 the playback speed child; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAdvancedSettings((ca.zenvazo.jasper.databinding.ViewJasperPlayerSettingsAdvancedSettingsBinding) object, fieldId);
            case 1 :
                return onChangePlaybackSpeedSettings((ca.zenvazo.jasper.databinding.ViewJasperPlayerSettingsPlaybackSpeedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdvancedSettings(ca.zenvazo.jasper.databinding.ViewJasperPlayerSettingsAdvancedSettingsBinding AdvancedSettings, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole child changed. Bit 0x1 lies outside every mask in
            // executeBindings, so it keeps the binding pending without directly rebinding a view;
            // other field ids return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePlaybackSpeedSettings(ca.zenvazo.jasper.databinding.ViewJasperPlayerSettingsPlaybackSpeedBinding PlaybackSpeedSettings, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under one lock, so bits set by a concurrent setter survive for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelPlaybackSpeedsBackButton = null;
        ca.zenvazo.jasper.viewmodels.player.settings.JasperAdvancedSettingsViewModel viewModelAdvancedSettings = null;
        ca.zenvazo.jasper.viewmodels.player.settings.JasperPlaybackSpeedsViewModel viewModelPlaybackSpeeds = null;

        // 0x1c covers the wrapper, view model and invalidate bits; the two child bits, 0x1 and
        // 0x2, are excluded.
        if ((dirtyFlags & 0x1cL) != 0L) {


            // The advanced settings model is read only when it will be applied, under the same
            // 0x18 mask used at the setViewModel calls below.
            if ((dirtyFlags & 0x18L) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.advancedSettings
                        viewModelAdvancedSettings = viewModel.getAdvancedSettings();
                    }
            }

                // Playback speeds are read under the wider mask because the back button needs them
                // even on a wrapper-only change.
                if (viewModel != null) {
                    // read viewModel.playbackSpeeds
                    viewModelPlaybackSpeeds = viewModel.getPlaybackSpeeds();
                }
                // The null checks cascade: a null view model leaves the speeds null, which leaves
                // the back button model null.
                if (viewModelPlaybackSpeeds != null) {
                    // read viewModel.playbackSpeeds.backButton
                    viewModelPlaybackSpeedsBackButton = viewModelPlaybackSpeeds.getBackButton();
                }
        }
        // 0x14 means the wrapper changed or everything was invalidated; both children take the
        // same wrapper.
        if ((dirtyFlags & 0x14L) != 0) {

            this.advancedSettings.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.playbackSpeedSettings.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        // 0x18 means the view model changed or everything was invalidated; each child is handed
        // its part of the settings model, possibly null.
        if ((dirtyFlags & 0x18L) != 0) {

            this.advancedSettings.setViewModel(viewModelAdvancedSettings);
            this.playbackSpeedSettings.setViewModel(viewModelPlaybackSpeeds);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The sub-menu's back button is driven by the playback-speeds back button model, not
            // by a button on the settings view model itself.
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.backButton, viewModelPlaybackSpeedsBackButton, lifecycleOwnerWrapper);
        }
        // Runs each child's pending bindings now, so the variables just set on them take effect in
        // this same pass.
        executeBindingsOn(playbackSpeedSettings);
        executeBindingsOn(advancedSettings);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): advancedSettings
        flag 1 (0x2L): playbackSpeedSettings
        flag 2 (0x4L): lifecycleOwnerWrapper
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
