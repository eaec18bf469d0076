/*
 * Gives callers a typed handle on the closed-caption layout: the static inflate and bind factories
 * create or attach the binding for R.layout.view_jasper_closed_caption and expose its caption
 * TextView and two bindable variables. A subclass supplies the view it finds and implements the
 * two setters, which store the variables and schedule a rebind. The getters here only read back
 * what was last stored, so they return null until a setter has run.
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
 * Typed holder for R.layout.view_jasper_closed_caption.
 */
public abstract class ViewJasperClosedCaptionBinding extends ViewDataBinding {
    /**
     * The caption view is set once in the constructor from the view the subclass found, and stays
     * the same view for the life of the binding.
     */
    @NonNull
    public final android.widget.TextView closedCaptions;

    /**
     * This is written only by the subclass setter and is read back by getLifecycleOwnerWrapper; it
     * is null until set.
     */
    @Bindable
    protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    /**
     * The view model whose caption label feeds the TextView; while it is null, no label is
     * available to bind.
     */
    @Bindable
    protected ca.zenvazo.jasper.viewmodels.closedcaptions.JasperClosedCaptionsViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields it must track.
     * closedCaptions must be the caption view taken from this layout.
     */
    protected ViewJasperClosedCaptionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView closedCaptions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closedCaptions = closedCaptions;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

    public abstract void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.closedcaptions.JasperClosedCaptionsViewModel viewModel);

    @Nullable
    public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @Nullable
    public ca.zenvazo.jasper.viewmodels.closedcaptions.JasperClosedCaptionsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with the default binding component. When attachToRoot is true the new view is added
     * to root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ViewJasperClosedCaptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperClosedCaptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewJasperClosedCaptionBinding>inflateInternal(inflater, R.layout.view_jasper_closed_caption, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root view is detached and has no parent layout
     * parameters until the caller adds it somewhere.
     */
    @NonNull
    public static ViewJasperClosedCaptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperClosedCaptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewJasperClosedCaptionBinding>inflateInternal(inflater, R.layout.view_jasper_closed_caption, null, false, component);
    }

    /**
     * Wraps a view that is already inflated and is expected to come from
     * R.layout.view_jasper_closed_caption; the base result is cast to this type.
     */
    @NonNull
    public static ViewJasperClosedCaptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperClosedCaptionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewJasperClosedCaptionBinding)bind(component, view, R.layout.view_jasper_closed_caption);
    }
}
