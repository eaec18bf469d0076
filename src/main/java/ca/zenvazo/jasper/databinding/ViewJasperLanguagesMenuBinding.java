/*
 * Declares the data-binding holder for the languages menu layout. It has final fields for eleven
 * views, two of them RecyclerViews for the audioOptions and ccOptions lists, plus bindable slots
 * for a JasperLanguageOverlayViewModel and a LifecycleOwnerWrapper that a subclass fills through
 * the abstract setters. Every inflate and bind overload targets view_jasper_languages_menu. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated ones that take it.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.language.JasperLanguageOverlayViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public abstract class ViewJasperLanguagesMenuBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor from views already mapped by the
   * subclass, so a holder never swaps a view.
   */
  @NonNull
  public final RecyclerView audioOptions;

  @NonNull
  public final TextView audioTitle;

  @NonNull
  public final RecyclerView ccOptions;

  @NonNull
  public final TextView ccTitle;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout languageOverlayPanelView;

  @NonNull
  public final ConstraintLayout languagesOverlayRootView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final ImageView titleIcon;

  /**
   * setViewModel is abstract, so what storing a value triggers is up to the subclass. getViewModel
   * only returns this field.
   */
  @Bindable
  protected JasperLanguageOverlayViewModel mViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * _localFieldCount goes straight to ViewDataBinding. All the other arguments become the view
   * fields in the same order.
   */
  protected ViewJasperLanguagesMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView audioOptions, TextView audioTitle, RecyclerView ccOptions,
      TextView ccTitle, ImageButton closeButton, ConstraintLayout languageOverlayPanelView,
      ConstraintLayout languagesOverlayRootView, View separator, TextView title,
      ConstraintLayout titleContainer, ImageView titleIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioOptions = audioOptions;
    this.audioTitle = audioTitle;
    this.ccOptions = ccOptions;
    this.ccTitle = ccTitle;
    this.closeButton = closeButton;
    this.languageOverlayPanelView = languageOverlayPanelView;
    this.languagesOverlayRootView = languagesOverlayRootView;
    this.separator = separator;
    this.title = title;
    this.titleContainer = titleContainer;
    this.titleIcon = titleIcon;
  }

  public abstract void setViewModel(@Nullable JasperLanguageOverlayViewModel viewModel);

  @Nullable
  public JasperLanguageOverlayViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Accepts null. The getter below returns whatever the subclass stored in mLifecycleOwnerWrapper.
   */
  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static ViewJasperLanguagesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperLanguagesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_jasper_languages_menu into root, attaching only when
    // attachToRoot is true, and returns the binding registered for that layout.
    return ViewDataBinding.<ViewJasperLanguagesMenuBinding>inflateInternal(inflater, R.layout.view_jasper_languages_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJasperLanguagesMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperLanguagesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root comes back detached and without layout params
    // from a parent.
    return ViewDataBinding.<ViewJasperLanguagesMenuBinding>inflateInternal(inflater, R.layout.view_jasper_languages_menu, null, false, component);
  }

  @NonNull
  public static ViewJasperLanguagesMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperLanguagesMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view's layout is view_jasper_languages_menu, since bind resolves
    // the binding class from that layout id.
    return (ViewJasperLanguagesMenuBinding)bind(component, view, R.layout.view_jasper_languages_menu);
  }
}
