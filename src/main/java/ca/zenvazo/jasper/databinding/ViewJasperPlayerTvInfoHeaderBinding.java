/*
 * Abstract data-binding holder for the TV player's info header layout. It exposes the header's
 * nine views as final fields and stores the view model and lifecycle owner wrapper that a subclass
 * binds into them. The factories follow one pattern: the short overloads substitute
 * DataBindingUtil's default component and forward to overloads that inflate or look up
 * view_jasper_player_tv_info_header through ViewDataBinding. Setters are abstract, and the getters
 * return the stored fields, which stay null until a setter runs.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.info.JasperTvHeaderViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public abstract class ViewJasperPlayerTvInfoHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout infoHeader;

  @NonNull
  public final ConstraintLayout infoHeaderContainer;

  @NonNull
  public final TextView infoHeaderContentMainTitle;

  @NonNull
  public final TextView infoHeaderContentSchedule;

  @NonNull
  public final TextView infoHeaderContentSeriesSubtitle;

  @NonNull
  public final ImageView infoHeaderLiveChannelLogoImage;

  @NonNull
  public final CardView infoHeaderLiveChannelLogoImageContainer;

  @NonNull
  public final TextView infoHeaderLiveChannelName;

  @NonNull
  public final TextView infoHeaderTooltip;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected JasperTvHeaderViewModel mViewModel;

  /**
   * The views arrive already found in the inflated tree; this constructor only stores them, so
   * each field stays fixed for the life of the binding.
   */
  protected ViewJasperPlayerTvInfoHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout infoHeader, ConstraintLayout infoHeaderContainer,
      TextView infoHeaderContentMainTitle, TextView infoHeaderContentSchedule,
      TextView infoHeaderContentSeriesSubtitle, ImageView infoHeaderLiveChannelLogoImage,
      CardView infoHeaderLiveChannelLogoImageContainer, TextView infoHeaderLiveChannelName,
      TextView infoHeaderTooltip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoHeader = infoHeader;
    this.infoHeaderContainer = infoHeaderContainer;
    this.infoHeaderContentMainTitle = infoHeaderContentMainTitle;
    this.infoHeaderContentSchedule = infoHeaderContentSchedule;
    this.infoHeaderContentSeriesSubtitle = infoHeaderContentSeriesSubtitle;
    this.infoHeaderLiveChannelLogoImage = infoHeaderLiveChannelLogoImage;
    this.infoHeaderLiveChannelLogoImageContainer = infoHeaderLiveChannelLogoImageContainer;
    this.infoHeaderLiveChannelName = infoHeaderLiveChannelName;
    this.infoHeaderTooltip = infoHeaderTooltip;
  }

  /**
   * Abstract so the concrete class can record the change as well as storing the value; a null
   * model is allowed.
   */
  public abstract void setViewModel(@Nullable JasperTvHeaderViewModel viewModel);

  @Nullable
  public JasperTvHeaderViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static ViewJasperPlayerTvInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperPlayerTvInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the info header layout with the given component and returns the
    // binding, typed by the explicit type argument.
    return ViewDataBinding.<ViewJasperPlayerTvInfoHeaderBinding>inflateInternal(inflater, R.layout.view_jasper_player_tv_info_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJasperPlayerTvInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperPlayerTvInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attachToRoot, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<ViewJasperPlayerTvInfoHeaderBinding>inflateInternal(inflater, R.layout.view_jasper_player_tv_info_header, null, false, component);
  }

  @NonNull
  public static ViewJasperPlayerTvInfoHeaderBinding bind(@NonNull View view) {
    // Looks up the binding with the default component; the view must already belong to this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperPlayerTvInfoHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout's id, so the cast holds only for a view inflated from the
    // info header layout.
    return (ViewJasperPlayerTvInfoHeaderBinding)bind(component, view, R.layout.view_jasper_player_tv_info_header);
  }
}
