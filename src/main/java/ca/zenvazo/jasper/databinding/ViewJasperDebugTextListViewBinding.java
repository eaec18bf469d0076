/*
 * Declares the typed view holder for the debug text list layout: one TextView reference plus two
 * bindable variables, a LifecycleOwnerWrapper and a JasperDebugInfoTextViewModel. Callers get an
 * instance from the static inflate or bind methods, which pass this layout's id to
 * ViewDataBinding. They then supply both variables through the abstract setters that a concrete
 * subclass implements, and the getters read back what those setters stored.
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
 * Typed holder for R.layout.view_jasper_debug_text_list_view.
 */
public abstract class ViewJasperDebugTextListViewBinding extends ViewDataBinding {
    /**
     * Assigned once by the constructor and never reassigned, so it refers to the same view for the
     * life of this holder.
     */
    @NonNull
    public final android.widget.TextView debugItemText;

    @Bindable
    protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    @Bindable
    protected ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugInfoTextViewModel mViewModel;

    /**
     * _localFieldCount is forwarded to ViewDataBinding, which sizes its observed-field tracking
     * from it; the subclass passes 0.
     */
    protected ViewJasperDebugTextListViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView debugItemText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.debugItemText = debugItemText;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

    public abstract void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugInfoTextViewModel viewModel);

    /**
     * Null until setLifecycleOwnerWrapper stores a value, or after it is called with null.
     */
    @Nullable
    public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @Nullable
    public ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugInfoTextViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Passes DataBindingUtil's default component to the four-argument overload below.
     */
    @NonNull
    public static ViewJasperDebugTextListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperDebugTextListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewJasperDebugTextListViewBinding>inflateInternal(inflater, R.layout.view_jasper_debug_text_list_view, root, attachToRoot, component);
    }

    @NonNull
    public static ViewJasperDebugTextListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view to a hierarchy itself.
     */
    @NonNull
    @Deprecated
    public static ViewJasperDebugTextListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewJasperDebugTextListViewBinding>inflateInternal(inflater, R.layout.view_jasper_debug_text_list_view, null, false, component);
    }

    @NonNull
    public static ViewJasperDebugTextListViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id decides which binding ViewDataBinding builds, which is why the cast to this
     * type holds.
     */
    @NonNull
    @Deprecated
    public static ViewJasperDebugTextListViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewJasperDebugTextListViewBinding)bind(component, view, R.layout.view_jasper_debug_text_list_view);
    }
}
