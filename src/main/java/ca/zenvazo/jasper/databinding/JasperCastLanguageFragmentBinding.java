/*
 * Typed binding for the cast language layout, exposing its LanguageOverlay view. The layout
 * declares no bindable variables, so the class holds only that view and the factories. These
 * either inflate the layout or bind an inflated root, and the shorter overloads pass
 * DataBindingUtil's default component to the deprecated ones.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.common.ui.overlay.LanguageOverlay;

public abstract class JasperCastLanguageFragmentBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass maps for the overlay id.
   */
  @NonNull
  public final LanguageOverlay languageOverlay;

  /**
   * The subclass calls this once it has mapped the views, passing its local field count on to
   * ViewDataBinding.
   */
  protected JasperCastLanguageFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LanguageOverlay languageOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageOverlay = languageOverlay;
  }

  @NonNull
  public static JasperCastLanguageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JasperCastLanguageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable
      Object component) {
    // Null parent and attachToRoot false: the caller gets a detached root that it must add itself.
    return ViewDataBinding.<JasperCastLanguageFragmentBinding>inflateInternal(inflater, R.layout.jasper_cast_language_fragment, null, false, component);
  }

  @NonNull
  public static JasperCastLanguageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JasperCastLanguageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root, inflation takes that root's layout params, and attachToRoot true also adds the
    // view to it.
    return ViewDataBinding.<JasperCastLanguageFragmentBinding>inflateInternal(inflater, R.layout.jasper_cast_language_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static JasperCastLanguageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JasperCastLanguageFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only on the root view of this layout; the generic result is cast to this binding type.
    return (JasperCastLanguageFragmentBinding)bind(component, view, R.layout.jasper_cast_language_fragment);
  }
}
