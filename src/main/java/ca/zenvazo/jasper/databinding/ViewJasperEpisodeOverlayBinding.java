/*
 * Declares the typed holder for the episode overlay layout, with seven view references and the
 * LifecycleOwnerWrapper and JasperEpisodeOverlayViewModel variables. Besides a RecyclerView, a
 * close ImageButton and a background View, it holds two ConstraintLayouts, one for the root and
 * one for the panel, and two app views, SeasonSelectionButton and SeasonOverlay. The static
 * inflate and bind methods route this layout's id through ViewDataBinding. A subclass supplies the
 * views to the constructor and implements the two abstract setters, whose values the getters
 * return.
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
 * Typed holder for R.layout.view_jasper_episode_overlay.
 */
public abstract class ViewJasperEpisodeOverlayBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView episodeListRecyclerView;

    @NonNull
    public final android.widget.ImageButton episodeOverlayCloseButton;

    @NonNull
    public final android.view.View episodeOverlayPanelBackground;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout episodeOverlayPanelView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout episodeOverlayRootView;

    @NonNull
    public final ca.zenvazo.jasper.common.ui.overlay.SeasonSelectionButton episodeOverlaySeasonTitle;

    @NonNull
    public final ca.zenvazo.jasper.common.ui.overlay.SeasonOverlay episodeSeasonOverlay;

    @Bindable
    protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    /**
     * Null until a subclass setter stores a value.
     */
    @Bindable
    protected ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeOverlayViewModel mViewModel;

    /**
     * The seven views follow in field-name order; _localFieldCount is forwarded unchanged to
     * ViewDataBinding.
     */
    protected ViewJasperEpisodeOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView episodeListRecyclerView, android.widget.ImageButton episodeOverlayCloseButton, android.view.View episodeOverlayPanelBackground, androidx.constraintlayout.widget.ConstraintLayout episodeOverlayPanelView, androidx.constraintlayout.widget.ConstraintLayout episodeOverlayRootView, ca.zenvazo.jasper.common.ui.overlay.SeasonSelectionButton episodeOverlaySeasonTitle, ca.zenvazo.jasper.common.ui.overlay.SeasonOverlay episodeSeasonOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.episodeListRecyclerView = episodeListRecyclerView;
        this.episodeOverlayCloseButton = episodeOverlayCloseButton;
        this.episodeOverlayPanelBackground = episodeOverlayPanelBackground;
        this.episodeOverlayPanelView = episodeOverlayPanelView;
        this.episodeOverlayRootView = episodeOverlayRootView;
        this.episodeOverlaySeasonTitle = episodeOverlaySeasonTitle;
        this.episodeSeasonOverlay = episodeSeasonOverlay;
    }

    /**
     * Left to the subclass; in this package's other bindings, such setters store the value, set a
     * dirty bit and request a rebind.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

    public abstract void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeOverlayViewModel viewModel);

    /**
     * Returns the stored field as is, or null when nothing has been set.
     */
    @Nullable
    public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @Nullable
    public ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeOverlayViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Hands DataBindingUtil's default component to the four-argument overload.
     */
    @NonNull
    public static ViewJasperEpisodeOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Performs the inflation for both the three- and four-argument calls, using this layout's id.
     */
    @NonNull
    @Deprecated
    public static ViewJasperEpisodeOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewJasperEpisodeOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_episode_overlay, root, attachToRoot, component);
    }

    @NonNull
    public static ViewJasperEpisodeOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root view is returned unattached.
     */
    @NonNull
    @Deprecated
    public static ViewJasperEpisodeOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewJasperEpisodeOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_episode_overlay, null, false, component);
    }

    /**
     * Wraps an already inflated view using the default component.
     */
    @NonNull
    public static ViewJasperEpisodeOverlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id makes ViewDataBinding build this layout's binding, which the cast then exposes
     * as this type.
     */
    @NonNull
    @Deprecated
    public static ViewJasperEpisodeOverlayBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewJasperEpisodeOverlayBinding)bind(component, view, R.layout.view_jasper_episode_overlay);
    }
}
