/*
 * Declares the views and variables of the live channel switcher overlay layout and the static ways
 * to get a binding for it. The list, its title and the root player controls container are final
 * fields set once by the constructor. It also holds a view model and a lifecycle owner wrapper
 * whose setters are left to a subclass. The inflate and bind overloads without a component supply
 * DataBindingUtil's default component and delegate to the ones that take one, which inflate or
 * bind the overlay layout and cast the result.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.livechannelswitcher.JasperLiveChannelSwitcherViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public abstract class ViewJasperTvLiveChannelSwitcherOverlayBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView liveChannelSwitcherList;

  @NonNull
  public final TextView liveChannelSwitcherTitle;

  @NonNull
  public final ConstraintLayout playerControls;

  /**
   * Stored only by the subclass setter; the getter below returns it as is, which is null until it
   * is set.
   */
  @Bindable
  protected JasperLiveChannelSwitcherViewModel mViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * _localFieldCount is passed on to ViewDataBinding as the number of observable fields it tracks
   * for this binding.
   */
  protected ViewJasperTvLiveChannelSwitcherOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView liveChannelSwitcherList, TextView liveChannelSwitcherTitle,
      ConstraintLayout playerControls) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveChannelSwitcherList = liveChannelSwitcherList;
    this.liveChannelSwitcherTitle = liveChannelSwitcherTitle;
    this.playerControls = playerControls;
  }

  public abstract void setViewModel(@Nullable JasperLiveChannelSwitcherViewModel viewModel);

  @Nullable
  public JasperLiveChannelSwitcherViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static ViewJasperTvLiveChannelSwitcherOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperTvLiveChannelSwitcherOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewJasperTvLiveChannelSwitcherOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_tv_live_channel_switcher_overlay, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * hierarchy.
   */
  @NonNull
  public static ViewJasperTvLiveChannelSwitcherOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperTvLiveChannelSwitcherOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewJasperTvLiveChannelSwitcherOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_tv_live_channel_switcher_overlay, null, false, component);
  }

  /**
   * Expects a view inflated from the overlay layout, and the result is cast to this type.
   */
  public static ViewJasperTvLiveChannelSwitcherOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperTvLiveChannelSwitcherOverlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewJasperTvLiveChannelSwitcherOverlayBinding)bind(component, view, R.layout.view_jasper_tv_live_channel_switcher_overlay);
  }
}
