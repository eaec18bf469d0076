/*
 * Describes a list item in the TV bottom button row. It holds no view references, only the
 * bindable lifecycle owner wrapper and panel button view model, plus static factories for
 * R.layout.view_jasper_tv_bottom_button_list_item. The subclass implements the setters, which
 * store a value and request a rebind, and the getters return the stored values.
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
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperPanelButtonViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public abstract class ViewJasperTvBottomButtonListItemBinding extends ViewDataBinding {
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    /**
     * The button view model for this item; it stays null until a setter or setVariable supplies
     * one.
     */
    @Bindable
    protected JasperPanelButtonViewModel mViewModel;

    /**
     * Only the base data binding state is set up here, because the layout exposes no named views.
     */
    protected ViewJasperTvBottomButtonListItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must store the wrapper, mark it dirty and request a rebind; null is allowed.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    public abstract void setViewModel(@Nullable JasperPanelButtonViewModel viewModel);

    /**
     * Returns null until a view model has been set.
     */
    @Nullable
    public JasperPanelButtonViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @NonNull
    public static ViewJasperTvBottomButtonListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot controls whether the tree joins root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperTvBottomButtonListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the tree and the binding for this layout in one step.
        return ViewDataBinding.<ViewJasperTvBottomButtonListItemBinding>inflateInternal(inflater, R.layout.view_jasper_tv_bottom_button_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewJasperTvBottomButtonListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, a list adapter or caller must attach the root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperTvBottomButtonListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ViewJasperTvBottomButtonListItemBinding>inflateInternal(inflater, R.layout.view_jasper_tv_bottom_button_list_item, null, false, component);
    }

    @NonNull
    public static ViewJasperTvBottomButtonListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperTvBottomButtonListItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast expects a view inflated from the button list item layout; the layout id chooses
        // the binding.
        return (ViewJasperTvBottomButtonListItemBinding)bind(component, view, R.layout.view_jasper_tv_bottom_button_list_item);
    }
}
