/*
 * Declares the typed face of the TV end screen layout: final fields for the background image, the
 * back and replay buttons and their two tooltips, bindable lifecycle wrapper and view model
 * fields, and static factories that inflate or attach. The abstract setters leave storing,
 * flagging and rebinding to a subclass. The getters return the stored value, which is null before
 * the first set. Each inflate and bind overload ends in ViewDataBinding with the end screen layout
 * id, using the default component unless one is given.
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
 * Typed holder for R.layout.view_jasper_tv_end_screen_overlay.
 */
public abstract class ViewJasperTvEndScreenOverlayBinding extends ViewDataBinding {
    /**
     * Both buttons use the app's TV image button type, so the layout must declare them as that
     * class or the subclass's cast fails.
     */
    @NonNull
    public final ca.zenvazo.jasper.common.ui.JasperTvImageButton backButton;

    @NonNull
    public final android.widget.ImageView backgroundImage;

    @NonNull
    public final ca.zenvazo.jasper.common.ui.JasperTvImageButton replayButton;

    /**
     * Each tooltip is a separate text view bound to its own label model, not to the button it
     * describes.
     */
    @NonNull
    public final android.widget.TextView tooltipBack;

    @NonNull
    public final android.widget.TextView tooltipReplay;

    /**
     * Passed to all five binders in each pass. Null until set.
     */
    @Bindable
    protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    /**
     * Supplies the background image, both button models and both tooltip labels during a binding
     * pass.
     */
    @Bindable
    protected ca.zenvazo.jasper.viewmodels.player.JasperTvEndScreenViewModel mViewModel;

    protected ViewJasperTvEndScreenOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount, ca.zenvazo.jasper.common.ui.JasperTvImageButton backButton, android.widget.ImageView backgroundImage, ca.zenvazo.jasper.common.ui.JasperTvImageButton replayButton, android.widget.TextView tooltipBack, android.widget.TextView tooltipReplay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.backgroundImage = backgroundImage;
        this.replayButton = replayButton;
        this.tooltipBack = tooltipBack;
        this.tooltipReplay = tooltipReplay;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

    public abstract void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.JasperTvEndScreenViewModel viewModel);

    @Nullable
    public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @Nullable
    public ca.zenvazo.jasper.viewmodels.player.JasperTvEndScreenViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewJasperTvEndScreenOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null when none was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperTvEndScreenOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects the concrete binding, and the generic argument types the returned
        // object.
        return ViewDataBinding.<ViewJasperTvEndScreenOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_tv_end_screen_overlay, root, attachToRoot, component);
    }

    @NonNull
    public static ViewJasperTvEndScreenOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperTvEndScreenOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent and no attach.
        return ViewDataBinding.<ViewJasperTvEndScreenOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_tv_end_screen_overlay, null, false, component);
    }

    @NonNull
    public static ViewJasperTvEndScreenOverlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperTvEndScreenOverlayBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails with ClassCastException if view carries a binding registered for another
        // layout.
        return (ViewJasperTvEndScreenOverlayBinding)bind(component, view, R.layout.view_jasper_tv_end_screen_overlay);
    }
}
