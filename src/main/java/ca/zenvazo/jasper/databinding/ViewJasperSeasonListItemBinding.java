/*
 * Declares the typed face of the season list item layout: three final view fields, two bindable
 * variables, and static factories that create or attach a binding. The setters are abstract, so a
 * subclass decides how setting a variable marks and schedules a rebind. The getters here just read
 * back whatever was last stored, which is null before the first set. Every inflate and bind
 * overload funnels into ViewDataBinding with this layout's resource id, using the default
 * component unless one is passed.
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
 * Typed holder for R.layout.view_jasper_season_list_item.
 */
public abstract class ViewJasperSeasonListItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout seasonItemContainer;

    @NonNull
    public final android.widget.ImageView seasonItemSelectedIcon;

    @NonNull
    public final android.widget.TextView seasonItemTitle;

    /**
     * Passed alongside the view model to every binder call in the binding pass. Stays null until
     * setLifecycleOwnerWrapper is called.
     */
    @Bindable
    protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    /**
     * Source of the season name and selected icon models read during each binding pass.
     */
    @Bindable
    protected ca.zenvazo.jasper.viewmodels.player.episodes.JasperSeasonListItemViewModel mViewModel;

    protected ViewJasperSeasonListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout seasonItemContainer, android.widget.ImageView seasonItemSelectedIcon, android.widget.TextView seasonItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seasonItemContainer = seasonItemContainer;
        this.seasonItemSelectedIcon = seasonItemSelectedIcon;
        this.seasonItemTitle = seasonItemTitle;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

    public abstract void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.episodes.JasperSeasonListItemViewModel viewModel);

    @Nullable
    public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @Nullable
    public ca.zenvazo.jasper.viewmodels.player.episodes.JasperSeasonListItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewJasperSeasonListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component installed through DataBindingUtil, which is null when none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperSeasonListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and finds the binding class registered for this
        // layout id. The generic argument types the result.
        return ViewDataBinding.<ViewJasperSeasonListItemBinding>inflateInternal(inflater, R.layout.view_jasper_season_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewJasperSeasonListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperSeasonListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always detached: the parent is null and attachToRoot is false.
        return ViewDataBinding.<ViewJasperSeasonListItemBinding>inflateInternal(inflater, R.layout.view_jasper_season_list_item, null, false, component);
    }

    @NonNull
    public static ViewJasperSeasonListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperSeasonListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view came from this layout. A binding registered for a different layout
        // would fail here with ClassCastException.
        return (ViewJasperSeasonListItemBinding)bind(component, view, R.layout.view_jasper_season_list_item);
    }
}
