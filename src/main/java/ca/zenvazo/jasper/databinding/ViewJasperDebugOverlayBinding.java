/*
 * Creates or attaches the binding for the debug overlay layout, exposing its close button and
 * RecyclerView along with the lifecycle wrapper and overlay view model variables. The static
 * factories inflate or bind R.layout.view_jasper_debug_overlay through the base helpers, using the
 * default component when none is given. The concrete subclass finds both views, passes them to the
 * constructor, and implements the setters that store the variables and request a rebind. The
 * getters return stored values, which are null before any setter runs.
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
 * Typed holder for R.layout.view_jasper_debug_overlay.
 */
public abstract class ViewJasperDebugOverlayBinding extends ViewDataBinding {
    /**
     * The close control is an ImageButton, not an AppCompatButton; the subclass binds it through
     * ImageButtonBinder using the view model's close-button sub-model.
     */
    @NonNull
    public final android.widget.ImageButton closeButton;

    /**
     * The subclass finds this view by id and binds nothing to it; this binding sets no adapter or
     * content on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView debugInfoRecyclerView;

    @Bindable
    protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    /**
     * The overlay view model, which is bound to the root and supplies the close-button sub-model;
     * while it is null, that sub-model is null too.
     */
    @Bindable
    protected ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugOverlayViewModel mViewModel;

    /**
     * The close button comes from binding slot 1 and the RecyclerView from slot 2; the subclass
     * casts them in this order.
     */
    protected ViewJasperDebugOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton closeButton, androidx.recyclerview.widget.RecyclerView debugInfoRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.debugInfoRecyclerView = debugInfoRecyclerView;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

    public abstract void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugOverlayViewModel viewModel);

    @Nullable
    public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @Nullable
    public ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugOverlayViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with the default binding component. With attachToRoot false the overlay takes
     * layout parameters from root but is not added to it.
     */
    @NonNull
    public static ViewJasperDebugOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperDebugOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewJasperDebugOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_debug_overlay, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, leaving the overlay root detached until the caller adds it.
     */
    @NonNull
    public static ViewJasperDebugOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperDebugOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewJasperDebugOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_debug_overlay, null, false, component);
    }

    /**
     * Attaches to a view that is expected to be inflated from the overlay layout; the base result
     * is cast to this type.
     */
    @NonNull
    public static ViewJasperDebugOverlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperDebugOverlayBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewJasperDebugOverlayBinding)bind(component, view, R.layout.view_jasper_debug_overlay);
    }
}
