/*
 * Declares the typed holder for an episode list item. It holds six views (thumbnail, title,
 * description, duration, an ImageView for the authentication lock, and a plain View used as the
 * selected indicator) plus the LifecycleOwnerWrapper and JasperEpisodeListItemViewModel variables.
 * The static inflate and bind methods resolve this layout through ViewDataBinding. The subclass
 * supplies the views and implements the two setters, whose values the getters read back.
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
 * Typed holder for R.layout.view_jasper_episode_list_item.
 */
public abstract class ViewJasperEpisodeListItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView episodeItemAuthenticationLock;

    @NonNull
    public final android.widget.TextView episodeItemDescription;

    @NonNull
    public final android.widget.TextView episodeItemDuration;

    /**
     * A plain View rather than an ImageView or TextView; the subclass binds it to a generic
     * ViewModel through bindViewModel.
     */
    @NonNull
    public final android.view.View episodeItemSelectedIndicator;

    @NonNull
    public final android.widget.ImageView episodeItemThumbnail;

    @NonNull
    public final android.widget.TextView episodeItemTitle;

    @Bindable
    protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    /**
     * Null until setViewModel runs; a null value leaves every bound sub-view model null.
     */
    @Bindable
    protected ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeListItemViewModel mViewModel;

    /**
     * Parameters follow field-name order, while the subclass draws them from bindings slots 5, 4,
     * 6, 3, 1 and 2, in that order.
     */
    protected ViewJasperEpisodeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView episodeItemAuthenticationLock, android.widget.TextView episodeItemDescription, android.widget.TextView episodeItemDuration, android.view.View episodeItemSelectedIndicator, android.widget.ImageView episodeItemThumbnail, android.widget.TextView episodeItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.episodeItemAuthenticationLock = episodeItemAuthenticationLock;
        this.episodeItemDescription = episodeItemDescription;
        this.episodeItemDuration = episodeItemDuration;
        this.episodeItemSelectedIndicator = episodeItemSelectedIndicator;
        this.episodeItemThumbnail = episodeItemThumbnail;
        this.episodeItemTitle = episodeItemTitle;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

    public abstract void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeListItemViewModel viewModel);

    @Nullable
    public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @Nullable
    public ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeListItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Shortcut that supplies DataBindingUtil's default component to the four-argument overload.
     */
    @NonNull
    public static ViewJasperEpisodeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Does the inflation for the three-argument form, passing root and attachToRoot through with
     * this layout's id.
     */
    @NonNull
    @Deprecated
    public static ViewJasperEpisodeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewJasperEpisodeListItemBinding>inflateInternal(inflater, R.layout.view_jasper_episode_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewJasperEpisodeListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the caller must attach the returned root view itself.
     */
    @NonNull
    @Deprecated
    public static ViewJasperEpisodeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewJasperEpisodeListItemBinding>inflateInternal(inflater, R.layout.view_jasper_episode_list_item, null, false, component);
    }

    @NonNull
    public static ViewJasperEpisodeListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id selects the binding that ViewDataBinding creates, so the cast matches.
     */
    @NonNull
    @Deprecated
    public static ViewJasperEpisodeListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewJasperEpisodeListItemBinding)bind(component, view, R.layout.view_jasper_episode_list_item);
    }
}
