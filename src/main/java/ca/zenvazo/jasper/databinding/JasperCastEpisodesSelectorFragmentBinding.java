/*
 * Declares the binding for the jasper_cast_episodes_selector_fragment layout: one view handle,
 * episodeOverlay, and two bindable variables whose setters a subclass supplies. Every static
 * factory funnels into ViewDataBinding's inflateInternal or bind with that same layout ID. Where
 * the caller gives no component, DataBindingUtil's default one is filled in. Callers then reach
 * the overlay through the final field and the variables through the getters.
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
import ca.zenvazo.jasper.common.ui.overlay.EpisodeOverlay;
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeOverlayViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public abstract class JasperCastEpisodesSelectorFragmentBinding extends ViewDataBinding {
  /**
   * Non-null handle to the overlay view, assigned once by the constructor and never reassigned.
   */
  @NonNull
  public final EpisodeOverlay episodeOverlay;

  /**
   * Both bindable fields are protected so a subclass setter can store into them; the getters below
   * read the same fields.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected JasperEpisodeOverlayViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the overlay must arrive already resolved,
   * since the constructor only stores it.
   */
  protected JasperCastEpisodesSelectorFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EpisodeOverlay episodeOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeOverlay = episodeOverlay;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  /**
   * Returns mViewModel as it stands, null until something assigns it.
   */
  @Nullable
  public JasperEpisodeOverlayViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable JasperEpisodeOverlayViewModel viewModel);

  /**
   * Delegates with DataBindingUtil's default component; attachToRoot true adds the new view to
   * root.
   */
  @NonNull
  public static JasperCastEpisodesSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JasperCastEpisodesSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JasperCastEpisodesSelectorFragmentBinding>inflateInternal(inflater, R.layout.jasper_cast_episodes_selector_fragment, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the result is never attached to a view group.
   */
  @NonNull
  public static JasperCastEpisodesSelectorFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JasperCastEpisodesSelectorFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<JasperCastEpisodesSelectorFragmentBinding>inflateInternal(inflater, R.layout.jasper_cast_episodes_selector_fragment, null, false, component);
  }

  @NonNull
  public static JasperCastEpisodesSelectorFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JasperCastEpisodesSelectorFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (JasperCastEpisodesSelectorFragmentBinding)bind(component, view, R.layout.jasper_cast_episodes_selector_fragment);
  }
}
