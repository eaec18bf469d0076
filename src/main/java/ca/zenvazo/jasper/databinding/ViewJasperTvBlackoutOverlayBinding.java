/*
 * Gives typed access to the TV blackout overlay's fallback label and image, plus its bindable
 * lifecycle owner wrapper and blackout view model. Static factories inflate
 * R.layout.view_jasper_tv_blackout_overlay or wrap an existing view from it. The subclass supplies
 * the two setters, and the getters return the stored values.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.blackout.JasperTvBlackoutOverlayViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public abstract class ViewJasperTvBlackoutOverlayBinding extends ViewDataBinding {
    @NonNull
    public final TextView blackoutFallbackLabel;

    @NonNull
    public final ImageView blackoutImage;

    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    /**
     * Holds the model whose label and image the subclass reads during binding. It stays null until
     * set.
     */
    @Bindable
    protected JasperTvBlackoutOverlayViewModel mViewModel;

    /**
     * The subclass passes the label and image in already resolved; they are final, and the root
     * container is not exposed here.
     */
    protected ViewJasperTvBlackoutOverlayBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView blackoutFallbackLabel, ImageView blackoutImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blackoutFallbackLabel = blackoutFallbackLabel;
        this.blackoutImage = blackoutImage;
    }

    /**
     * Implementations must store the value and request a rebind; null clears it.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    public abstract void setViewModel(@Nullable JasperTvBlackoutOverlayViewModel viewModel);

    /**
     * Returns null before any setViewModel call.
     */
    @Nullable
    public JasperTvBlackoutOverlayViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @NonNull
    public static ViewJasperTvBlackoutOverlayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component; attachToRoot decides whether the tree is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperTvBlackoutOverlayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewJasperTvBlackoutOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_tv_blackout_overlay, root, attachToRoot, component);
    }

    @NonNull
    public static ViewJasperTvBlackoutOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperTvBlackoutOverlayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ViewJasperTvBlackoutOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_tv_blackout_overlay, null, false, component);
    }

    @NonNull
    public static ViewJasperTvBlackoutOverlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperTvBlackoutOverlayBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view's layout is the blackout overlay; the layout id selects which
        // binding is built.
        return (ViewJasperTvBlackoutOverlayBinding)bind(component, view, R.layout.view_jasper_tv_blackout_overlay);
    }
}
