/*
 * Declares the typed face of the season overlay layout: four final view fields for the season
 * list, close button, panel background and root, two bindable variables, and static factories to
 * inflate or attach. Subclasses implement the abstract setters and the rebind scheduling they
 * trigger. The getters here only return the stored value, which is null before the first set. All
 * inflate and bind overloads end in ViewDataBinding with the season overlay layout id, using the
 * default component unless one is given.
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
 * Typed holder for R.layout.view_jasper_season_overlay.
 */
public abstract class ViewJasperSeasonOverlayBinding extends ViewDataBinding {
    /**
     * The binding pass never touches the list or the panel background; only the root and the close
     * button follow the view model.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView seasonListRecyclerView;

    @NonNull
    public final android.widget.ImageButton seasonOverlayCloseButton;

    @NonNull
    public final android.view.View seasonOverlayPanelBackground;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout seasonOverlayRootView;

    /**
     * Handed to each binder together with the view model or its close button model. Null until
     * set.
     */
    @Bindable
    protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    /**
     * Stored by the subclass setter, then read back by getViewModel and by each binding pass.
     */
    @Bindable
    protected ca.zenvazo.jasper.viewmodels.player.episodes.JasperSeasonOverlayViewModel mViewModel;

    protected ViewJasperSeasonOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView seasonListRecyclerView, android.widget.ImageButton seasonOverlayCloseButton, android.view.View seasonOverlayPanelBackground, androidx.constraintlayout.widget.ConstraintLayout seasonOverlayRootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seasonListRecyclerView = seasonListRecyclerView;
        this.seasonOverlayCloseButton = seasonOverlayCloseButton;
        this.seasonOverlayPanelBackground = seasonOverlayPanelBackground;
        this.seasonOverlayRootView = seasonOverlayRootView;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

    public abstract void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.episodes.JasperSeasonOverlayViewModel viewModel);

    @Nullable
    public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @Nullable
    public ca.zenvazo.jasper.viewmodels.player.episodes.JasperSeasonOverlayViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewJasperSeasonOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null when none was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperSeasonOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component may be null. The layout id selects the concrete binding, and the generic
        // argument types the result.
        return ViewDataBinding.<ViewJasperSeasonOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_season_overlay, root, attachToRoot, component);
    }

    @NonNull
    public static ViewJasperSeasonOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperSeasonOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent and no attach.
        return ViewDataBinding.<ViewJasperSeasonOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_season_overlay, null, false, component);
    }

    @NonNull
    public static ViewJasperSeasonOverlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperSeasonOverlayBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails with ClassCastException if the binding found for view belongs to another
        // layout's class.
        return (ViewJasperSeasonOverlayBinding)bind(component, view, R.layout.view_jasper_season_overlay);
    }
}
