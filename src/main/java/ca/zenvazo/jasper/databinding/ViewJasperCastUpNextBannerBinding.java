/*
 * Declares the up-next banner layout's seven views: three labels, two image buttons, a linear
 * controls container and the root. It also holds the layout's two bindable variables and the
 * static entry points that inflate the layout or bind an existing view to it. Setters are abstract
 * and left to a subclass; the getters return the stored fields, which are null until set.
 */
package ca.zenvazo.jasper.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewJasperCastUpNextBannerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView bannerContentLabel;
    @NonNull
    public final TextView bannerEpisodeLabel;
    @NonNull
    public final TextView bannerTitleLabel;
    @NonNull
    public final ConstraintLayout castUpNextBannerRoot;
    /**
     * Exposed as a field, but no view model is bound to it.
     */
    @NonNull
    public final LinearLayout controlsContainer;
    @NonNull
    public final ImageButton playNextContentButton;
    @NonNull
    public final ImageButton stopNextContentButton;
    // variables
    @Bindable
    protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    /**
     * Protected so the subclass setter can store it before requesting a rebind.
     */
    @Bindable
    protected ca.zenvazo.jasper.viewmodels.cast.upnext.JasperCastUpNextViewModel mViewModel;

    /**
     * The views arrive already located, in this parameter order. Three of them are TextViews, so
     * swapping two label arguments would still compile and would bind the wrong text to each view.
     */
    protected ViewJasperCastUpNextBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bannerContentLabel
        , TextView bannerEpisodeLabel
        , TextView bannerTitleLabel
        , ConstraintLayout castUpNextBannerRoot
        , LinearLayout controlsContainer
        , ImageButton playNextContentButton
        , ImageButton stopNextContentButton
    ) {
        // _localFieldCount goes straight to the base class, which sizes its table of observed
        // fields with it.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContentLabel = bannerContentLabel;
        this.bannerEpisodeLabel = bannerEpisodeLabel;
        this.bannerTitleLabel = bannerTitleLabel;
        this.castUpNextBannerRoot = castUpNextBannerRoot;
        this.controlsContainer = controlsContainer;
        this.playNextContentButton = playNextContentButton;
        this.stopNextContentButton = stopNextContentButton;
    }
    public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper);
    @Nullable
    public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }
    public abstract void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.cast.upnext.JasperCastUpNextViewModel ViewModel);
    @Nullable
    public ca.zenvazo.jasper.viewmodels.cast.upnext.JasperCastUpNextViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ViewJasperCastUpNextBannerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewJasperCastUpNextBannerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the up-next banner layout resource. root supplies layout params, and it becomes
        // the parent only when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<ViewJasperCastUpNextBannerBinding>inflateInternal(inflater, ca.zenvazo.jasper.R.layout.view_jasper_cast_up_next_banner, root, attachToRoot, component);
    }
    @NonNull
    public static ViewJasperCastUpNextBannerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewJasperCastUpNextBannerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the root view is returned unattached and without
        // parent layout params.
        return androidx.databinding.ViewDataBinding.<ViewJasperCastUpNextBannerBinding>inflateInternal(inflater, ca.zenvazo.jasper.R.layout.view_jasper_cast_up_next_banner, null, false, component);
    }
    @NonNull
    public static ViewJasperCastUpNextBannerBinding bind(@NonNull android.view.View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewJasperCastUpNextBannerBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Resolves the binding through the base class for the up-next layout resource and casts it
        // to this type.
        return (ViewJasperCastUpNextBannerBinding)bind(component, view, ca.zenvazo.jasper.R.layout.view_jasper_cast_up_next_banner);
    }
}
