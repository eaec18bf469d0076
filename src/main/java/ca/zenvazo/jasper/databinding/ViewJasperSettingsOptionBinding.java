/*
 * Declares the abstract binding for one settings option row: a text view, a selected-state icon,
 * and two bindable variables, an option-list item view model and a lifecycle owner wrapper. Each
 * static inflate and bind factory resolves to the view_jasper_settings_option layout through the
 * ViewDataBinding helpers and casts the result to this type. A subclass supplies the two setters
 * and the binding logic.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.settings.JasperOptionListItemViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public abstract class ViewJasperSettingsOptionBinding extends ViewDataBinding {
    @NonNull
    public final TextView option;
    @NonNull
    public final ImageView selectedIcon;
    /**
     * Protected so the subclass setters can store into them; the getters return whatever was last
     * set, or null before any set.
     */
    @Bindable
    protected JasperOptionListItemViewModel mViewModel;
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    /**
     * _localFieldCount is how many observable fields the base class tracks; the two views arrive
     * already located from the mapped bindings array.
     */
    protected ViewJasperSettingsOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView option, ImageView selectedIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.option = option;
        this.selectedIcon = selectedIcon;
    }
    public abstract void setViewModel(@Nullable JasperOptionListItemViewModel viewModel);
    @Nullable
    public JasperOptionListItemViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);
    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @NonNull
    public static ViewJasperSettingsOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component registered with DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperSettingsOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
        // The cast holds because this layout id maps to this binding type; with attachToRoot true
        // the inflated view is added to root.
        return (ViewJasperSettingsOptionBinding)inflateInternal(inflater, R.layout.view_jasper_settings_option, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewJasperSettingsOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperSettingsOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
        // Inflates with no parent, so the view is not attached to any parent and no parent layout
        // params are applied.
        return (ViewJasperSettingsOptionBinding)inflateInternal(inflater, R.layout.view_jasper_settings_option, null, false, bindingComponent);
    }

    @NonNull
    public static ViewJasperSettingsOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperSettingsOptionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated; the view must be the root of this layout for the
        // lookup to yield this binding.
        return (ViewJasperSettingsOptionBinding)bind(bindingComponent, view, R.layout.view_jasper_settings_option);
    }
}
