/*
 * Gives callers a typed entry point to the confirmation popup layout: the static inflate and bind
 * factories produce the binding for R.layout.view_jasper_confirmation_popup. The instance exposes
 * the layout's five views and two bindable variables. The concrete subclass finds the views,
 * passes them to the constructor to fill the final fields, and implements the setters that store
 * the variables and request a rebind. The getters return the last stored values, which are null
 * before any setter runs.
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
 * Typed holder for R.layout.view_jasper_confirmation_popup.
 */
public abstract class ViewJasperConfirmationPopupBinding extends ViewDataBinding {
    /**
     * The accept button. Together with declineButton, title and description, the subclass binds it
     * from one of the view model's sub-models.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton acceptButton;

    /**
     * The root layout of the popup. The subclass passes the view from binding slot 0 here and
     * binds the whole view model to it, rather than a sub-model.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    /**
     * The decline button, bound from the view model's decline sub-model.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton declineButton;

    @NonNull
    public final android.widget.TextView description;

    /**
     * The title label; its text comes from the view model's title sub-model.
     */
    @NonNull
    public final android.widget.TextView title;

    @Bindable
    protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    /**
     * The popup view model that supplies every sub-model; while it is null, the subclass passes
     * null to each binder.
     */
    @Bindable
    protected ca.zenvazo.jasper.viewmodels.player.popup.JasperConfirmationPopupViewModel mViewModel;

    /**
     * The view arguments follow the field order here, not their order in the view tree. The
     * subclass passes slots 3, 0, 4, 2 and 1, so the two must change together.
     */
    protected ViewJasperConfirmationPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatButton acceptButton, androidx.constraintlayout.widget.ConstraintLayout container, androidx.appcompat.widget.AppCompatButton declineButton, android.widget.TextView description, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        this.container = container;
        this.declineButton = declineButton;
        this.description = description;
        this.title = title;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

    public abstract void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.popup.JasperConfirmationPopupViewModel viewModel);

    @Nullable
    public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @Nullable
    public ca.zenvazo.jasper.viewmodels.player.popup.JasperConfirmationPopupViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with the default binding component. With attachToRoot false the popup takes layout
     * parameters from root but is not added to it.
     */
    @NonNull
    public static ViewJasperConfirmationPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperConfirmationPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewJasperConfirmationPopupBinding>inflateInternal(inflater, R.layout.view_jasper_confirmation_popup, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, leaving the popup root detached and without parent layout
     * parameters.
     */
    @NonNull
    public static ViewJasperConfirmationPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperConfirmationPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewJasperConfirmationPopupBinding>inflateInternal(inflater, R.layout.view_jasper_confirmation_popup, null, false, component);
    }

    /**
     * Attaches this binding type to a view that is expected to be inflated from the popup layout;
     * the result of the base bind is cast to this type.
     */
    @NonNull
    public static ViewJasperConfirmationPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperConfirmationPopupBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewJasperConfirmationPopupBinding)bind(component, view, R.layout.view_jasper_confirmation_popup);
    }
}
