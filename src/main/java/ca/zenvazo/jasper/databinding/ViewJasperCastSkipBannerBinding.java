/*
 * Declares the skip banner layout's three views (an image, a label and a root container) and its
 * two bindable variables. It also provides the static entry points that inflate that layout or
 * bind an already inflated view to it. Setting the variables is left to a subclass; the getters
 * only return the stored fields, which are null until set.
 */
package ca.zenvazo.jasper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewJasperCastSkipBannerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView bannerSkipViewImage;
    /**
     * Label shown beside the skip image.
     */
    @NonNull
    public final TextView bannerSkipViewLabel;
    @NonNull
    public final ConstraintLayout castSkipBannerRoot;
    // variables
    @Bindable
    protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    /**
     * Protected so the subclass setter can store it before requesting a rebind; getViewModel
     * returns it as stored.
     */
    @Bindable
    protected ca.zenvazo.jasper.viewmodels.cast.skip.JasperCastSkipViewModel mViewModel;

    /**
     * The views arrive already located and are stored as final fields. The image and the label
     * have different types, so a swapped argument would not compile, but the two positions must
     * still match the layout.
     */
    protected ViewJasperCastSkipBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView bannerSkipViewImage
        , TextView bannerSkipViewLabel
        , ConstraintLayout castSkipBannerRoot
    ) {
        // _localFieldCount goes straight to the base class, which sizes its table of observed
        // fields with it.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerSkipViewImage = bannerSkipViewImage;
        this.bannerSkipViewLabel = bannerSkipViewLabel;
        this.castSkipBannerRoot = castSkipBannerRoot;
    }
    public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper);
    @Nullable
    public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }
    public abstract void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.cast.skip.JasperCastSkipViewModel ViewModel);
    @Nullable
    public ca.zenvazo.jasper.viewmodels.cast.skip.JasperCastSkipViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ViewJasperCastSkipBannerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewJasperCastSkipBannerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the skip banner layout resource. root supplies layout params, and it becomes
        // the parent only when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<ViewJasperCastSkipBannerBinding>inflateInternal(inflater, ca.zenvazo.jasper.R.layout.view_jasper_cast_skip_banner, root, attachToRoot, component);
    }
    @NonNull
    public static ViewJasperCastSkipBannerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewJasperCastSkipBannerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root view is unattached and has no
        // layout params from a parent.
        return androidx.databinding.ViewDataBinding.<ViewJasperCastSkipBannerBinding>inflateInternal(inflater, ca.zenvazo.jasper.R.layout.view_jasper_cast_skip_banner, null, false, component);
    }
    @NonNull
    public static ViewJasperCastSkipBannerBinding bind(@NonNull android.view.View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewJasperCastSkipBannerBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The base bind resolves the binding for the skip banner layout resource, and the result
        // is cast to this type.
        return (ViewJasperCastSkipBannerBinding)bind(component, view, ca.zenvazo.jasper.R.layout.view_jasper_cast_skip_banner);
    }
}
