/*
 * Declares the typed holder for the end-screen overlay layout. It holds six view references (two
 * ImageButtons, three TextViews and a RecyclerView) and two bindable variables, a
 * LifecycleOwnerWrapper and a JasperEndScreenViewModel. Instances come from the static inflate and
 * bind methods, which hand this layout's id to ViewDataBinding. The concrete subclass then fills
 * the view fields through the constructor and implements the two setters.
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
 * Typed holder for R.layout.view_jasper_end_screen_overlay.
 */
public abstract class ViewJasperEndScreenOverlayBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton backButton;

    @NonNull
    public final android.widget.TextView contentMainTitle;

    @NonNull
    public final android.widget.TextView contentSeriesSubtitle;

    /**
     * The implementing subclass reaches this list by id and never binds it to the view model, so
     * nothing in the bindings fills it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView relatedContentList;

    /**
     * Receives the watch-again tooltip label in the subclass's bindings, not a label named after
     * replay.
     */
    @NonNull
    public final android.widget.TextView tooltipReplay;

    @NonNull
    public final android.widget.ImageButton watchAgainButton;

    @Bindable
    protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    /**
     * Null until a value is set; while it is null, the subclass passes null for every sub-view
     * model it binds.
     */
    @Bindable
    protected ca.zenvazo.jasper.viewmodels.player.JasperEndScreenViewModel mViewModel;

    /**
     * Parameters are in field-name order; the subclass maps each one from its own slot in the
     * bindings array.
     */
    protected ViewJasperEndScreenOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton backButton, android.widget.TextView contentMainTitle, android.widget.TextView contentSeriesSubtitle, androidx.recyclerview.widget.RecyclerView relatedContentList, android.widget.TextView tooltipReplay, android.widget.ImageButton watchAgainButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.contentMainTitle = contentMainTitle;
        this.contentSeriesSubtitle = contentSeriesSubtitle;
        this.relatedContentList = relatedContentList;
        this.tooltipReplay = tooltipReplay;
        this.watchAgainButton = watchAgainButton;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

    public abstract void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.JasperEndScreenViewModel viewModel);

    @Nullable
    public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @Nullable
    public ca.zenvazo.jasper.viewmodels.player.JasperEndScreenViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates to the deprecated four-argument form with DataBindingUtil's default component.
     */
    @NonNull
    public static ViewJasperEndScreenOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperEndScreenOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewJasperEndScreenOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_end_screen_overlay, root, attachToRoot, component);
    }

    @NonNull
    public static ViewJasperEndScreenOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, with a null parent and attachToRoot false, so the caller attaches the
     * returned root.
     */
    @NonNull
    @Deprecated
    public static ViewJasperEndScreenOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewJasperEndScreenOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_end_screen_overlay, null, false, component);
    }

    @NonNull
    public static ViewJasperEndScreenOverlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperEndScreenOverlayBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed decides which binding ViewDataBinding builds, which is why the cast
        // to this type holds.
        return (ViewJasperEndScreenOverlayBinding)bind(component, view, R.layout.view_jasper_end_screen_overlay);
    }
}
