/*
 * Creates or attaches the binding for a debug row layout that pairs a text label with a button,
 * and exposes both views and the two bindable variables. The inflate and bind factories go through
 * the base helpers using R.layout.view_jasper_debug_button_list_view. The concrete subclass finds
 * the views, passes them to the constructor, and implements the setters that store the variables
 * and request a rebind. The getters only return stored values, which are null until set.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;

/**
 * Typed holder for R.layout.view_jasper_debug_button_list_view.
 */
public abstract class ViewJasperDebugButtonListViewBinding extends ViewDataBinding {
    /**
     * The row's button; the subclass binds it from the button sub-model of the view model.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton debugItemButton;

    /**
     * The row's label; the subclass binds it from the label sub-model of the view model.
     */
    @NonNull
    public final android.widget.TextView itemText;

    @Bindable
    protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    /**
     * The row's view model. While it is null, the subclass passes null sub-models to its label and
     * button binders.
     */
    @Bindable
    protected ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugButtonViewModel mViewModel;

    /**
     * The button is passed before the label here, while the subclass takes them from slots 2 and
     * 1, so the casts must stay in this order.
     */
    protected ViewJasperDebugButtonListViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatButton debugItemButton, android.widget.TextView itemText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.debugItemButton = debugItemButton;
        this.itemText = itemText;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

    public abstract void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugButtonViewModel viewModel);

    @Nullable
    public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @Nullable
    public ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugButtonViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with the default binding component. With attachToRoot false the row takes layout
     * parameters from root without being added to it.
     */
    @NonNull
    public static ViewJasperDebugButtonListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperDebugButtonListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewJasperDebugButtonListViewBinding>inflateInternal(inflater, R.layout.view_jasper_debug_button_list_view, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the row root is detached and has no parent layout parameters
     * until it is added.
     */
    @NonNull
    public static ViewJasperDebugButtonListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperDebugButtonListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewJasperDebugButtonListViewBinding>inflateInternal(inflater, R.layout.view_jasper_debug_button_list_view, null, false, component);
    }

    /**
     * Attaches to a view that is expected to be inflated from the debug row layout; the base
     * result is cast to this type.
     */
    @NonNull
    public static ViewJasperDebugButtonListViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperDebugButtonListViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewJasperDebugButtonListViewBinding)bind(component, view, R.layout.view_jasper_debug_button_list_view);
    }
}
