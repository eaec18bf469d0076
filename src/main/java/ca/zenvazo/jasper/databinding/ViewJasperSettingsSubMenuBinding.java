/*
 * Declares the abstract binding for the settings sub-menu: a back button plus two included
 * layouts, playback speed and advanced settings, exposed as their own binding objects, with a
 * settings view model and a lifecycle owner wrapper as variables. The static inflate and bind
 * factories resolve to the view_jasper_settings_sub_menu layout through the ViewDataBinding
 * helpers and cast the result. A subclass supplies the setters and the code that feeds the child
 * bindings.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public abstract class ViewJasperSettingsSubMenuBinding extends ViewDataBinding {
    /**
     * A nested binding rather than a view; its views sit inside this layout, and its variables are
     * set by this binding.
     */
    @NonNull
    public final ViewJasperPlayerSettingsAdvancedSettingsBinding advancedSettings;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ViewJasperPlayerSettingsPlaybackSpeedBinding playbackSpeedSettings;
    @Bindable
    protected JasperSettingsViewModel mViewModel;
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    /**
     * Receives the two child bindings ready-made from the mapped bindings array, along with the
     * back button.
     */
    protected ViewJasperSettingsSubMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewJasperPlayerSettingsAdvancedSettingsBinding advancedSettings,
      ImageButton backButton, ViewJasperPlayerSettingsPlaybackSpeedBinding playbackSpeedSettings) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advancedSettings = advancedSettings;
        this.backButton = backButton;
        this.playbackSpeedSettings = playbackSpeedSettings;
    }
    public abstract void setViewModel(@Nullable JasperSettingsViewModel viewModel);
    @Nullable
    public JasperSettingsViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);
    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @NonNull
    public static ViewJasperSettingsSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component registered with DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperSettingsSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
        // The cast holds because this layout id maps to this binding type; inflating also creates
        // the two included child bindings.
        return (ViewJasperSettingsSubMenuBinding)inflateInternal(inflater, R.layout.view_jasper_settings_sub_menu, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewJasperSettingsSubMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperSettingsSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
        // Inflates with no parent, so the view is not attached to any parent and no parent layout
        // params are applied.
        return (ViewJasperSettingsSubMenuBinding)inflateInternal(inflater, R.layout.view_jasper_settings_sub_menu, null, false, bindingComponent);
    }

    @NonNull
    public static ViewJasperSettingsSubMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperSettingsSubMenuBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
        // The view must be the root of this layout for the lookup to yield this binding type.
        return (ViewJasperSettingsSubMenuBinding)bind(bindingComponent, view, R.layout.view_jasper_settings_sub_menu);
    }
}
