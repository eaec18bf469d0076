/*
 * Gives typed access to the RecyclerView of the TV bottom controls overlay and static factories
 * that inflate R.layout.view_jasper_tv_bottom_controls_overlay or wrap a view from it. It declares
 * no bindable variables, so filling the list is left to whoever holds the RecyclerView.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.zenvazo.jasper.R;

public abstract class ViewJasperTvBottomControlsOverlayBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor, so callers can attach an adapter to it directly.
     */
    @NonNull
    public final RecyclerView controlButtonsRecyclerView;

    /**
     * The RecyclerView is supplied already resolved by the subclass.
     */
    protected ViewJasperTvBottomControlsOverlayBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView controlButtonsRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.controlButtonsRecyclerView = controlButtonsRecyclerView;
    }

    @NonNull
    public static ViewJasperTvBottomControlsOverlayBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; root may be null only when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperTvBottomControlsOverlayBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // inflateInternal creates the view tree and the matching binding, and attaches the tree to
        // root when requested.
        return ViewDataBinding.<ViewJasperTvBottomControlsOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_tv_bottom_controls_overlay, root, attachToRoot, component);
    }

    @NonNull
    public static ViewJasperTvBottomControlsOverlayBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach binding.getRoot().
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperTvBottomControlsOverlayBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewJasperTvBottomControlsOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_tv_bottom_controls_overlay, null, false, component);
    }

    @NonNull
    public static ViewJasperTvBottomControlsOverlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperTvBottomControlsOverlayBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view's layout is the bottom controls overlay, and the layout id
        // selects the binding.
        return (ViewJasperTvBottomControlsOverlayBinding)bind(component, view, R.layout.view_jasper_tv_bottom_controls_overlay);
    }
}
