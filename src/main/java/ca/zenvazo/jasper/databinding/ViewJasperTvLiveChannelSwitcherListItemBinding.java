/*
 * Gives typed access to the views and variables of the live channel switcher list item layout.
 * Every inflate and bind overload ends in a ViewDataBinding call made with
 * R.layout.view_jasper_tv_live_channel_switcher_list_item. The overloads without a component
 * argument pass the component from DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one. The public final fields are filled once by the constructor. The two
 * @Bindable fields are written through the abstract setters, which the concrete subclass supplies.
 * The getters return whatever those setters last stored.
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
 * Typed holder for R.layout.view_jasper_tv_live_channel_switcher_list_item.
 */
public abstract class ViewJasperTvLiveChannelSwitcherListItemBinding extends ViewDataBinding {
    /**
     * The view fields are final and assigned only in the constructor, so each field refers to the
     * same view object for the binding's whole life.
     */
    @NonNull
    public final android.widget.TextView liveChannelSchedule;

    @NonNull
    public final android.widget.ImageView liveChannelSwitcherChannelLogoImage;

    @NonNull
    public final androidx.cardview.widget.CardView liveChannelSwitcherChannelLogoImageContainer;

    @NonNull
    public final android.widget.TextView liveChannelSwitcherChannelName;

    @NonNull
    public final android.widget.TextView liveChannelSwitcherNowPlaying;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout liveChannelSwitcherNowPlayingContainer;

    @NonNull
    public final android.widget.ImageView liveChannelSwitcherThumbnail;

    @NonNull
    public final androidx.cardview.widget.CardView liveChannelSwitcherThumbnailCard;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout liveChannelSwitcherThumbnailContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout liveChannelSwitcherThumbnailCustomBorder;

    @NonNull
    public final android.widget.TextView liveChannelSwitcherTitle;

    /**
     * These fields are protected so the concrete subclass can write them from its setters. The
     * getters return them as they are, so they read null until a setter has run.
     */
    @Bindable
    protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    @Bindable
    protected ca.zenvazo.jasper.viewmodels.player.livechannelswitcher.JasperLiveChannelSwitcherListItemViewModel mItem;

    /**
     * Views arrive as positional arguments and are assigned in that same order. Several arguments
     * share a type (four TextViews, three ConstraintLayouts, two CardViews, two ImageViews), so
     * passing two of them in the wrong order still compiles but attaches the wrong view to a
     * field. _localFieldCount goes unchanged to ViewDataBinding.
     */
    protected ViewJasperTvLiveChannelSwitcherListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView liveChannelSchedule, android.widget.ImageView liveChannelSwitcherChannelLogoImage, androidx.cardview.widget.CardView liveChannelSwitcherChannelLogoImageContainer, android.widget.TextView liveChannelSwitcherChannelName, android.widget.TextView liveChannelSwitcherNowPlaying, androidx.constraintlayout.widget.ConstraintLayout liveChannelSwitcherNowPlayingContainer, android.widget.ImageView liveChannelSwitcherThumbnail, androidx.cardview.widget.CardView liveChannelSwitcherThumbnailCard, androidx.constraintlayout.widget.ConstraintLayout liveChannelSwitcherThumbnailContainer, androidx.constraintlayout.widget.ConstraintLayout liveChannelSwitcherThumbnailCustomBorder, android.widget.TextView liveChannelSwitcherTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveChannelSchedule = liveChannelSchedule;
        this.liveChannelSwitcherChannelLogoImage = liveChannelSwitcherChannelLogoImage;
        this.liveChannelSwitcherChannelLogoImageContainer = liveChannelSwitcherChannelLogoImageContainer;
        this.liveChannelSwitcherChannelName = liveChannelSwitcherChannelName;
        this.liveChannelSwitcherNowPlaying = liveChannelSwitcherNowPlaying;
        this.liveChannelSwitcherNowPlayingContainer = liveChannelSwitcherNowPlayingContainer;
        this.liveChannelSwitcherThumbnail = liveChannelSwitcherThumbnail;
        this.liveChannelSwitcherThumbnailCard = liveChannelSwitcherThumbnailCard;
        this.liveChannelSwitcherThumbnailContainer = liveChannelSwitcherThumbnailContainer;
        this.liveChannelSwitcherThumbnailCustomBorder = liveChannelSwitcherThumbnailCustomBorder;
        this.liveChannelSwitcherTitle = liveChannelSwitcherTitle;
    }

    /**
     * The concrete binding class implements these setters. The getters below read the protected
     * fields, so a setter that does not assign its field leaves the matching getter returning
     * null.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

    public abstract void setItem(@Nullable ca.zenvazo.jasper.viewmodels.player.livechannelswitcher.JasperLiveChannelSwitcherListItemViewModel item);

    @Nullable
    public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @Nullable
    public ca.zenvazo.jasper.viewmodels.player.livechannelswitcher.JasperLiveChannelSwitcherListItemViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static ViewJasperTvLiveChannelSwitcherListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the four-argument overload, which does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperTvLiveChannelSwitcherListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns the binding. The type argument makes the result this class.
        return ViewDataBinding.<ViewJasperTvLiveChannelSwitcherListItemBinding>inflateInternal(inflater, R.layout.view_jasper_tv_live_channel_switcher_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewJasperTvLiveChannelSwitcherListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Used when no parent is at hand: the default component goes to the two-argument overload,
        // which passes a null root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperTvLiveChannelSwitcherListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the layout's root view is not attached to any
        // parent, and its layout_ attributes are not resolved against a parent.
        return ViewDataBinding.<ViewJasperTvLiveChannelSwitcherListItemBinding>inflateInternal(inflater, R.layout.view_jasper_tv_live_channel_switcher_list_item, null, false, component);
    }

    @NonNull
    public static ViewJasperTvLiveChannelSwitcherListItemBinding bind(@NonNull View view) {
        // Binds a view that already exists instead of inflating one, again with the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperTvLiveChannelSwitcherListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks ViewDataBinding for the binding of this layout id on the given view, then casts the
        // result to this class.
        return (ViewJasperTvLiveChannelSwitcherListItemBinding)bind(component, view, R.layout.view_jasper_tv_live_channel_switcher_list_item);
    }
}
