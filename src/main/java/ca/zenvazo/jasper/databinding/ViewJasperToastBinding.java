/*
 * Gives typed access to the five views of the toast overlay layout and its two bindable variables,
 * the lifecycle owner wrapper and the toast view model. The static factories either inflate
 * R.layout.view_jasper_toast or wrap a view already inflated from it. The overloads without a
 * component pass the default data binding component. A concrete subclass stores the variables
 * through the two abstract setters, and the getters return whatever was stored last.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.toast.JasperToastOverlayViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public abstract class ViewJasperToastBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView message;

    @NonNull
    public final ConstraintLayout toast;

    @NonNull
    public final ConstraintLayout toastLayout;

    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    @Bindable
    protected JasperToastOverlayViewModel mViewModel;

    /**
     * The view references arrive already resolved by the subclass and are final, so they cannot be
     * swapped after construction. _localFieldCount is the number of observable fields the base
     * class tracks.
     */
    protected ViewJasperToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton closeButton, ConstraintLayout container, TextView message,
        ConstraintLayout toast, ConstraintLayout toastLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.container = container;
        this.message = message;
        this.toast = toast;
        this.toastLayout = toastLayout;
    }

    /**
     * Implementations must store the value and schedule a rebind; passing null is allowed and
     * clears the wrapper.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    public abstract void setViewModel(@Nullable JasperToastOverlayViewModel viewModel);

    /**
     * Returns null until setViewModel has been called, or after it was called with null.
     */
    @Nullable
    public JasperToastOverlayViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @NonNull
    public static ViewJasperToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, inflateInternal adds the inflated tree to root; root may be
        // null only if attachToRoot is false.
        return ViewDataBinding.<ViewJasperToastBinding>inflateInternal(inflater, R.layout.view_jasper_toast, root, attachToRoot, component);
    }

    @NonNull
    public static ViewJasperToastBinding inflate(@NonNull LayoutInflater inflater) {
        // The tree is inflated with no parent and is not attached, so the caller must add
        // binding.getRoot() to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewJasperToastBinding>inflateInternal(inflater, R.layout.view_jasper_toast, null, false, component);
    }

    @NonNull
    public static ViewJasperToastBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperToastBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a view_jasper_toast layout; the layout id tells
        // the base class which binding to build.
        return (ViewJasperToastBinding)bind(component, view, R.layout.view_jasper_toast);
    }
}
